// Web mode and web app, from data/webmode.json. /webmode/WebMode?ActionID=n is how the action n
// shows: its WebModeInfo with the start URL of its page and, when it has one, its ad (advInfo,
// with the image at /image/Image and the ad's actions). /webmode/Page?ID=p is page p as HTML; a
// file posted to it is counted in state.webmode.uploads and named in the reply page.
'use strict';
module.exports = (app) => {
	const data = () => app.data.webmode;
	const base = app.base, esc = app.esc;

	app.route('/webmode/WebMode', (q, req) => {
		const mode = data().webModes[q.ActionID];
		if (!mode) return app.fail('There is no web page ' + q.ActionID + '.');
		const info = Object.assign({}, mode.WebModeInfo, { startUrl: base(req) + '/webmode/Page.aspx?ID=' + mode.page });
		const reply = app.ok({ WebModeInfo: info });
		const adv = mode.adv && data().advs[mode.adv];
		if (adv) {
			const { image, ...rest } = adv;
			reply.advInfo = Object.assign(rest, { imageUrl: base(req) + '/image/Image.aspx?ID=adv-' + mode.adv + '&W=' + image.W + '&H=' + image.H });
		}
		return reply;
	});

	app.route('/webmode/Page', (q) => {
		const page = data().pages[q.ID];
		if (!page) return { status: 404, type: 'text/html; charset=utf-8', body: '<html><body>No such page</body></html>' };
		let note = '';
		if (q.picture && q.picture.filename !== undefined) {
			const state = (app.state.webmode = app.state.webmode || { uploads: 0 });
			state.uploads++;
			note = '<p>Received ' + esc(q.picture.filename) + ' (' + q.picture.data.length + ' bytes), upload ' + state.uploads + '.</p>';
		}
		return { status: 200, type: 'text/html; charset=utf-8',
			body: '<html><head><title>' + esc(page.title) + '</title><meta name="viewport" content="width=device-width"></head><body>'
				+ note + page.body + '</body></html>' };
	});
};
