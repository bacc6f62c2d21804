// List screens, from data/lists.json. /list/List?ActionID=n&Page=p&Size=s is page p of list n
// (Size 0 or none: data.pageSize rows), "pageCount" telling how many pages there are:
// - a "feed" list has the feed's count of numbered rows, each running the feed's action, and the
//   feed's header choices; "failOnce": [p, ..] makes those pages fail (HTTP 500) the first time
//   they are asked; "loginFrom": p makes pages from p fail, offering a login, for a request
//   without a logged-in user (LoginStr); "endsAt": p makes the pages after p fail, no retry.
// - a "shop" list has its categories as grid items and its sorts as header; with Cat=c its entries
//   are the items of category c, ordered by Sort (price or date) and Dir (asc or desc).
// - a "gallery" list has its photos as grid items; each photo's url is /list/Photo?ID=i, whose
//   reply says how often that photo has been opened.
// - a "places" list (a map list) has its places as entries, each with its map item (coordinates in
//   degrees, empty for a place without them, and its card) and the place's action.
// - a "draw" list (a shake list) has its prizes as entries, with how many of each are left; Page=0
//   is a shake: it draws the first prize with some left, as an entry with its card, row and banner,
//   and fails once all are gone.
'use strict';
module.exports = (app) => {
	const data = () => app.data.lists;
	const state = () => (app.state.lists = app.state.lists || { asked: {}, opened: {}, taken: {} });

	const feedRows = (feed) => {
		const rows = [];
		for (let n = 1; n <= feed.count; n++)
			rows.push({ title: feed.title + ' ' + n, text: feed.text + ' number ' + n + '.', image: feed.image + '-' + n, actions: [feed.action] });
		return rows;
	};

	app.route('/list/List', (q) => {
		const list = data().lists[q.ActionID];
		if (!list) return app.fail('There is no list ' + q.ActionID + '.');
		const page = Math.max(1, Number(q.Page) || 1);
		const size = Number(q.Size) || data().pageSize;
		if (list.places) {
			const p = app.page(data().places[list.places].map((pl) => ({ title: pl.title, text: pl.address, image: pl.image, actions: [pl.action],
				detail: { mapItem: { latitude: pl.lat === undefined ? '' : String(pl.lat), longitude: pl.lon === undefined ? '' : String(pl.lon),
					title: pl.title, company: pl.company, address: pl.address, tel: pl.tel, imageUrl: pl.image } } })), page, size);
			return app.ok({ entries: p.rows, pageCount: p.pageCount });
		}
		if (list.draw) {
			const prizes = data().draws[list.draw];
			const left = (i) => prizes[i].stock - (state().taken[list.draw + '/' + i] || 0);
			if (q.Page !== '0')
				return app.ok({ entries: prizes.map((pr, i) => ({ title: pr.title, text: left(i) + ' left', image: pr.image, actions: [pr.action] })), pageCount: 1 });
			const i = prizes.findIndex((pr, n) => left(n) > 0);
			if (i < 0) return app.fail('All the prizes of ' + list.title + ' are gone.');
			state().taken[list.draw + '/' + i] = (state().taken[list.draw + '/' + i] || 0) + 1;
			const pr = prizes[i];
			return app.ok({ entries: [{ title: pr.title, text: pr.text, image: pr.image, actions: [pr.action], detail: {
				card: { image: pr.image, title: pr.title, distance: pr.distance },
				row: { icon: pr.icon, label: pr.title, text: pr.text, image: pr.image },
				banner: { image: pr.image, title: pr.title, highlighted: pr.highlighted, primaryText: pr.text, secondaryText: pr.note } } }], pageCount: 1 });
		}
		if (list.feed) {
			const key = q.ActionID + '/' + page;
			const first = !state().asked[key];
			state().asked[key] = true;
			if (first && (list.failOnce || []).includes(page))
				return { status: 500, type: 'text/plain', body: 'page ' + page + ' is not available right now' };
			if (list.loginFrom && page >= list.loginFrom && !app.user(q))
				return app.fail('Log in to read more of ' + list.title + '.', {}, { actions: [{ title: 'Log in', mainType: 30 }] });
			if (list.endsAt && page > list.endsAt)
				return app.fail(list.title + ' ends at page ' + list.endsAt + '.', {}, { noRetry: true });
			const feed = data().feeds[list.feed];
			const p = app.page(feedRows(feed), page, size);
			return app.ok({ entries: p.rows, header: feed.header, pageCount: p.pageCount });
		}
		if (list.shop) {
			const shop = data().shops[list.shop];
			if (!q.Cat)
				return app.ok({ gridItems: shop.categories, header: shop.sorts, pageCount: 1 });
			const dir = q.Dir === 'desc' ? -1 : 1;
			const items = shop.items.filter((i) => i.cat === q.Cat);
			if (q.Sort === 'price' || q.Sort === 'date')
				items.sort((a, b) => (a[q.Sort] < b[q.Sort] ? -dir : a[q.Sort] > b[q.Sort] ? dir : 0));
			const p = app.page(items.map((i) => ({ title: i.title, text: i.price + ' yuan', image: 'tea-' + i.id, actions: [shop.action] })), page, size);
			return app.ok({ entries: p.rows, header: shop.sorts, pageCount: p.pageCount });
		}
		const photos = data().galleries[list.gallery];
		const p = app.page(photos.map((ph) => ({ title: ph.title, imageId: ph.imageId, url: '/list/Photo.aspx?ID=' + ph.id })), page, size);
		return app.ok({ gridItems: p.rows, pageCount: p.pageCount });
	});

	app.route('/list/Photo', (q) => {
		const photo = [].concat(...Object.values(data().galleries)).find((ph) => ph.id === String(q.ID));
		if (!photo) return app.fail('There is no photo ' + q.ID + '.');
		const opened = (state().opened[photo.id] || 0) + 1;
		state().opened[photo.id] = opened;
		return app.ok({}, photo.title + ' (opened ' + opened + (opened === 1 ? ' time)' : ' times)'));
	});
};
