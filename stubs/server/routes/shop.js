// The shop (WeShop screens), from data/shop.json. Its catalogue is made of series: a series of
// count n gives the items id+1 .. id+n, titled "<title> 1" .. "<title> n", each with three images.
// - /weshop/shop/wsindex?shopId=s: the shop's title, its categories (with their tags as
//   children) and the query string its searches carry.
// - /weshop/shop/WsSearchItems?shopId=s&cid=&tag=&keywords=&CurrentPage=&PageSize=: the shop's
//   items of category cid (0 or none: all) with tag (none: all) whose titles hold every word of
//   keywords (case ignored), a page of PageSize (default data.pageSize); each item opens its
//   detail page (mainType 20, subType 2).
// - /weshop/item/WsItemDetails?itemId=i: the item's title, price, images, info and the friends
//   who like it (their uid and photo URL).
'use strict';
module.exports = (app) => {
	const data = () => app.data.shop;

	// Item n of series s.
	const seriesItem = (s, n) => ({ id: s.id + n, series: s, title: s.title + ' ' + n, price: s.price, images: [1, 2, 3].map((k) => 'shop-' + (s.id + n) + '-' + k) });
	const items = () => {
		const all = [];
		for (const s of data().series)
			for (let n = 1; n <= s.count; n++)
				all.push(seriesItem(s, n));
		return all;
	};
	// The item of that id for the other routes (receivers, shopcenter); null when no series has it.
	app.shopItem = (id) => {
		for (const s of data().series)
			if (id > s.id && id <= s.id + s.count) return seriesItem(s, id - s.id);
		return null;
	};

	app.route('/weshop/shop/wsindex', (q) => {
		const shop = data().shops[q.shopId];
		if (!shop) return app.fail('There is no shop ' + q.shopId + '.');
		return app.ok({ title: shop.title, queryString: 'shopId=' + q.shopId, categories: shop.categories });
	});

	app.route('/weshop/shop/WsSearchItems', (q) => {
		if (!data().shops[q.shopId]) return app.fail('There is no shop ' + q.shopId + '.');
		const cid = Number(q.cid) || 0;
		const words = String(q.keywords || '').toLowerCase().split(/\s+/).filter((w) => w);
		const found = items().filter((i) => i.series.shop === q.shopId && (!cid || i.series.cid === cid)
			&& (!q.tag || i.series.tags.includes(q.tag)) && words.every((w) => i.title.toLowerCase().includes(w)));
		const p = app.page(found, q.CurrentPage, q.PageSize || data().pageSize);
		return app.ok({
			items: p.rows.map((i) => ({ title: i.title, images: i.images, price: i.series.price,
				action: { title: i.title, mainType: 20, subType: 2, sourceId: String(i.id) } })),
			pageInfo: { currentPage: p.page, pageCount: p.pageCount },
		});
	});

	app.route('/weshop/item/WsItemDetails', (q, req) => {
		const item = items().find((i) => i.id === Number(q.itemId));
		if (!item) return app.fail('Item ' + q.itemId + ' is not on sale.');
		return app.ok({
			title: item.title, price: item.series.price, images: item.images, info: item.series.info,
			friends: item.series.friends.map((uid) => ({ hpUid: uid,
				imageUrl: app.base(req) + '/image/Image.aspx?ID=friend-' + uid + '&W=60&H=60' })),
		});
	});
};
