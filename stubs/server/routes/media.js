// Sharing and media: /share/Share shares an item (SourceID) to a target (ShareType, 0 the app's
// own feed) from data.media.shareTargets and keeps it in state.shares; /media/Media is the clip of
// an id from data.media.media, as a silent 8 kHz mono WAV of its length.
'use strict';

module.exports = (app) => {
	app.route('/share/Share', (q) => {
		if (!q.SourceID) return app.fail('Nothing to share');
		const target = app.data.media.shareTargets.find((t) => t.type === Number(q.ShareType || 0));
		if (!target) return app.fail('No such share target');
		const shares = (app.state.shares = app.state.shares || []);
		shares.push({ sourceId: q.SourceID, type: target.type });
		return app.ok({ Count: shares.length }, 'Shared to ' + target.title);
	});

	app.route('/media/Media', (q) => {
		const clip = app.data.media.media.find((m) => m.id === q.ID);
		if (!clip) return { status: 404, type: 'text/plain', body: 'no such media ' + q.ID };
		const samples = clip.seconds * 8000, header = Buffer.alloc(44);
		header.write('RIFF', 0); header.writeUInt32LE(36 + samples, 4); header.write('WAVEfmt ', 8);
		header.writeUInt32LE(16, 16); header.writeUInt16LE(1, 20); header.writeUInt16LE(1, 22);
		header.writeUInt32LE(8000, 24); header.writeUInt32LE(8000, 28); header.writeUInt16LE(1, 32);
		header.writeUInt16LE(8, 34); header.write('data', 36); header.writeUInt32LE(samples, 40);
		return { status: 200, type: 'audio/wav', body: Buffer.concat([header, Buffer.alloc(samples, 128)]) };
	});
};
