// Server forms and actions, from data/action.json. /action/Form?ActionID=n is form n; a form
// marked "once" fails, offering its results, for a login (LoginStr, or "guest") that has sent it.
// ActionID=900&Of=n is the list of the actions that result n returns. /action/Result (GET, or
// multipart POST carrying the form's fields) computes its reply from what was sent:
// 101 takes a feedback message (Text, Reply), 102 a poll vote (one field per colour, "1" chosen),
// 103 tallies the votes; other ids return the actions of data.results (one is run, several are
// offered through form 900, none leaves a message).
'use strict';
module.exports = (app) => {
	const data = () => app.data.action;
	const who = (q) => q.LoginStr || 'guest';
	const state = () => (app.state.action = app.state.action || { feedback: [], votes: {} });
	// A form's own "status" field would read as a raw reply's HTTP status, so forms go out raw.
	const form = (reply) => ({ status: 200, type: 'application/json; charset=utf-8', body: JSON.stringify(reply) });

	app.route('/action/Form', (q) => {
		if (q.ActionID === '900') {
			const result = data().results[q.Of];
			return form(app.ok({ status: 1, title: result.title, items: [], actions: result.items }));
		}
		const def = data().forms[q.ActionID];
		if (!def) return app.fail('There is no form ' + q.ActionID + '.');
		if (def.once && state().votes[who(q)]) return app.fail('You have voted already.', {}, { actions: [data().pollResults] });
		const title = q.ActionID === '1' ? def.title + ' (' + state().feedback.length + ' received)' : def.title;
		return form(app.ok({ status: 0, title, items: def.items, actions: def.actions }));
	});

	app.route('/action/Result', (q) => {
		const done = (message) => app.ok({ items: [] }, message, { noRetry: true, resultCode: 2 });
		if (q.ActionID === '101') {
			const text = String(q.Text || '').trim();
			if (!text) return app.fail('Please write a message.', { items: [] });
			state().feedback.push({ from: who(q), text, reply: q.Reply === '1' });
			return done('Thank you! We received your ' + text.length + '-character message'
				+ (q.Reply === '1' ? ' and will reply by mail.' : '.'));
		}
		if (q.ActionID === '102') {
			const chosen = data().colours.filter((c) => q[c] === '1');
			if (!chosen.length) return app.fail('Please choose a colour.', { items: [] });
			state().votes[who(q)] = chosen;
			return done('You voted for ' + chosen.join(', ') + '.');
		}
		if (q.ActionID === '103') {
			const votes = Object.values(state().votes);
			const tally = data().colours.map((c) => c + ' ' + votes.filter((v) => v.includes(c)).length);
			return app.ok({ items: [] }, votes.length + ' votes: ' + tally.join(', '));
		}
		const result = data().results[q.ActionID];
		if (!result) return app.fail('There is no action ' + q.ActionID + '.', { items: [] });
		const reply = app.ok({ items: result.items }, result.items.length ? '' : 'There is nothing new in ' + result.title + '.');
		if (result.items.length > 1)
			reply.action = { title: result.title, mainType: 3, zid: 1, actionId: 900, actionParam: '&Of=' + q.ActionID };
		return reply;
	});
};
