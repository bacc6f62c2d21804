// Module pages, from data/modules.json: /module/Home, /module/Help, /module/Report and
// /module/Page?ID=n are the pages of that id ("catalog": name in a module stands for the items of
// that catalog); /module/Search?Key=word is computed: the catalog items whose title or
// description holds the word. An unknown id fails with a way home.
'use strict';
module.exports = (app) => {
	const data = () => app.data.modules;
	const expand = (module) => {
		const copy = Object.assign({}, module);
		if (copy.catalog) copy.items = data().catalog[copy.catalog];
		delete copy.catalog;
		return copy;
	};
	const page = (id) => {
		const p = data().pages[id];
		if (!p) return app.fail('There is no page ' + id + '.', {}, { actions: [{ title: 'Home', mainType: 1, pageUrl: '/module/Home.aspx' }] });
		return app.ok({ title: p.title, menu: p.menu || [], modules: p.modules.map(expand) });
	};
	app.route('/module/Home', () => page('Home'));
	app.route('/module/Help', () => page('Help'));
	app.route('/module/Report', () => page('Report'));
	app.route('/module/Page', (q) => page(String(q.ID)));
	app.route('/module/Search', (q) => {
		const key = String(q.Key || '').trim();
		const word = key.toLowerCase();
		const found = [].concat(...Object.values(data().catalog))
			.filter((item) => word && (item.title + ' ' + item.description).toLowerCase().includes(word));
		const modules = [{ kind: 'search', searchUrl: '/module/Search.aspx?Key={zhuiword}' }];
		if (found.length)
			modules.push({ kind: 'list', iconSizeType: 1, items: found });
		else
			modules.push({ kind: 'frameText', columns: 1, textGravity: 1, items: [{ title: 'Nothing found for "' + key + '".' }] });
		return app.ok({ title: 'Search: ' + key, modules });
	});
};
