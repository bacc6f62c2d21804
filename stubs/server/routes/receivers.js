// The order confirmation, the receiver addresses and the region picker, from data/receivers.json
// and the shop's items (data/shop.json). Each user's addresses live in app.state.receivers[name];
// all of these need a login (LoginStr).
// - /weshop/user/WsRegionList?ParentId=p: the regions under p (1: the provinces).
// - /weshop/user/WsReceiverList: the user's addresses.
// - /weshop/user/WsReceiverAdd?Province=&City=&District=&postCode=&address=&receiverName=
//   &mobileNumber=&IsDefault=: adds an address (its region must be a province, one of its cities
//   and one of that city's districts) and gives its id; the first address or IsDefault=true
//   becomes the default.
// - /weshop/user/WsReceiverUpdate?ReceiverId=&<the same fields>: saves the user's address.
// - /weshop/order/WsOrderConfirm?itemId=&Quantity=&Spec=: the item's title, price, stock, the
//   quantity (default 1) and whether the user has saved addresses.
// - /weshop/order/WsOrderPrice?itemId=&Quantity=&ReceiverId=&Spec=: the freight to the address's
//   city (data.freight by city id, else default) and the discount from data.discount.minQuantity
//   items on; a quantity above the stock fails.
'use strict';
module.exports = (app) => {
	const data = () => app.data.receivers;
	const mine = (user) => {
		app.state.receivers = app.state.receivers || {};
		return (app.state.receivers[user.name] = app.state.receivers[user.name] || []);
	};
	const region = (parent, id) => (data().regions[parent] || []).find((r) => r.id === Number(id));
	// Reads the address fields of a query into the address; null when its region is not one.
	const fill = (r, q) => {
		const p = region(1, q.Province), c = p && region(p.id, q.City), d = c && region(c.id, q.District);
		if (!d) return null;
		Object.assign(r, { province: p.id, city: c.id, district: d.id, address: q.address || '', receiverName: q.receiverName || '',
			mobileNumber: q.mobileNumber || '', postCode: q.postCode || '', areaCode: q.areaCode || '', phoneNumber: q.phoneNumber || '',
			phoneExt: q.phoneExt || '', fullAddress: [p.name, c.name, d.name, q.address || ''].join(' ') });
		return r;
	};
	const makeDefault = (list, r) => { for (const o of list) o.isDefault = o === r; };
	const login = (q, then) => { const user = app.user(q); return user ? then(user) : app.fail('Please log in first.'); };

	app.route('/weshop/user/WsRegionList', (q) => {
		const list = data().regions[q.ParentId];
		return list ? app.ok({ regions: list }) : app.fail('There is no region ' + q.ParentId + '.');
	});

	app.route('/weshop/user/WsReceiverList', (q) => login(q, (user) => app.ok({ receivers: mine(user) })));

	app.route('/weshop/user/WsReceiverAdd', (q) => login(q, (user) => {
		app.state.receiverCount = (app.state.receiverCount || 0) + 1;
		const r = fill({ id: app.state.receiverCount, isDefault: false }, q);
		if (!r) return app.fail('Please choose a province, a city and a district.');
		const list = mine(user);
		list.push(r);
		if (list.length === 1 || q.IsDefault === 'true') makeDefault(list, r);
		return app.ok({ id: r.id });
	}));

	app.route('/weshop/user/WsReceiverUpdate', (q) => login(q, (user) => {
		const list = mine(user);
		const r = list.find((o) => o.id === Number(q.ReceiverId));
		if (!r) return app.fail('There is no address ' + q.ReceiverId + '.');
		const changed = fill(Object.assign({}, r), q);
		if (!changed) return app.fail('Please choose a province, a city and a district.');
		Object.assign(r, changed);
		if (q.IsDefault === 'true') makeDefault(list, r);
		return app.ok();
	}));

	app.route('/weshop/order/WsOrderConfirm', (q) => login(q, (user) => {
		const i = app.shopItem(Number(q.itemId));
		if (!i) return app.fail('Item ' + q.itemId + ' is not on sale.');
		return app.ok({ itemId: i.id, title: i.title, price: i.price, stock: data().stock, quantity: Number(q.Quantity) || 1,
			spec: q.Spec || '', hasReceivers: mine(user).length > 0 });
	}));

	app.route('/weshop/order/WsOrderPrice', (q) => login(q, (user) => {
		const i = app.shopItem(Number(q.itemId));
		if (!i) return app.fail('Item ' + q.itemId + ' is not on sale.');
		const r = mine(user).find((o) => o.id === Number(q.ReceiverId));
		if (!r) return app.fail('There is no address ' + q.ReceiverId + '.');
		const n = Number(q.Quantity) || 0;
		if (n > data().stock) return app.fail('Only ' + data().stock + ' left.');
		const d = data().discount;
		return app.ok(Object.assign({ freight: { charged: 1, amount: data().freight[r.city] || data().freight.default } },
			n >= d.minQuantity ? { discount: { amount: d.amount } } : {}));
	}));
};
