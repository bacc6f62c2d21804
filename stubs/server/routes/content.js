// Content pages, commodity and weibo details and a person's posts, from data/content.json.
// /content/Content?ActionID=n&Url=u&NavID=p (or Page=p)&Width=w&NoOptimize=0|1 is page p of the
// content u (or of content n when u is empty, or of content ZID when n is 0 too) as HTML: its
// text, its image scaled to the width (its own size with NoOptimize=1), how often it has been
// read, links to the previous and next page ("reload:navid=.."), its own links (action:i,
// actiongroup:n, reload:url=..) and, when it has one, its original (/content/Original?ID=..).
// "failOnce" makes the first request fail, offering "failActions" and a retry.
// /content/Posts?SourceID=p lists the posts of person p;
// /content/Visit?Url=u counts the page views the app reports.
'use strict';
module.exports = (app) => {
	const data = () => app.data.content;
	const state = () => (app.state.content = app.state.content || { read: {}, asked: {}, visits: {} });
	const base = app.base, esc = app.esc;

	app.route('/content/Content', (q, req) => {
		const id = q.Url || (Number(q.ActionID) ? q.ActionID : q.ZID);
		const content = data().contents[id];
		if (!content) return app.fail('There is no content ' + id + '.', {}, { noRetry: true });
		if (content.failOnce && !state().asked[id]) {
			state().asked[id] = true;
			return app.fail(content.failOnce, {}, { actions: content.failActions || [] });
		}
		const count = content.pages.length;
		const n = Math.min(count, Math.max(1, Number(q.NavID) || Number(q.Page) || 1));
		const page = content.pages[n - 1];
		const read = (state().read[id] || 0) + 1;
		state().read[id] = read;
		let html = '<h3>' + esc(content.title) + '</h3><p>' + esc(page.text) + '</p>';
		if (page.image)
			html += '<p><img src="' + base(req) + '/image/Image.aspx?ID=' + page.image
				+ (q.NoOptimize === '1' ? '' : '&amp;W=' + (Number(q.Width) || 320)) + '"/></p>';
		html += '<p>Page ' + n + ' of ' + count + '. Read ' + read + (read === 1 ? ' time.' : ' times.') + '</p>';
		if (n > 1) html += '<p><a href="reload:navid=' + (n - 1) + '">Previous page</a></p>';
		if (n < count) html += '<p><a href="reload:navid=' + (n + 1) + '">Next page</a></p>';
		for (const link of content.links || [])
			html += '<p><a href="' + esc(link.href) + '">' + esc(link.title) + '</a></p>';
		const orgUrl = content.original ? base(req) + '/content/Original.aspx?ID=' + encodeURIComponent(id) : '';
		if (orgUrl) html += '<p><a href="' + orgUrl + '">Original page</a></p>';
		return app.ok({ detail: { title: content.title, content: html, orgUrl, actionItems: content.actionItems || [] } });
	});

	app.route('/content/Original', (q) => {
		const content = data().contents[q.ID];
		if (!content) return { status: 404, type: 'text/plain', body: 'no such page' };
		const text = content.pages.map((p) => '<p>' + esc(p.text) + '</p>').join('');
		return { status: 200, type: 'text/html; charset=utf-8', body: '<html><body><h1>' + esc(content.title) + '</h1>' + text + '</body></html>' };
	});

	app.route('/content/Posts', (q) => {
		const person = data().persons[q.SourceID];
		if (!person) return app.fail('There is nobody called ' + q.SourceID + '.', {}, { noRetry: true });
		return app.ok({ items: person.posts.map((p) => Object.assign({ name: person.name, avatar: person.avatar }, p)) });
	});

	app.route('/content/Visit', (q) => {
		const visits = (state().visits[q.Url] || 0) + 1;
		state().visits[q.Url] = visits;
		return app.ok({ visits });
	});
};
