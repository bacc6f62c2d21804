// The shop's login by phone, personal center, orders, shipment tracking and evaluations, from
// data/shopcenter.json and state kept in memory.
// - /weshop/login/WsUserLoginSendPhoneCode?phone=: a new 6-digit code for an 11-digit phone
//   starting with 1 (kept in memory); /__sms?phone= shows the last code sent, as the SMS would.
// - /weshop/login/WsUserLoginByPhone?phone=&code=: checks the code (used once), issues a token
//   and gives the seller and buyer ids of the phone's user (data.phones), where it has them.
// - /weshop/user/WsShopList?uid=&kid=4|3|2&CurrentPage=&PageSize=: a page of the user's posts
//   (4), likes (3) or product sets (2, each entry with two products of the shop's series).
// - /weshop/user/WsFollow?uid=: follows the user; data is the new follower count.
// - /weshop/order/WsOrderList?userId=&CurrentPage=&PageSize=: the orders the user sold or
//   bought; a delivered order opens its evaluation (20/14), the others their tracking (20/13).
// - /weshop/order/WsLogistic?orderId=: the shipment's steps, newest first, dated from today.
// - /weshop/upload/WsUploadPic (multipart Data=<Base64>): stores a picture, gives its id.
// - /weshop/order/WsOrderFinish and WsOrderEvaluate?orderId=&msg=&PicIds=: finishes a delivered
//   order with its evaluation; the picture ids must be uploaded ones.
'use strict';
module.exports = (app) => {
	const data = () => app.data.shopcenter;
	const state = () => {
		if (!app.state.shopcenter)
			app.state.shopcenter = { codes: {}, tokens: {}, follows: {}, pics: {}, picCount: 0, evaluations: {}, orders: {} };
		return app.state.shopcenter;
	};
	const pad = (n) => String(n).padStart(2, '0');
	const day = (ago) => { const d = new Date(); d.setDate(d.getDate() - ago); return d.getFullYear() + '-' + pad(d.getMonth() + 1) + '-' + pad(d.getDate()); };
	// The listed orders, then those of each series: id+1 .. id+count, titled "<title> n".
	const orders = () => data().orders.concat(...data().orderSeries.map((s) => Array.from({ length: s.count },
		(_, n) => Object.assign({}, s, { id: s.id + n + 1, title: s.title + ' ' + (n + 1), steps: [] }))));
	const order = (id) => orders().find((o) => o.id === Number(id));
	const orderState = (o) => state().orders[o.id] || o.state;

	app.route('/__sms', (q) => app.ok({ code: state().codes[q.phone] || '' }));

	app.route('/weshop/login/WsUserLoginSendPhoneCode', (q) => {
		if (!/^1\d{10}$/.test(q.phone || '')) return app.fail('The phone number ' + (q.phone || '') + ' is not valid.');
		state().codes[q.phone] = String(100000 + Math.floor(Math.random() * 900000));
		return app.ok({}, 'The code was sent to ' + q.phone + '.');
	});

	app.route('/weshop/login/WsUserLoginByPhone', (q) => {
		const code = state().codes[q.phone];
		if (!code) return app.fail('Please get a code for ' + (q.phone || '') + ' first.');
		if (code !== q.code) return app.fail('The code is wrong.');
		delete state().codes[q.phone];
		const token = 'T' + q.phone + '-' + (Object.keys(state().tokens).length + 1);
		state().tokens[token] = q.phone;
		return app.ok(Object.assign({ token }, data().phones[q.phone]), 'Welcome, ' + q.phone + '.');
	});

	app.route('/weshop/user/WsShopList', (q) => {
		const user = data().users[q.uid];
		if (!user) return app.fail('There is no user ' + q.uid + '.');
		const series = app.data.shop.series;
		const product = (n) => {
			const s = series[n % series.length], i = app.shopItem(s.id + 1 + (n % s.count));
			return { title: i.title, price: i.price, images: [i.images[0]],
				action: { title: s.title, mainType: 20, subType: 2, sourceId: String(i.id) } };
		};
		const kinds = { 4: ['posts', 'Post'], 3: ['likes', 'Like'], 2: ['products', 'Products'] };
		const kind = kinds[q.kid];
		if (!kind) return app.fail('There is no list ' + q.kid + '.');
		const all = [];
		for (let n = 1; n <= user[kind[0]]; n++)
			all.push({ content: user.name + ': ' + kind[1] + ' ' + n,
				goods: q.kid === '2' ? [product(2 * n), product(2 * n + 1)] : [product(n)],
				action: { title: kind[1] + ' ' + n, mainType: 20, subType: 2, sourceId: String(product(n).action.sourceId) } });
		const p = app.page(all, q.CurrentPage, q.PageSize || data().pageSize);
		return app.ok({ items: p.rows, paging: { currentPage: p.page, lastPage: p.pageCount } });
	});

	app.route('/weshop/user/WsFollow', (q) => {
		const user = data().users[q.uid];
		if (!user) return app.fail('There is no user ' + q.uid + '.');
		state().follows[q.uid] = (state().follows[q.uid] || user.followers) + 1;
		return app.ok({ data: String(state().follows[q.uid]) }, 'You follow ' + user.name + '.');
	});

	app.route('/weshop/order/WsOrderList', (q) => {
		if (!q.userId) return app.fail('Which user\'s orders?');
		const mine = orders().filter((o) => o.seller === q.userId || o.buyer === q.userId);
		const p = app.page(mine, q.CurrentPage, q.PageSize || data().pageSize);
		return app.ok({ page: p.page, pageCount: p.pageCount, orders: p.rows.map((o) => {
			const s = orderState(o), param = 'orderId=' + o.id;
			return { title: o.title, info: s + ', ' + o.total,
				action: s === 'delivered' ? { title: o.title, mainType: 20, subType: 14, actionParam: param }
					: { title: o.title, mainType: 20, subType: 13, userId: q.userId, actionParam: param } };
		}) });
	});

	app.route('/weshop/order/WsLogistic', (q) => {
		const o = order(q.orderId);
		if (!o) return app.fail('There is no order ' + q.orderId + '.');
		if (!o.steps.length) return app.fail('Order ' + o.id + ' has not been shipped yet.');
		return app.ok({ data: { items: o.steps.map((s) => ({ time: day(s.daysAgo) + ' ' + s.at, context: s.context })) } });
	});

	app.route('/weshop/upload/WsUploadPic', (q) => {
		if (!q.Data) return app.fail('No picture was sent.');
		const id = String(++state().picCount);
		state().pics[id] = Buffer.from(q.Data, 'base64').length;
		return app.ok({ pics: [{ picId: id }] });
	});

	const finish = (q) => {
		const o = order(q.orderId);
		if (!o) return app.fail('There is no order ' + q.orderId + '.');
		if (orderState(o) !== 'delivered') return app.fail('Order ' + o.id + ' cannot be evaluated now.');
		const pics = String(q.PicIds || '').split(',').filter((p) => p);
		const unknown = pics.find((p) => !(p in state().pics));
		if (unknown) return app.fail('Picture ' + unknown + ' was not uploaded.');
		if (!q.msg && !pics.length) return app.fail('Please write a comment.');
		state().orders[o.id] = 'finished';
		state().evaluations[o.id] = { msg: q.msg || '', pics };
		return app.ok({}, 'Order ' + o.id + ' is finished.');
	};
	app.route('/weshop/order/WsOrderFinish', finish);
	app.route('/weshop/order/WsOrderEvaluate', finish);
};
