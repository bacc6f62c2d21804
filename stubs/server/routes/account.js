// Accounts and the update check. Users start as data.account.users and live in app.state.users;
// a login or registration issues a login string (app.state.logins[LoginStr] = the user), which the
// username and password changes require. /utility/Update compares the app's Version with
// data.account.release.version; /utility/Download serves that release.
'use strict';
module.exports = (app) => {
	const users = () => (app.state.users = app.state.users || app.data.account.users.map((u) => Object.assign({}, u)));
	const find = (name) => users().find((u) => u.name === name);
	const issue = (user) => {
		app.state.logins = app.state.logins || {};
		app.state.loginCount = (app.state.loginCount || 0) + 1;
		const loginStr = 'L' + app.state.loginCount + '-' + Buffer.from(user.name).toString('hex');
		app.state.logins[loginStr] = user;
		return loginStr;
	};

	app.route('/passport/UserLogin', (q) => {
		if (!q.u || !q.p) return app.fail('Please enter your username and password.');
		const user = find(q.u);
		if (!user || user.password !== q.p) return app.fail('Wrong username or password.');
		return app.ok({ LoginStr: issue(user) }, 'Welcome back, ' + user.name + '.');
	});

	app.route('/passport/UserReg', (q) => {
		const name = (q.UserName || '').trim();
		if (!name || !q.PassWord) return app.fail('Please enter a username and a password.');
		if (find(name)) return app.fail('The username ' + name + ' is already taken.');
		const user = { name, password: q.PassWord, phone: q.UserPhone || '', email: q.UserEmail || '' };
		users().push(user);
		return app.ok({ LoginStr: issue(user) }, 'Welcome, ' + name + '.');
	});

	app.route('/passport/UserNameEdit', (q) => {
		const user = app.user(q);
		const name = (q.NewUserName || '').trim();
		if (!user) return app.fail('Please log in first.');
		if (user.password !== q.PassWord) return app.fail('The password is not correct.');
		if (!name) return app.fail('Please enter the new username.');
		if (find(name)) return app.fail('The username ' + name + ' is already taken.');
		user.name = name;
		delete app.state.logins[q.LoginStr];
		return app.ok({ LoginStr: issue(user) }, 'Your username is now ' + name + '.');
	});

	app.route('/passport/UserPswEdit', (q) => {
		const user = app.user(q);
		if (!user) return app.fail('Please log in first.');
		if (user.password !== q.OldPassWord) return app.fail('The old password is not correct.');
		if (!q.NewPassWord) return app.fail('Please enter the new password.');
		user.password = q.NewPassWord;
		return app.ok({}, 'Your password has been changed.');
	});

	// "1.10" is newer than "1.9"; null when the version is not dotted numbers.
	const parts = (v) => (/^\d+(\.\d+)*$/.test(v || '') ? v.split('.').map(Number) : null);
	const newer = (a, b) => {
		for (let i = 0; i < Math.max(a.length, b.length); i++)
			if ((a[i] || 0) !== (b[i] || 0)) return (a[i] || 0) > (b[i] || 0);
		return false;
	};
	app.route('/utility/Update', (q, req) => {
		const own = parts(q.Version), release = app.data.account.release;
		if (!own) return { status: 400, type: 'text/plain', body: 'unreadable version ' + q.Version };
		if (!newer(parts(release.version), own))
			return app.fail('Version ' + q.Version + ' is the latest version.');
		return app.ok({ CurrentVersion: q.Version, LatestVersion: release.version,
			DownloadUrl: app.base(req) + '/utility/Download.aspx?Version=' + release.version }, release.notes);
	});

	app.route('/utility/Download', (q) => (q.Version === app.data.account.release.version
		? { status: 200, type: 'application/vnd.android.package-archive', body: 'client795790 ' + q.Version }
		: { status: 404, type: 'text/plain', body: 'no release ' + q.Version }));
};
