// Stands in for the app's real server: the REST calls of network/repository/AuthRepository.kt and the
// socket events of service/MessageService.kt (names in tools/Routes.java), REST and Socket.IO on one port.
// Start: node stubs/server/server.js   (env PORT default 3300, HOST default 127.0.0.1,
// DATA_DIR for uploads, default a new temp dir). State lives in memory; hobbies, gifts, sliders,
// packages, options and the terms text come from data.json.
// Ids are Mongo-style `_id`; dates go out as ISO 8601 ("2026-12-12T10:00:00.000Z"); dates coming in
// may be ISO, epoch millis or Gson's default form ("Dec 12, 2026, 10:00:00 AM").
// Errors answer a 4xx with {status: "error", message}; the message is also the HTTP reason phrase,
// which is what AuthViewModel hands to its error callbacks (response.message()).
// JSON names chosen for the models missing in the first commit:
//   LoginRequest {phone, password, email, name, googleToken}  (google-login: email, name, googleToken)
//   RegisterRequest {phone, password, name, email, birthday, gender, city}
//   ChangePasswordRequest {email, password}  (email alone: reset request; password with a token: new one)
//   NewMessage {message, image, gift, dialog, sender, receiver}  (gift, dialog, sender, receiver: ids)
//   NewMessageResponse {data: Message, message, coins}  (socket new-message / message-reject, update-coin)
//   Slider {_id, name, title, desc, message, image}   Gift {_id, name, image, value}
//   Hobby {_id, name, icon, image, isSelected}
//   Packages {_id, name, desc, price, sku, coin, days, googleKey (the purchase token), selected}
//   PaymentResultRequest {paymentId, packagesId, userId, googleKey, coin}
//   UploadResponse {status, urls: [UploadUrl]}   UploadUrl {url}
// A new dialog opens with a coin message (coinMessage, text data.coinMessage) from the first sender to the
// receiver, placed before that first message: either side can send coins on it (/messages/update, sendedCoin).
// Gift pictures (data.json's /uploads/gifts/*.png) are served from gifts/ beside this file.
const express = require('express'), http = require('http'), crypto = require('crypto'), fs = require('fs');
const os = require('os'), path = require('path'), multer = require('multer'), { Server } = require('socket.io');

const PORT = +process.env.PORT || 3300, HOST = process.env.HOST || '127.0.0.1';
const DATA_DIR = process.env.DATA_DIR || fs.mkdtempSync(path.join(os.tmpdir(), 'tanisma-'));
const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const opt = data.options;

const users = [], tokens = {}, dialogs = [], messages = [], payments = [];
const newId = () => crypto.randomBytes(12).toString('hex');
const hash = (pw, salt = crypto.randomBytes(8).toString('hex')) =>
  salt + ':' + crypto.scryptSync(String(pw), salt, 32).toString('hex');
const checkPw = (pw, h) => !!h && pw != null && hash(pw, h.split(':')[0]) === h;
const toDate = v => {
  const d = v == null ? null : new Date(typeof v === 'string' ? v.replace(/\s/g, ' ') : v);
  return d && !isNaN(d) ? d : undefined;
};
const byId = id => users.find(u => u._id === id);
const isVip = u => !!u.vipEnd && u.vipEnd > new Date();
const age = b => {
  if (!b) return undefined;
  const n = new Date();
  return n.getFullYear() - b.getFullYear() - (n < new Date(n.getFullYear(), b.getMonth(), b.getDate()) ? 1 : 0);
};
// A user as others see it; `own` keeps what only its owner reads. The password goes out masked:
// EditProfileActivity only asks whether one is set.
const pub = (u, own) => {
  if (!u) return null;
  const p = { ...u, age: age(u.birthday), password: u.password && '******' };
  if (!own) for (const k of ['password', 'googleToken', 'ftoken', 'email']) delete p[k];
  return p;
};
const bearer = req => (req.get('Authorization') || '').replace(/^Bearer\s+/, '');
const userOf = token => byId(tokens[token]);
const base = req => `${req.protocol}://${req.get('host')}`;
const withUrls = (req, list) => list.map(x => ({ ...x, image: x.image && base(req) + x.image }));

function fail(res, code, message) {
  res.statusMessage = Buffer.from(message).toString('latin1'); // UTF-8 bytes on the wire
  res.status(code).json({ status: 'error', message });
}
function auth(req, res, next) {
  req.user = userOf(bearer(req));
  req.user ? next() : fail(res, 401, 'Oturum açmanız gerekiyor.');
}
function signIn(u) {
  const token = crypto.randomBytes(24).toString('hex');
  tokens[token] = u._id;
  return { ...pub(u, true), token };
}
function newUser(fields) {
  const u = { _id: newId(), coins: opt.startCoin, images: [], hobbies: [], blockedUsers: [], online: false,
    createdAt: new Date(), ...fields };
  users.push(u);
  return u;
}

// Dialogs and messages are stored with ids and sent out with the profiles filled in.
const has = (d, id) => d.user1 === id || d.user2 === id;
const other = (d, id) => (d.user1 === id ? d.user2 : d.user1);
const dialogOut = d => ({ _id: d._id, user1: pub(byId(d.user1)), user2: pub(byId(d.user2)), createdAt: d.createdAt });
const msgOut = m => ({ ...m, dialog: undefined, sender: pub(byId(m.sender)), receiver: pub(byId(m.receiver)),
  messageDialog: dialogOut(dialogs.find(d => d._id === m.dialog)) });
const unread = (d, me) => messages.filter(m => m.dialog === d._id && m.receiver === me && !m.read).length;
// Why user u may not spend `price` coins (images are for VIP members), or undefined when it may.
const refusal = (u, price, vipOnly) =>
  vipOnly && !isVip(u) ? 'Bu özellik VIP üyeler içindir.' : (u.coins || 0) < price ? 'Yetersiz jeton.' : undefined;

// Stores a message from u (a NewMessage body), charges its price and delivers it to both users' sockets.
function send(u, b) {
  let d = b.dialog && dialogs.find(x => x._id === b.dialog && has(x, u._id));
  const to = d ? other(d, u._id) : b.receiver;
  if (!byId(to) || to === u._id) return { error: 'Alıcı bulunamadı.' };
  const gift = b.gift && data.gifts.find(g => g._id === b.gift);
  if (b.gift && !gift) return { error: 'Hediye bulunamadı.' };
  const price = gift ? gift.value : b.image ? opt.imageCoin : opt.messageCoin;
  const error = refusal(u, price, !gift && !!b.image);
  if (error) return { error };
  d = d || dialogs.find(x => has(x, u._id) && has(x, to));
  const now = new Date();
  if (!d) {
    dialogs.push(d = { _id: newId(), user1: u._id, user2: to, createdAt: now });
    messages.push({ _id: newId(), message: data.coinMessage, sender: u._id, receiver: to, dialog: d._id, coinMessage: true,
      read: false, deleted: false, bloked: false, createdAt: now, updatedAt: now });
  }
  u.coins -= price;
  const m = { _id: newId(), message: b.message, image: b.image, gift: gift && gift._id, sender: u._id, receiver: to,
    dialog: d._id, read: false, deleted: false, bloked: false, createdAt: now, updatedAt: now };
  messages.push(m);
  const out = msgOut(m);
  io.to(u._id).to(to).emit('new-message', { data: out });
  return { message: out };
}

const app = express();
app.use(express.json({ limit: '1mb' }));
app.use('/uploads/gifts', express.static(path.join(__dirname, 'gifts')));
app.use('/uploads', express.static(DATA_DIR));

app.post('/users/register', (req, res) => {
  const b = req.body || {};
  if (!b.phone || !b.password) return fail(res, 400, 'Telefon numarası ve şifre gerekli.');
  if (users.some(u => u.phone === b.phone)) return fail(res, 409, 'Bu telefon numarası zaten kayıtlı.');
  res.json(signIn(newUser({ phone: b.phone, password: hash(b.password), name: b.name, email: b.email,
    birthday: toDate(b.birthday), gender: b.gender, city: b.city })));
});
app.post('/users/login', (req, res) => {
  const { phone, password } = req.body || {};
  const u = phone && users.find(x => x.phone === phone);
  if (!u || !checkPw(password, u.password)) return fail(res, 401, 'Telefon numarası veya şifre hatalı.');
  res.json(signIn(u));
});
app.post('/users/google-login', (req, res) => {
  const b = req.body || {};
  if (!b.email) return fail(res, 400, 'Google hesabı okunamadı.');
  const u = users.find(x => x.email === b.email) ||
    newUser({ email: b.email, name: b.name, fromGoogle: true, googleToken: b.googleToken });
  res.json(signIn(u));
});
app.post('/users/send-otp', (req, res) => {
  const phone = (req.body || {}).phone, me = userOf(bearer(req));
  if (!phone) return res.json({ status: 'error', message: 'Telefon numarası gerekli.' });
  if (users.some(u => u.phone === phone && u !== me))
    return res.json({ status: 'error', message: 'Bu telefon numarası zaten kayıtlı.' });
  // No SMS gateway here: the new code goes back in the answer.
  res.json({ status: 'success', code: String(crypto.randomInt(1000, 10000)), message: 'Doğrulama kodu gönderildi.' });
});
app.post('/users/change-password', (req, res) => {
  const b = req.body || {}, me = userOf(bearer(req));
  if (me && b.password) {
    me.password = hash(b.password);
    return res.json({ status: 'success', message: 'Şifreniz değiştirildi.' });
  }
  if (!b.email || !users.some(u => u.email === b.email)) return fail(res, 404, 'Bu e-posta ile kayıtlı hesap yok.');
  res.json({ status: 'success', message: 'Şifre sıfırlama bağlantısı e-posta adresinize gönderildi.' });
});
app.get('/users/me', auth, (req, res) => res.json(pub(req.user, true)));
app.put('/users/update-profile', auth, (req, res) => {
  const b = req.body || {}, u = req.user;
  for (const k of ['name', 'sur_name', 'title', 'ftoken', 'pp', 'desc', 'gender', 'coins', 'hobbies',
    'blockedUsers', 'audio_note', 'phone', 'city', 'instagram', 'facebook'])
    if (b[k] !== undefined && b[k] !== null) u[k] = b[k];
  if (b.birthday != null) u.birthday = toDate(b.birthday);
  if (b.password) u.password = hash(b.password); // EditProfile sends none when its fields are blank
  // The gallery screen sends only the new picture, so images are added to the stored ones.
  if (Array.isArray(b.images)) u.images = [...new Set([...(u.images || []), ...b.images])];
  res.json(pub(u, true));
});
app.get('/users/profiles', auth, (req, res) => res.json(users.filter(u => u !== req.user).map(u => pub(u))));
app.get('/users/list', auth, (req, res) => res.json(users.map(u => pub(u))));
app.get('/users/options', (req, res) => res.json(opt));
app.get('/users/check-vip', auth, (req, res) => {
  const u = req.user, vip = isVip(u);
  res.json({ isVip: vip, vipStart: u.vipStart, vipEnd: u.vipEnd,
    message: vip ? 'VIP üyeliğiniz devam ediyor.' : u.vipEnd ? 'VIP üyeliğinizin süresi doldu.' : 'VIP üyeliğiniz yok.' });
});
// type: "0" text, "1" image (VIP), "2" gift (the cheapest one), as MessageActivity sends them
app.get('/users/canMake', auth, (req, res) => {
  const t = String(req.query.type);
  const price = t === '1' ? opt.imageCoin : t === '2' ? Math.min(...data.gifts.map(g => g.value)) : opt.messageCoin;
  res.json({ canMake: !refusal(req.user, price, t === '1') });
});

app.post('/messages/add', auth, (req, res) => {
  const b = req.body || {}, r = send(req.user, b);
  // MessageFragment shows a refused text's Message.error and offers coins when a gift or picture gets no message
  if (r.error && (b.gift || b.image)) return fail(res, 402, r.error);
  res.json(r.error ? { error: r.error } : r.message);
});
app.get('/messages/list', auth, (req, res) => {
  const me = req.user._id, { dialog, profile } = req.query;
  const d = (dialog || profile) && dialogs.find(x => has(x, me) && (dialog ? x._id === dialog : other(x, me) === profile));
  res.json(d ? messages.filter(m => m.dialog === d._id).map(msgOut).reverse() : []); // newest first
});
app.get('/messages/dialogs', auth, (req, res) => {
  const me = req.user._id;
  const list = dialogs.filter(d => has(d, me)).map(d => {
    const last = messages.filter(m => m.dialog === d._id).pop();
    return { ...dialogOut(d), pp: byId(other(d, me)).pp, lastMessage: last && msgOut(last), unreadCount: unread(d, me) };
  });
  res.json(list.sort((a, b) => (b.lastMessage || b).createdAt - (a.lastMessage || a).createdAt));
});
app.put('/messages/update', auth, (req, res) => {
  const b = req.body || {}, me = req.user, m = messages.find(x => x._id === b._id);
  if (!m || (m.sender !== me._id && m.receiver !== me._id)) return fail(res, 404, 'Mesaj bulunamadı.');
  if (b.sendedCoin > 0 && !m.sendedCoin) { // coins go from the caller to the other side of the message
    if ((me.coins || 0) < b.sendedCoin) return fail(res, 402, 'Yetersiz jeton.');
    me.coins -= b.sendedCoin;
    byId(m.sender === me._id ? m.receiver : m.sender).coins += b.sendedCoin;
    m.sendedCoin = b.sendedCoin;
  }
  if (b.deleted === true) m.deleted = true;
  if (typeof b.bloked === 'boolean') m.bloked = b.bloked;
  m.updatedAt = new Date();
  res.json(msgOut(m));
});
// ids may be dialog ids or the other users' ids (HomeFragment sends profile ids)
app.post('/messages/unReadCount', auth, (req, res) => {
  const me = req.user._id;
  res.json(((req.body || {}).ids || []).map(id => {
    const d = dialogs.find(x => has(x, me) && (x._id === id || other(x, me) === id));
    return { _id: id, count: d ? unread(d, me) : 0 };
  }));
});
app.get('/messages/update-coin', auth, (req, res) => res.json({ coins: req.user.coins, message: 'Jeton bakiyeniz güncel.' }));

app.get('/hobbies/list', (req, res) => res.json(data.hobbies));
app.get('/gifts/list', (req, res) => res.json(withUrls(req, data.gifts)));
app.get('/sliders/list', (req, res) => res.json(withUrls(req, data.sliders)));
app.get('/sliders/vip-list', (req, res) => res.json(withUrls(req, data.vipSliders)));
app.get('/packages/list', (req, res) => res.json(data.packages));
app.get('/packages/list-vip', (req, res) => res.json(data.vipPackages));

// A purchase token (Packages.googleKey) credits its package once; a repeat answers what was recorded.
function buy(req, res, list, vip) {
  const b = req.body || {}, u = req.user;
  const p = list.find(x => x._id === b._id || (b.sku && x.sku === b.sku));
  if (!p) return fail(res, 404, 'Paket bulunamadı.');
  if (!b.googleKey) return fail(res, 400, 'Satın alma bilgisi eksik.');
  let pay = payments.find(x => x.googleKey === b.googleKey);
  if (pay && pay.userId !== u._id) return fail(res, 409, 'Bu satın alma başka bir hesaba ait.');
  if (!pay) {
    if (vip) {
      if (!isVip(u)) u.vipStart = new Date();
      u.vipEnd = new Date(+(isVip(u) ? u.vipEnd : new Date()) + p.days * 864e5);
    } else u.coins = (u.coins || 0) + p.coin;
    payments.push(pay = { userId: u._id, googleKey: b.googleKey, result: { success: true, message: 'Satın Alma Başarılı.',
      afterCoin: u.coins, helpUrl: opt.helpUrl, paymentId: newId(), googleKey: b.googleKey, packages: p } });
  }
  res.json(vip ? { ...p, googleKey: b.googleKey } : pay.result);
}
app.post('/packages/buy', auth, (req, res) => buy(req, res, data.packages, false));
app.post('/packages/buy-vip-package', auth, (req, res) => buy(req, res, data.vipPackages, true));
app.post('/packages/check-payment-result', auth, (req, res) => {
  const b = req.body || {};
  const pay = payments.find(x => x.userId === req.user._id &&
    ((b.paymentId && x.result.paymentId === b.paymentId) || (b.googleKey && x.googleKey === b.googleKey)));
  res.json(pay ? pay.result : { success: false, message: 'Ödeme kaydı bulunamadı.', afterCoin: req.user.coins, helpUrl: opt.helpUrl });
});

// images/upload: multipart "module" (a folder name, sent first) and the file ("photo" from FileHelper)
const upload = multer({ storage: multer.diskStorage({
  destination: (req, file, cb) => {
    req.module = String(req.body.module || 'misc').replace(/[^\w-]/g, '') || 'misc';
    fs.mkdirSync(path.join(DATA_DIR, req.module), { recursive: true });
    cb(null, path.join(DATA_DIR, req.module));
  },
  filename: (req, file, cb) => cb(null, newId() + path.extname(file.originalname).replace(/[^\w.]/g, '')),
}) });
app.post('/images/upload', auth, upload.any(), (req, res) => {
  const f = (req.files || [])[0];
  if (!f) return fail(res, 400, 'Dosya bulunamadı.');
  res.json({ status: 'success', urls: [{ url: `${base(req)}/uploads/${req.module}/${f.filename}` }] });
});

app.get('/terms', (req, res) => res.type('html').send('<!doctype html><meta charset="utf-8"><title>Kullanım Koşulları</title>' +
  '<h1>Kullanım Koşulları</h1>' + data.terms.map(t => `<p>${t}</p>`).join('')));
app.use((req, res) => fail(res, 404, 'Bulunamadı.'));
app.use((err, req, res, next) => fail(res, err.status || 500, 'Geçersiz istek.'));

const server = http.createServer(app);
const io = new Server(server, { allowEIO3: true });
io.on('connection', s => {
  const me = () => byId(s.data.userId);
  s.on('subscribe/connect', b => {
    const u = userOf(b && b.token);
    if (!u) return s.disconnect(true);
    s.data.userId = u._id;
    s.join(u._id); // a room per user, so a message reaches every socket of both sides
    s.emit('subscribe/callback', { status: 'success', _id: u._id });
  });
  s.on('new-message', b => {
    const u = me();
    const r = u && send(u, b || {});
    // data is the refused message as a Message (never stored, so it has no id), like new-message's
    if (r && r.error) s.emit('message-reject', { data: { ...b, dialog: undefined, sender: pub(u),
      receiver: pub(byId(b.receiver)), createdAt: new Date() }, message: r.error, coins: u.coins });
  });
  s.on('dialog/read', b => {
    const m = messages.find(x => x._id === (b || {})._id && x.receiver === s.data.userId);
    if (m) m.read = true;
  });
  s.on('dialog/online', () => { if (me()) me().online = true; });
  s.on('disconnect', () => { if (me() && !io.sockets.adapter.rooms.get(s.data.userId)) me().online = false; });
});

server.listen(PORT, HOST, () => console.log(`tanisma stand-in on http://${HOST}:${PORT} (uploads in ${DATA_DIR})`));
