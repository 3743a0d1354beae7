#!/usr/bin/env python3
"""Stand-in for the shop's two servers, https://shopapi.example and https://shop.example.

One HTTPS server on 127.0.0.1:443 answers the calls the app makes to either name, with the same
paths and fields, from the data in data.json beside this file (or the file named third). It holds
that data in memory, so a deleted account stays deleted until the server stops, and it serves the
images the data names from images/. The JVM is pointed at it by stubs/hosts (-Djdk.net.hosts.file).

    python3 stubs/server.py CERT KEY [DATA]
"""
import json
import os
import ssl
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DELIVERED = 'ডেলিভারি সম্পুর্ণ হয়ে গেছে।'
LOCK = threading.Lock()
DATA = {}


def table(name):
    return DATA.setdefault(name, [])


def user(user_id):
    return next((u for u in table('users') if u['id'] == user_id), None)


def orders_of(user_id):
    return sorted((o for o in table('orders') if o['user_id'] == user_id), key=lambda o: o['created_at'])


def fields(row, *keys):
    return {k: row[k] for k in keys}


def products(keep):
    return {'products': [p for p in table('products') if keep(p)]}


def answer(call, q):
    """What the server sends for a call: a value sent as JSON, a str sent as plain text, or None."""
    if call == 'login.php':
        u = next((u for u in table('users') if u['number'] == q.get('number') and u['password'] == q.get('password')), None)
        if u is None:
            return {'status': 'error', 'message': 'Wrong mobile number or password'}
        return {'status': 'success', **fields(u, 'id', 'shopname', 'owner', 'number', 'due')}
    if call == 'check_status.php':
        u = user(q.get('id'))
        return {'status': u['status'] if u else 'not_found'}
    if call == 'get_dueamount.php':
        u = user(q.get('id'))
        return {'status': 'success', 'due_amount': u['due'], 'number': u['number']} if u else {'status': 'not_found'}
    if call == 'delete_account.php':
        u = user(q.get('id'))
        if u is None:
            return 'No account has this id'
        table('users').remove(u)
        return 'success'
    if call == 'show_notice.php':
        return [{'notice_text': n} for n in table('notices')]
    if call == 'get_slider.php':
        return [{'thumbnail': url} for url in table('slider')]
    if call == 'get_notifications.php':
        return sorted(table('notifications'), key=lambda n: n['created_at'], reverse=True)
    if call == 'lastorderid.php':
        mine = orders_of(q.get('user_id'))
        return mine[-1]['Id'] if mine else 'not_found'
    if call == 'getstatus.php':
        o = next((o for o in table('orders') if o['Id'] == q.get('order_id')), None)
        return fields(o, 'Id', 'total', 'status', 'created_at', 'update_status') if o else 'not_found'
    if call == 'get_memos.php':
        return [fields(o, 'Id', 'total', 'status', 'created_at') for o in orders_of(q.get('user_id'))]
    if call == 'delivered_orders.php':
        return [fields(o, 'Id', 'total', 'update_status') for o in orders_of(q.get('user_id')) if o['status'] == DELIVERED]
    if call == 'payment_history.php':
        return [fields(p, 'amount', 'created_at') for p in table('payments') if p['user_id'] == q.get('user_id')]
    if call == 'showbasedcata.php':
        return products(lambda p: p['category'] == q.get('category'))
    if call == 'allproduct.php':
        return products(lambda p: True)
    if call == 'newproduct.php':
        return products(lambda p: p.get('new'))
    if call == 'offerproduct.php':
        return products(lambda p: p.get('offer'))
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.reply({})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8')
        self.reply(parse_qs(body))

    def reply(self, form):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in {**parse_qs(url.query), **form}.items()}
        call = url.path.lstrip('/')
        if call.startswith('images/'):
            image = os.path.join(HERE, 'images', os.path.basename(call))
            if os.path.isfile(image):
                with open(image, 'rb') as f:
                    return self.send(200, 'image/png', f.read())
            return self.send(404, 'text/plain', b'no such image')
        with LOCK:
            result = answer(call, q)
        if result is None:
            self.send(404, 'text/plain', b'no such call')
        elif isinstance(result, str):
            self.send(200, 'text/plain; charset=utf-8', result.encode('utf-8'))
        else:
            self.send(200, 'application/json; charset=utf-8', json.dumps(result, ensure_ascii=False).encode('utf-8'))

    def send(self, code, content_type, body):
        self.send_response(code)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    cert, key = sys.argv[1], sys.argv[2]
    with open(sys.argv[3] if len(sys.argv) > 3 else os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
        DATA.update(json.load(f))
    server = ThreadingHTTPServer(('127.0.0.1', 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print('stub server: https://127.0.0.1:443', flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
