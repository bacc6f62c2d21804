// Messages, the friends' feed and user pages (WeShop screens), from data/social.json. The viewer
// is the logged-in user whose name is one of data.users, otherwise data.viewer. Contacts are
// data.users and data.quietContacts generated ones (uid 100+n, "Friend n", one read message each).
// - /weshop/message/WsMessageLastList?PageSize=&CurrentPage=: the newest message with each
//   contact, newest first, with the count of the contact's unread messages (id = contact uid).
// - /weshop/message/WsMessageHistory?ToUID=u: the conversation with u, oldest first, which is then
//   read; a message with "arrives": k is there only from the conversation's (k+1)th load on.
// - /weshop/friend/WsFriendDynamic?CurrentPage=&PageSize=: the feed's posts (images and photos
//   as ImageItems, each opening the image dialog; header and link actions).
// - /weshop/user/WsUserInfo?hpUid=: user hpUid's page, the viewer's without one (user,
//   signature, hideAccount, follows).
// - /weshop/user/WsUserFilter?FilterType=n: the viewer's list n as list entries.
// - /weshop/user/WsUserPage: the viewer's page as a module page, its modules from data.users.
'use strict';
module.exports = (app) => {
	const data = () => app.data.social;
	const state = () => (app.state.social = app.state.social || { read: {}, loads: {} });
	const users = () => {
		const all = Object.assign({}, data().users);
		for (let n = 1; n <= data().quietContacts; n++) all[String(100 + n)] = { name: 'Friend ' + n };
		return all;
	};
	const viewer = (q) => {
		const u = app.user(q);
		const uid = u && Object.keys(data().users).find((k) => data().users[k].name === u.name);
		return uid || data().viewer;
	};
	const messages = () => {
		const all = data().messages.map((m, i) => Object.assign({ key: i }, m));
		for (let n = 1; n <= data().quietContacts; n++)
			all.push({ key: 'q' + n, from: String(100 + n), to: data().viewer, content: 'Hello from Friend ' + n + '.',
				time: '2026-11-' + String(30 - n).padStart(2, '0') + ' 10:00:00', read: true });
		return all.filter((m) => !m.arrives || (state().loads[m.from === data().viewer ? m.to : m.from] || 0) >= m.arrives);
	};
	const person = (uid) => ({ hpUid: uid, c: 'avatar-' + uid, name: (users()[uid] || {}).name || '' });
	const image = (id) => ({ title: id, images: [id], action: { mainType: 15, sourceId: id } });

	app.route('/weshop/message/WsMessageLastList', (q) => {
		const me = viewer(q);
		const latest = {};
		for (const m of messages()) {
			if (m.from !== me && m.to !== me) continue;
			const other = m.from === me ? m.to : m.from;
			const row = latest[other] = latest[other] || { id: Number(other), title: users()[other].name, imageUrl: 'avatar-' + other, count: 0, time: '' };
			if (m.time > row.time) { row.time = m.time; row.content = m.content; }
			if (m.to === me && !m.read && !state().read[m.key]) row.count++;
		}
		const rows = Object.values(latest).sort((a, b) => (a.time < b.time ? 1 : -1));
		const p = app.page(rows, q.CurrentPage, q.PageSize);
		return app.ok({ items: p.page <= p.pageCount ? p.rows : [] });
	});

	app.route('/weshop/message/WsMessageHistory', (q) => {
		const me = viewer(q), other = String(q.ToUID || '');
		if (!users()[other]) return app.fail('There is no user ' + other + '.');
		const talk = messages().filter((m) => (m.from === me && m.to === other) || (m.from === other && m.to === me))
			.sort((a, b) => (a.time < b.time ? -1 : 1));
		for (const m of talk) if (m.to === me) state().read[m.key] = true;
		state().loads[other] = (state().loads[other] || 0) + 1;
		return app.ok({ items: talk.map((m) => ({ id: Number(m.from), title: users()[m.from].name, content: m.content, time: m.time })) });
	});

	app.route('/weshop/friend/WsFriendDynamic', (q) => {
		const p = app.page(data().feed, q.CurrentPage, q.PageSize);
		return app.ok({ items: p.rows.map((f) => ({
			user: person(f.uid), title: f.title, content: f.content, time: f.time, likes: f.likes, comments: f.comments, shares: f.shares,
			imageSection: { images: f.images.map(image), action: f.images.length ? { sourceId: f.images[0] } : undefined },
			photoSection: { images: (f.photos || []).map(image) },
			headerSection: f.header ? { action: f.header } : {},
			linkSection: f.link ? { action: f.link } : {},
			action: {},
		})) });
	});

	app.route('/weshop/user/WsUserInfo', (q) => {
		const me = q.hpUid || viewer(q), u = data().users[me];
		if (!u) return app.fail('There is no user ' + me + '.');
		return app.ok({ user: person(me), signature: u.signature, hideAccount: u.hideAccount || '0', action: {},
			follows: (u.follows || []).map((uid) => ({ user: person(uid), action: {} })) });
	});

	app.route('/weshop/user/WsUserFilter', (q) => {
		const rows = data().filters[q.FilterType];
		if (!rows) return app.fail('There is no list ' + q.FilterType + '.');
		return app.ok({ entries: rows.map((t) => ({ title: t, text: '' })), pageCount: 1 });
	});

	app.route('/weshop/user/WsUserPage', (q) => {
		const u = users()[viewer(q)];
		return app.ok({ title: u.name + "'s page", menu: [], modules: u.page || [] });
	});
};
