// Stand-in for the app's backend: one Node.js program (node's own modules only) that serves
// every URL the app builds, computing its replies from the files in data/ and from state kept in memory.
// The port comes from the app's own `server_url` string resource; each file in routes/ adds the
// URLs of one area of the app.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');

const strings = fs.readFileSync(path.join(__dirname, '../../src/main/res/values/strings.xml'), 'utf8');
function resource(name) {
	const m = strings.match(new RegExp('<string name="' + name + '">([^<]*)</string>'));
	return m ? m[1] : null;
}
const port = Number(process.env.STUB_PORT || new URL(resource('server_url')).port);

// data/<area>.json is app.data.<area>.
const data = () => {
	const d = {};
	for (const f of fs.readdirSync(path.join(__dirname, 'data')))
		if (f.endsWith('.json')) d[f.slice(0, -5)] = JSON.parse(fs.readFileSync(path.join(__dirname, 'data', f), 'utf8'));
	return d;
};
const app = { routes: {}, state: {}, data: data(), resource };

// A handler gets (query, request) and returns the reply object, or a {status, type, body} raw
// reply. Paths are registered without the page extension: "/action/Result".
app.route = (p, handler) => { app.routes[p.toLowerCase()] = handler; };
// info: more StatusInfo fields (noRetry, actions, resultCode), after success and message.
app.ok = (extra, message, info) => Object.assign({ StatusInfo: Object.assign({ success: true, message: message || '' }, info) }, extra);
app.fail = (message, extra, info) => Object.assign({ StatusInfo: Object.assign({ success: false, message }, info) }, extra);
// The server's own address as the request reached it, and text made safe for HTML.
app.base = (req) => 'http://' + req.headers.host;
app.esc = (s) => String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;');
// Requests carry the login string in LoginStr; users are keyed by it.
app.user = (q) => (q.LoginStr && app.state.logins ? app.state.logins[q.LoginStr] : null);
// A page of an array: 1-based page number and page size.
app.page = (items, page, size) => {
	page = Math.max(1, Number(page) || 1); size = Number(size) || 20;
	return { rows: items.slice((page - 1) * size, page * size), page, pageCount: Math.max(1, Math.ceil(items.length / size)) };
};

// The CRC-32 of PNG chunks.
const crcTable = [];
for (let n = 0; n < 256; n++) { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; crcTable[n] = c >>> 0; }
const crc = (buf) => { let c = 0xffffffff; for (const b of buf) c = crcTable[(c ^ b) & 0xff] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };

// A PNG of one solid colour, w x h pixels.
app.png = (w, h, rgb) => {
	const chunk = (type, body) => {
		const len = Buffer.alloc(4); len.writeUInt32BE(body.length);
		const tb = Buffer.concat([Buffer.from(type), body]);
		const c = Buffer.alloc(4); c.writeUInt32BE(crc(tb));
		return Buffer.concat([len, tb, c]);
	};
	const ihdr = Buffer.alloc(13);
	ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4); ihdr[8] = 8; ihdr[9] = 2;
	const row = Buffer.alloc(1 + w * 3);
	for (let x = 0; x < w; x++) { row[1 + x * 3] = rgb[0]; row[2 + x * 3] = rgb[1]; row[3 + x * 3] = rgb[2]; }
	const raw = Buffer.concat(Array(h).fill(row));
	return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
		chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
};

// Images: /image/Image.aspx?ID=..&W=..&H=.. is the image of that id scaled to the asked size
// (a missing or zero side follows the other, 100 px by default); its colour comes from the id.
app.route('/image/Image', (q) => {
	const w = Number(q.W) || Number(q.H) || 100, h = Number(q.H) || w;
	const id = String(q.ID || '');
	let hash = 0; for (const ch of id) hash = (hash * 31 + ch.charCodeAt(0)) >>> 0;
	return { status: 200, type: 'image/png', body: app.png(Math.min(w, 2000), Math.min(h, 2000), [hash & 255, (hash >> 8) & 255, (hash >> 16) & 255]) };
});

// Puts the data and state back as at start, for tests that need a clean server.
app.route('/__reset', () => { app.data = data(); app.state = {}; return app.ok(); });

for (const f of fs.readdirSync(path.join(__dirname, 'routes')).sort())
	if (f.endsWith('.js')) require(path.join(__dirname, 'routes', f))(app);

function parseBody(req, raw) {
	const type = req.headers['content-type'] || '';
	const fields = {};
	if (type.startsWith('multipart/form-data')) {
		const boundary = '--' + type.split('boundary=')[1];
		for (const part of raw.toString('binary').split(boundary)) {
			const m = part.match(/name="([^"]*)"(?:; filename="([^"]*)")?[\s\S]*?\r\n\r\n([\s\S]*)\r\n$/);
			if (m) fields[m[1]] = m[2] !== undefined ? { filename: m[2], data: Buffer.from(m[3], 'binary') }
				: Buffer.from(m[3], 'binary').toString('utf8');
		}
	} else if (raw.length) {
		for (const [k, v] of new URLSearchParams(raw.toString('utf8'))) fields[k] = v;
	}
	return fields;
}

const server = http.createServer((req, res) => {
	const chunks = [];
	req.on('data', (c) => chunks.push(c));
	req.on('end', () => {
		const url = new URL(req.url, 'http://127.0.0.1');
		const query = {};
		for (const [k, v] of url.searchParams) query[k] = v;
		Object.assign(query, parseBody(req, Buffer.concat(chunks)));
		const key = url.pathname.replace(/\.[a-z]+$/i, '').toLowerCase();
		const handler = app.routes[key];
		let reply;
		try {
			reply = handler ? handler(query, req) : { status: 404, type: 'text/plain', body: 'no such page ' + url.pathname };
		} catch (e) {
			reply = { status: 500, type: 'text/plain', body: String(e && e.stack || e) };
		}
		if (!reply || reply.status === undefined)
			reply = { status: 200, type: 'application/json; charset=utf-8', body: JSON.stringify(reply) };
		res.writeHead(reply.status, { 'Content-Type': reply.type });
		res.end(reply.body);
	});
});
server.listen(port, '127.0.0.1', () => console.log('stub server on http://127.0.0.1:' + port));
module.exports = app;
