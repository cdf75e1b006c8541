// Stand-in for the jobs web service that SVService.ENDPOINT names, which can't be had here.
// Node's standard library only; all its data comes from jobs.json beside it, and uploaded
// employee cards are written to cards/ beside it. Start: node stubs/server.js [port] (or PORT).
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'jobs.json'), 'utf8'));
const cardsDir = path.join(__dirname, 'cards');
const port = Number(process.argv[2] || process.env.PORT || 8089);

const summary = (job) => ({
  Title: job.Title, SearchedEngineID: job.SearchedEngineID, SlugUrl: job.SlugUrl,
  PostInUrdu: job.PostInUrdu, CreatedOn: job.CreatedOn, PostedOn: job.PostedOn,
});
const newestFirst = (jobs) => jobs.slice().sort((a, b) => b.CreatedOn.localeCompare(a.CreatedOn));
const jobsWhere = (field, id) => newestFirst(data.jobs.filter((job) => String(job[field]) === id)).map(summary);

// Each GET path pattern and the answer it builds from the data file.
const routes = [
  [/^api\/Latestjobs$/, () => newestFirst(data.jobs).map(summary)],
  [/^api\/countries$/, () => data.countries],
  [/^api\/categories$/, () => data.categories],
  [/^api\/resource$/, () => data.resources],
  [/^api\/countries\/([^/]+)$/, (id) => jobsWhere('CountryId', id)],
  [/^api\/categories\/([^/]+)$/, (id) => jobsWhere('CategoryId', id)],
  [/^api\/resource\/([^/]+)$/, (id) => jobsWhere('ResourceId', id)],
  [/^api\/job\/([^/]+)$/, (id) => data.jobs.filter((job) => job.SearchedEngineID === id)],
  [/^api\/adsconfig$/, () => [data.adsConfig]],
];

function send(res, status, body) {
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
  res.end(JSON.stringify(body));
}

function saveCard(body, res) {
  const png = Buffer.from(new URLSearchParams(body).get('Base64') || '', 'base64');
  if (png.length < 8 || !png.subarray(0, 8).equals(Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]))) {
    return send(res, 400, 'Base64 must hold a PNG image');
  }
  fs.mkdirSync(cardsDir, { recursive: true });
  const name = `card-${Date.now()}-${Math.floor(Math.random() * 1e6)}.png`;
  fs.writeFileSync(path.join(cardsDir, name), png);
  send(res, 200, name);
}

http.createServer((req, res) => {
  const route = decodeURIComponent(new URL(req.url, 'http://localhost').pathname.replace(/^\/+/, ''));
  if (req.method === 'POST' && route === 'save_e_card.asmx/UpLoadEmployeeCard') {
    let body = '';
    req.on('data', (chunk) => { body += chunk; });
    return req.on('end', () => saveCard(body, res));
  }
  for (const [pattern, answer] of routes) {
    const match = req.method === 'GET' && route.match(pattern);
    if (match) return send(res, 200, answer(match[1]));
  }
  send(res, 404, 'Not found');
}).listen(port, '127.0.0.1', () => console.log(`Jobs service stand-in on http://127.0.0.1:${port}/`));
