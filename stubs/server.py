"""Stand-in for the Krishnamma app's server.

The app (com.quavano.krishnamma) talks to a server at
ApplicationData.serverUrl = http://HOST:PORT/krishnamma/syncs/ and loads pictures from
ApplicationData.ImageUrl = http://HOST:PORT/krishnamma/app/webroot/files/. That server cannot be
reached from here, so this one takes its place. It uses the Python 3 standard library only.

At start it loads stubs/server.sql into an in-memory SQLite database; every reply is computed
from that database (ratings and registrations are added to it while it runs, and are lost when it
stops). It serves:

  POST /krishnamma/syncs/getUpdatedDataForLocation?location_id=L&sync_date=D
       D is "null" the first time, else "yyyy-MM-dd HH:mm:ss". Rows of location L created after D
       (all rows when D is null) are "newrecords", rows created up to D and modified after it are
       "updaterecords", per table, with the app's local column names in the local column order:
       {"status":"Sucess","data":{"syncdate":NOW,"syncdata":{TABLE:{"newrecords":[...],
       "updaterecords":[...]}}}}, syncdata null when nothing changed ("Sucess" is the protocol's
       spelling).
  POST /krishnamma/syncs/getMessages?location_id=L               (notifications of type 1)
  POST /krishnamma/syncs/getLostAndFoundData?location_id=L&notification_type_id=T
       {"status":"Success","message":"<n> messages","data":[{"id","subject","message",
       "attachment_path","created_date"}]} or {"status":"Failed","message":"No messages found"}.
  POST /krishnamma/syncs/sendServiceRatings?user_id=U&location_id=L
       body {"service_ratings":[{"service_id","rating"}],"comments":"..."}; once per user and
       location.
  POST /krishnamma/syncs/registerUser?first_name=N&mobilenumber=M
       {"status":"Success","message":"...","data":{"user_id":ID}}; a known number keeps its id.
  GET  /krishnamma/app/webroot/files/NAME                          a file of stubs/files/.

Start it with

    python3 stubs/server.py [PORT] [-v]

It listens on 127.0.0.1:PORT (PORT 0 or none: a free port) and prints one line
"listening on 127.0.0.1:PORT" on stdout. -v logs each request on stderr. Point the app at it with
the system property krishnamma.server=127.0.0.1:PORT. Stop it with Ctrl-C or SIGTERM.
"""

import argparse
import datetime
import json
import os
import signal
import sqlite3
import sys
import threading
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
SQL_FILE = os.path.join(HERE, "server.sql")
FILES_DIR = os.path.join(HERE, "files")

SYNC_PREFIX = "/krishnamma/syncs/"
FILES_PREFIX = "/krishnamma/app/webroot/files/"

DATE_FORMAT = "%Y-%m-%d %H:%M:%S"

# Which rows of a synced table belong to location L (alias r; one "?" for L).
BY_LOCATION = "r.location_id = ?"
MAPS_AT_LOCATION = "r.ghat_id IN (SELECT g.id FROM ghats g WHERE g.location_id = ?)"
PANDITS_AT_LOCATION = ("r.id IN (SELECT p.user_id FROM pujari_ghat_maps p"
                       " JOIN ghats g ON g.id = p.ghat_id WHERE g.location_id = ?)")

# The synced tables, in the order they appear in a sync reply.
SYNC_TABLES = [
    ("ghats", BY_LOCATION),
    ("temples", BY_LOCATION),
    ("pushkar_nagars", BY_LOCATION),
    ("tourist_places", BY_LOCATION),
    ("hotels", BY_LOCATION),
    ("travels", BY_LOCATION),
    ("emergency_calls", BY_LOCATION),
    ("events", BY_LOCATION),
    ("location_amenities", BY_LOCATION),
    ("pujari_ghat_maps", MAPS_AT_LOCATION),
    ("users", PANDITS_AT_LOCATION),
]

MESSAGE_TYPE = 1


class BadRequest(Exception):
    """A request whose parameters or body cannot be used."""


def now_text():
    return datetime.datetime.now().strftime(DATE_FORMAT)


def quote_ident(name):
    return '"' + name.replace('"', '""') + '"'


class Store:
    """The in-memory database; one connection shared by the request threads under a lock."""

    def __init__(self, sql_path):
        self.lock = threading.Lock()
        self.db = sqlite3.connect(":memory:", check_same_thread=False)
        self.db.row_factory = sqlite3.Row
        with open(sql_path, encoding="utf-8") as f:
            self.db.executescript(f.read())
        self.db.commit()
        # Column lists of the synced tables, in table order (for the keys of each row).
        self.columns = {}
        for table, _ in SYNC_TABLES:
            cols = [row["name"] for row in
                    self.db.execute("SELECT name FROM pragma_table_info(?) ORDER BY cid", (table,))]
            if not cols:
                raise SystemExit("server.sql has no table " + table)
            self.columns[table] = cols

    # -- sync

    def sync(self, location_id, since):
        """syncdata for location_id since the date text `since` (None: everything), or None."""
        result = {}
        with self.lock:
            for table, scope in SYNC_TABLES:
                cols = ", ".join("r." + quote_ident(c) for c in self.columns[table])
                base = "SELECT {} FROM {} r WHERE {}".format(cols, quote_ident(table), scope)
                if since is None:
                    new = self.db.execute(base + " ORDER BY r.id", (location_id,)).fetchall()
                    updated = []
                else:
                    new = self.db.execute(
                        base + " AND r.created_date > ? ORDER BY r.id",
                        (location_id, since)).fetchall()
                    updated = self.db.execute(
                        base + " AND r.created_date <= ? AND r.modified_date > ? ORDER BY r.id",
                        (location_id, since, since)).fetchall()
                if new or updated:
                    result[table] = {
                        "newrecords": [self.row_object(table, r) for r in new],
                        "updaterecords": [self.row_object(table, r) for r in updated],
                    }
        return result or None

    def row_object(self, table, row):
        # dicts keep insertion order, and json.dumps writes keys in that order.
        return {c: row[i] for i, c in enumerate(self.columns[table])}

    # -- notifications

    def notifications(self, location_id, type_id):
        with self.lock:
            return self.db.execute(
                "SELECT id, subject, message, attachment_path, created_date FROM notifications"
                " WHERE location_id = ? AND notification_type_id = ?"
                " ORDER BY created_date DESC, id DESC",
                (location_id, type_id)).fetchall()

    # -- ratings

    def add_feedback(self, user_id, location_id, ratings, comments):
        """Stores one rating form; False when this user already rated this location."""
        stamp = now_text()
        with self.lock:
            if self.db.execute(
                    "SELECT 1 FROM service_feedbacks WHERE user_id = ? AND location_id = ?",
                    (user_id, location_id)).fetchone():
                return False
            try:
                cur = self.db.execute(
                    "INSERT INTO service_feedbacks (user_id, location_id, comments, created_date)"
                    " VALUES (?, ?, ?, ?)",
                    (user_id, location_id, comments, stamp))
                feedback_id = cur.lastrowid
                self.db.executemany(
                    "INSERT INTO service_ratings"
                    " (feedback_id, user_id, location_id, service_id, rating, created_date)"
                    " VALUES (?, ?, ?, ?, ?, ?)",
                    [(feedback_id, user_id, location_id, sid, value, stamp)
                     for sid, value in ratings])
                self.db.commit()
            except sqlite3.Error:
                self.db.rollback()
                raise
            return True

    # -- app users

    def register(self, first_name, mobilenumber):
        """(user id, True if new) for this mobile number."""
        with self.lock:
            row = self.db.execute("SELECT id FROM app_users WHERE mobilenumber = ?",
                                  (mobilenumber,)).fetchone()
            if row:
                return row["id"], False
            stamp = now_text()
            cur = self.db.execute(
                "INSERT INTO app_users (first_name, mobilenumber, created_date, modified_date)"
                " VALUES (?, ?, ?, ?)",
                (first_name, mobilenumber, stamp, stamp))
            self.db.commit()
            return cur.lastrowid, True


def int_param(params, name):
    value = params.get(name, "").strip()
    try:
        return int(value)
    except ValueError:
        raise BadRequest("Missing or invalid " + name) from None


def parse_sync_date(text):
    """None for the first sync ("null" or empty); else the date in DATE_FORMAT."""
    text = text.strip()
    if text == "" or text.lower() == "null":
        return None
    for fmt in (DATE_FORMAT, "%Y-%m-%dT%H:%M:%S"):
        try:
            return datetime.datetime.strptime(text, fmt).strftime(DATE_FORMAT)
        except ValueError:
            pass
    raise BadRequest("Invalid sync_date")


class Handler(BaseHTTPRequestHandler):
    server_version = "KrishnammaStub/1.0"
    verbose = False

    # -- plumbing

    def log_message(self, fmt, *args):
        if self.verbose:
            sys.stderr.write("server: %s\n" % (fmt % args))

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        try:
            length = int(self.headers.get("Content-Length", "0"))
        except ValueError:
            length = 0
        return self.rfile.read(length) if length > 0 else b""

    def send_json(self, code, obj, extra_headers=()):
        body = json.dumps(obj).encode("ascii")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        for name, value in extra_headers:
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(body)

    def split_path(self):
        parts = urllib.parse.urlsplit(self.path)
        params = {k: v[-1] for k, v in
                  urllib.parse.parse_qs(parts.query, keep_blank_values=True).items()}
        return parts.path, params

    def base_url(self):
        host = self.headers.get("Host")
        if not host:
            host = "%s:%d" % self.server.server_address[:2]
        return "http://" + host

    # -- HTTP methods

    def do_POST(self):
        path, params = self.split_path()
        body = self.read_body()
        method = path[len(SYNC_PREFIX):] if path.startswith(SYNC_PREFIX) else None
        action = {
            "getUpdatedDataForLocation": self.get_updated_data,
            "getMessages": self.get_messages,
            "getLostAndFoundData": self.get_lost_and_found,
            "sendServiceRatings": self.send_service_ratings,
            "registerUser": self.register_user,
        }.get(method)
        if action is None:
            self.send_json(404, {"status": "Failed", "message": "Unknown request"})
            return
        try:
            code, reply = action(params, body)
        except BadRequest as e:
            code, reply = 400, {"status": "Error", "message": str(e)}
        except Exception as e:  # keep the server up; say what went wrong
            sys.stderr.write("server: error in %s: %r\n" % (method, e))
            code, reply = 500, {"status": "Error", "message": "Server error"}
        self.send_json(code, reply)

    def do_GET(self):
        path, _ = self.split_path()
        if path.startswith(FILES_PREFIX):
            self.send_file(urllib.parse.unquote(path[len(FILES_PREFIX):]))
        elif path.startswith(SYNC_PREFIX):
            self.send_json(405, {"status": "Failed", "message": "Use POST"}, [("Allow", "POST")])
        else:
            self.send_json(404, {"status": "Failed", "message": "Unknown request"})

    def send_file(self, name):
        base = os.path.basename(name)
        path = os.path.join(FILES_DIR, base)
        if not base or base != name or base.startswith(".") or not os.path.isfile(path):
            self.send_json(404, {"status": "Failed", "message": "File not found"})
            return
        with open(path, "rb") as f:
            data = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    # -- endpoints: each returns (HTTP code, reply object)

    def get_updated_data(self, params, body):
        location_id = int_param(params, "location_id")
        since = parse_sync_date(params.get("sync_date", "null"))
        syncdata = self.server.store.sync(location_id, since)
        return 200, {"status": "Sucess", "data": {"syncdate": now_text(), "syncdata": syncdata}}

    def notification_reply(self, location_id, type_id):
        rows = self.server.store.notifications(location_id, type_id)
        if not rows:
            return 200, {"status": "Failed", "message": "No messages found"}
        files = self.base_url() + FILES_PREFIX
        data = [{
            "id": r["id"],
            "subject": r["subject"],
            "message": r["message"],
            "attachment_path": files + urllib.parse.quote(r["attachment_path"])
            if r["attachment_path"] else "",
            "created_date": r["created_date"],
        } for r in rows]
        return 200, {"status": "Success", "message": "%d messages" % len(data), "data": data}

    def get_messages(self, params, body):
        return self.notification_reply(int_param(params, "location_id"), MESSAGE_TYPE)

    def get_lost_and_found(self, params, body):
        return self.notification_reply(int_param(params, "location_id"),
                                       int_param(params, "notification_type_id"))

    def send_service_ratings(self, params, body):
        user_id = int_param(params, "user_id")
        location_id = int_param(params, "location_id")
        ratings, comments = parse_ratings(body)
        if not self.server.store.add_feedback(user_id, location_id, ratings, comments):
            return 200, {"status": "Failed",
                         "message": "You have already submitted your rating for this location"}
        return 200, {"status": "Success", "message": "Thank you for your feedback"}

    def register_user(self, params, body):
        first_name = params.get("first_name", "").strip()
        mobile = "".join(params.get("mobilenumber", "").split())
        if not first_name or not mobile:
            return 200, {"status": "Failed", "message": "Please enter your name and mobile number"}
        user_id, new = self.server.store.register(first_name, mobile)
        message = "Registered successfully" if new else "Welcome back, you are already registered"
        return 200, {"status": "Success", "message": message, "data": {"user_id": user_id}}


def parse_ratings(body):
    """([(service_id, rating)...], comments) from a rating body, or BadRequest.

    A later entry for the same service replaces an earlier one (the app may send a service twice
    when the user submits again after a failed attempt)."""
    invalid = BadRequest("Invalid request")
    try:
        text = body.decode("utf-8")
    except UnicodeDecodeError:
        text = body.decode("latin-1")
    try:
        obj = json.loads(text)
    except ValueError:
        raise invalid from None
    if not isinstance(obj, dict) or not isinstance(obj.get("service_ratings"), list):
        raise invalid
    comments = obj.get("comments", "")
    if not isinstance(comments, str):
        raise invalid
    ratings = {}
    for item in obj["service_ratings"]:
        if not isinstance(item, dict):
            raise invalid
        sid, value = item.get("service_id"), item.get("rating")
        if isinstance(sid, bool) or isinstance(value, bool):
            raise invalid
        try:
            sid = int(sid)
            value = float(value)
        except (TypeError, ValueError):
            raise invalid from None
        if not 0 <= value <= 5:
            raise invalid
        ratings[sid] = value
    return list(ratings.items()), comments.strip()


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def __init__(self, address, store):
        super().__init__(address, Handler)
        self.store = store


def main(argv=None):
    parser = argparse.ArgumentParser(description="Stand-in for the Krishnamma app server.")
    parser.add_argument("port", nargs="?", type=int, default=0,
                        help="port on 127.0.0.1 (0 or none: a free port)")
    parser.add_argument("-v", "--verbose", action="store_true", help="log requests on stderr")
    args = parser.parse_args(argv)

    Handler.verbose = args.verbose
    store = Store(SQL_FILE)
    try:
        httpd = Server(("127.0.0.1", args.port), store)
    except OSError as e:
        sys.stderr.write("server: cannot listen on 127.0.0.1:%d: %s\n" % (args.port, e))
        return 1
    signal.signal(signal.SIGTERM, lambda *_: threading.Thread(target=httpd.shutdown).start())
    print("listening on 127.0.0.1:%d" % httpd.server_address[1], flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()
    return 0


if __name__ == "__main__":
    sys.exit(main())
