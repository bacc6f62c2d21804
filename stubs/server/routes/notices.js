// Background notices: the polling check (/notice/CheckNew) and the push socket that TuisongService
// keeps open (push_host:push_port). Every signed-in login follows data.notices.follows; the posts
// to them are data.notices.posts plus those added through /notice/Post, which also go out at once
// to each connected login. A socket's protocol is lines: the login string first, then one JSON
// message per line from the server.
'use strict';
const net = require('net');

module.exports = (app) => {
	const sockets = new Set();
	const posts = () => (app.state.noticePosts = app.state.noticePosts || app.data.notices.posts.slice());
	// A post as the six push fields BootReceiver reads.
	const message = (post) => {
		const follow = app.data.notices.follows.find((f) => f.scid === post.scid);
		return { SCID: post.scid, SoftID: Number(app.resource('push_action_suffix')), NewLastID: post.id,
			NewContent: follow.title + ': ' + post.content, ZhuiType: follow.zhuiType, ZhuiID: follow.zhuiId };
	};

	// The newest post after LastID for the login, or no message fields when there is none.
	app.route('/notice/CheckNew', (q) => {
		if (!q.LoginStr) return app.fail('Please log in first');
		const after = posts().filter((p) => p.id > (Number(q.LastID) || 0));
		return app.ok(after.length ? message(after[after.length - 1]) : {});
	});

	// Publishes new content to a follow (SCID, Content) and pushes it to the connected logins.
	app.route('/notice/Post', (q) => {
		const scid = Number(q.SCID);
		if (!app.data.notices.follows.some((f) => f.scid === scid)) return app.fail('No such follow');
		const post = { id: posts().reduce((m, p) => Math.max(m, p.id), 0) + 1, scid, content: q.Content || '' };
		posts().push(post);
		let sent = 0;
		for (const s of sockets)
			if (s.login) { s.write(JSON.stringify(message(post)) + '\n'); sent++; }
		return app.ok({ ID: post.id, Sent: sent });
	});

	const server = net.createServer((socket) => {
		let buffered = '';
		sockets.add(socket);
		socket.setEncoding('utf8');
		socket.on('data', (chunk) => {
			if (socket.login !== undefined) return;
			buffered += chunk;
			if (buffered.includes('\n')) socket.login = buffered.split('\n')[0];
		});
		socket.on('close', () => sockets.delete(socket));
		socket.on('error', () => sockets.delete(socket));
	});
	server.on('error', (e) => console.log('push socket: ' + e.message));
	server.listen(Number(app.resource('push_port')), '127.0.0.1');
	server.unref();
};
