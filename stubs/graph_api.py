#!/usr/bin/env python3
# Stand-in for Facebook's Graph API, as facebook4j (facebook4j-core 2.4.13) calls it for
# FBUtil.getFBList: getFeed(pageId, new Reading().limit(n)) asks GET /<pageId>/feed?limit=n and
# getPhoto(id) asks GET /<id>, each with an access_token query parameter. It serves, on 127.0.0.1,
# what the JSON data file holds; nothing is built in.
#
# Start:  python3 stubs/graph_api.py <data.json> [port]      (port 8765 when left out)
# Then point facebook4j at it with -Dfacebook4j.restBaseURL=http://127.0.0.1:<port>/
#
# Data file: one JSON object whose keys are Graph API paths without the leading "/" and the query.
#   "<pageId>/feed": [post, ...]   an edge, served as {"data": [...]} with at most `limit` posts
#   "<id>": {...}                  a node (e.g. a photo), served as it is
# A post is a Graph API post object (id, type, object_id, created_time, link, message, ...), a photo
# a Graph API photo object (id, source, ...); created_time looks like "2016-03-01T10:00:00+0000".
# A path the file does not hold, or a request without access_token, gets Graph API's error answer
# (HTTP 400). Each request path is printed to stderr.
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


def error(message, kind, code):
	return 400, {"error": {"message": message, "type": kind, "code": code}}


def answer(data, path, query):
	if "access_token" not in query:
		return error("An access token is required to request this resource.", "OAuthException", 104)
	key = path.strip("/")
	if key not in data:
		return error("Unsupported get request. Object with ID '%s' does not exist." % key,
			"GraphMethodException", 100)
	value = data[key]
	if not isinstance(value, list):
		return 200, value
	items = value
	if "limit" in query:
		try:
			limit = int(query["limit"][0])
		except ValueError:
			return error("(#100) The parameter limit must be an integer.", "OAuthException", 100)
		items = items[:max(limit, 0)]
	return 200, {"data": items}


class Handler(BaseHTTPRequestHandler):
	def do_GET(self):
		url = urlsplit(self.path)
		status, body = answer(self.server.data, url.path, parse_qs(url.query))
		sys.stderr.write("%s %s -> %d\n" % (self.command, self.path, status))
		sys.stderr.flush()
		payload = json.dumps(body).encode("utf-8")
		self.send_response(status)
		self.send_header("Content-Type", "application/json; charset=UTF-8")
		self.send_header("Content-Length", str(len(payload)))
		self.end_headers()
		self.wfile.write(payload)

	def log_message(self, format, *args):
		pass


def main():
	if len(sys.argv) not in (2, 3):
		sys.exit("usage: graph_api.py <data.json> [port]")
	with open(sys.argv[1], encoding="utf-8") as f:
		data = json.load(f)
	port = int(sys.argv[2]) if len(sys.argv) == 3 else 8765
	server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
	server.data = data
	sys.stderr.write("graph_api.py serving %s on http://127.0.0.1:%d/\n" % (sys.argv[1], port))
	sys.stderr.flush()
	try:
		server.serve_forever()
	except KeyboardInterrupt:
		pass


if __name__ == "__main__":
	main()
