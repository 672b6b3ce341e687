// Stand-in for the app's own backend server (every *.example:8081 host), in memory, seeded from stubs/backend-data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final class R extends LinkedHashMap<String, Object> {
        String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
        R with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); return this; }
        R pick(String... ks) { R r = new R(); for (String k : ks) r.put(k, s(k)); return r; }
        @SuppressWarnings("unchecked") List<R> list(String k) { if (get(k) == null) put(k, new ArrayList<R>()); return (List<R>) get(k); }
    }
    static final class Raw {
        final String type; final byte[] bytes; int status = 200;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final double LIST_KM = 25, DELIVERY_KM = 15;
    private static final long CODE_MS = 5 * 60 * 1000;
    private static final String LOGIN = "Please log in first", EXPIRED = "Your login has expired, please log in again",
            BAD_CODE = "The verification code is wrong or has expired", TAKEN = "This phone number is already registered",
            NO_ORDER = "Order not found", NO_ADDRESS = "Please choose a delivery address";
    private static final String[] TEXT = {"", "Order placed, waiting for payment", "Paid, waiting for the merchant to accept the order",
            "A rider has accepted the order", "The merchant is preparing the order", "The rider has arrived at the shop",
            "The rider has picked up the order and is on the way", "The order has been delivered", "Order completed", "Review posted",
            "Order cancelled", "Order closed", "The merchant declined the order", "Order closed", "No rider is available for the order",
            "Refund requested, waiting for review"};
    private static final Random RANDOM = new Random();
    private static ServerSocket server;
    private static R seed;
    private static Map<String, String[]> codes;
    private static Map<String, String> nonces, invites;
    private static Map<String, Raw> files;
    private static int seq;

    public static synchronized void start() {
        try {
            seed();
            if (server == null) {
                // on the address stubs/hosts gives the app's hosts (the JVM's -Djdk.net.hosts.file): 127.0.0.1 unless a copy says otherwise
                ServerSocket s = server = new ServerSocket(8081, 50, InetAddress.getByName("api.takeout.example"));
                daemon(() -> {
                    try {
                        while (true) {
                            Socket c = s.accept();
                            daemon(() -> serve(c));
                        }
                    } catch (IOException closed) {
                        // stop()
                    }
                });
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        server = null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("[backend] listening on " + server.getLocalSocketAddress());
        Thread.currentThread().join();
    }

    private static void daemon(Runnable r) {
        Thread th = new Thread(r, "backend");
        th.setDaemon(true);
        th.start();
    }

    // The last verification code sent to a phone number or e-mail address: the SMS and e-mail inbox of this stand-in.
    public static synchronized String lastCode(String target) {
        String[] c = codes.get(target);
        return c == null ? null : c[0];
    }

    private static void seed() throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/backend-data.json"), StandardCharsets.UTF_8)) {
            seed = (R) plain(JsonParser.parseReader(new JsonReader(in)));
        }
        List<R> goods = new ArrayList<>();
        for (R s : L("shops")) for (R ty : s.list("goodTypes")) {
            for (R g : ty.list("goods")) goods.add(g.with("mstoId", s.s("mstoId"), "mgtyId", ty.s("mgtyId")));
            ty.remove("goods");
        }
        seed.put("goods", goods);
        codes = new HashMap<>(); nonces = new HashMap<>(); invites = new HashMap<>(); files = new HashMap<>();
        seq = 100;
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            R r = new R();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.put(en.getKey(), plain(en.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        return e.isJsonNull() ? null : e.getAsString();
    }

    // HTTP

    // A plain HTTP/1.1 server: the JDK's HttpServer refuses the request targets that start with "//", which seven app calls send.
    private static void serve(Socket c) {
        try (Socket sock = c; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            for (String head; (head = head(in)) != null; ) {
                String[] lines = head.split("\r\n"), req = lines[0].split(" ");
                Map<String, String> h = new HashMap<>();
                for (String line : lines) {
                    int i = line.indexOf(':');
                    if (i > 0) h.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(h.get("expect"))) out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                byte[] body = new byte[num(or(String.valueOf(h.get("content-length")), "0"), 0)];
                for (int n = 0, k; n < body.length && (k = in.read(body, n, body.length - n)) > 0; ) n += k;
                Raw r = handle(req.length > 1 ? req[1] : "/", h, body);
                boolean close = "close".equalsIgnoreCase(h.get("connection"));
                out.write(("HTTP/1.1 " + r.status + (r.status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + r.type + "\r\nContent-Length: "
                        + r.bytes.length + (close ? "\r\nConnection: close" : "") + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(r.bytes);
                out.flush();
                if (close) break;
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) >= 0; ) {
            b.write(ch);
            if (b.size() >= 4 && b.toString("ISO-8859-1").endsWith("\r\n\r\n")) return b.toString("ISO-8859-1");
        }
        return null;
    }

    private static Raw handle(String target, Map<String, String> h, byte[] body) {
        Object out;
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/");
        try {
            R p = new R();
            Map<String, Raw> up = new HashMap<>();
            form(q < 0 ? null : target.substring(q + 1), p);
            String ct = String.valueOf(h.get("content-type"));
            if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), p, up);
            else form(new String(body, StandardCharsets.UTF_8), p);
            synchronized (BackendServer.class) {
                out = route(path, p, up, String.valueOf(h.get("accept")).contains("text/html"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail("Server error, please try again later");
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json;charset=utf-8", GSON.toJson(out == null ? fail("Not found: " + path) : out).getBytes(StandardCharsets.UTF_8));
        if (out == null) raw.status = 404;
        return raw;
    }

    private static void form(String s, R p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, R p, Map<String, Raw> up) {
        Pattern name = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\""), file = Pattern.compile("(?i)filename=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("(\r\n)?--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            Matcher n = name.matcher(head), f = file.matcher(head), t = Pattern.compile("(?i)content-type:\\s*(.*)").matcher(head);
            byte[] content = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (!n.find()) continue;
            if (f.find()) up.put(n.group(1), new Raw(f.group(1) + "|" + (t.find() ? t.group(1).trim() : "image/png"), content));
            else p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    // helpers

    private static R r(Object... kv) { return new R().with(kv); }
    private static R env(int flag, String msg, Object result) { return r("flag", flag, "msg", msg, "result", result); }
    private static R ok(Object result) { return env(1, "", result); }
    private static R ok(Object result, String msg) { return env(1, msg, result); }
    private static R fail(String msg) { return env(0, msg, null); }
    private static List<R> L(String table) { return seed.list(table); }
    private static String id() { return String.valueOf(++seq); }

    private static List<R> all(List<R> l, String... kv) {
        List<R> out = new ArrayList<>();
        outer:
        for (R x : l) {
            for (int i = 0; i < kv.length; i += 2) if (!x.s(kv[i]).equals(kv[i + 1])) continue outer;
            out.add(x);
        }
        return out;
    }
    private static List<R> all(String table, String... kv) { return all(L(table), kv); }
    private static R find(List<R> l, String... kv) { List<R> a = all(l, kv); return a.isEmpty() ? null : a.get(0); }
    private static R find(String table, String... kv) { return find(L(table), kv); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    private static String today() { return now().substring(0, 10); }
    private static BigDecimal n(String s) { try { return new BigDecimal(s.trim()); } catch (RuntimeException e) { return BigDecimal.ZERO; } }
    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    private static int num(String s, int def) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; } }
    private static String or(String a, String b) { return a == null || a.isEmpty() ? b : a; }

    private static String avg(List<R> l, String k, String none) {
        if (l.isEmpty()) return none;
        double sum = 0;
        for (R x : l) sum += n(x.s(k)).doubleValue();
        return String.format(Locale.ROOT, "%.1f", sum / l.size());
    }

    private static double km(String lat1, String lng1, String lat2, String lng2) {
        double a1 = Math.toRadians(n(lat1).doubleValue()), a2 = Math.toRadians(n(lat2).doubleValue());
        double dl = Math.toRadians(n(lng2).doubleValue() - n(lng1).doubleValue());
        double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    // The caller's position [lat, lng] from mstolat/mstoLat and mstoLng, or null when it sent none.
    private static String[] at(R p) {
        String lat = or(p.s("mstolat"), p.s("mstoLat")), lng = p.s("mstoLng");
        return n(lat).signum() == 0 && n(lng).signum() == 0 ? null : new String[]{lat, lng};
    }

    private static void issue(String target) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(target, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MS)});
        System.out.println("[backend] verification code for " + target + ": " + code);
    }

    private static boolean codeOk(String target, String code) {
        String[] c = codes.get(target);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1])) return false;
        codes.remove(target);
        return true;
    }

    private static R session(R p) {
        R u = find("users", "museId", p.s("museId"));
        return u != null && !u.s("museOnlineTag").isEmpty() && u.s("museOnlineTag").equals(p.s("museOnlineTag")) ? u : null;
    }

    private static R newUser(String phone, String password, R p) {
        R n = r("museId", id(), "museUserName", phone, "password", password, "museNickName", p.s("museNickName"),
                "museTrueName", p.s("museTrueName"), "museEmail", p.s("museEmail"), "museImage", p.s("museImage"), "museSex", or(p.s("museSex"), "0"),
                "museAge", p.s("museAge"), "museIsEighteen", "", "museIsMuslim", "", "museLanguageType", "2");
        L("users").add(n);
        return n;
    }

    private static R userView(R u) {
        R v = new R();
        v.putAll(u);
        for (String k : new String[]{"password", "bindPhone", "inviterId", "pushToken"}) v.remove(k);
        return v;
    }

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body;
        return new Raw("text/html;charset=utf-8", (page + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    // shops and goods

    private static int sales(String mstoId) {
        int n = 0;
        for (R o : all("orders", "maorStoreId", mstoId)) {
            int st = num(o.s("maorStatus"), 0);
            if (st >= 7 && st <= 9) for (R g : o.list("goods")) n += num(g.s("modeGoodsNum"), 0);
        }
        return n;
    }

    private static R card(R s, String[] at) {
        List<R> cs = all("shopComments", "mstoId", s.s("mstoId"));
        String score = avg(cs, "mocoStoreScore", "0");
        long m = at == null ? 0 : Math.round(1000 * km(at[0], at[1], s.s("mstoLat"), s.s("mstoLng")));
        return s.pick("mstoId", "mstoName", "mstoImage", "mstoLat", "mstoLng", "mstoBusinessStatus", "mstoStartPrice", "mstoDeliveryPrice",
                "deliveryTime", "mstoBeginTime", "mstoEndTime", "mstoAddress", "mstoPhone", "mstoRollInfo", "mstoIsRecommendBrand")
                .with("distance", String.valueOf(m), "average", score, "score", score, "totalCount", String.valueOf(cs.size()), "sales", String.valueOf(sales(s.s("mstoId"))));
    }

    // Shops within LIST_KM of the caller, sorted by queryType/choiceType (1 sales, 2 distance, 3 comments) and paged.
    private static R shopPage(List<R> shops, R p, String sort) {
        String[] at = at(p);
        List<R> cards = new ArrayList<>();
        for (R s : shops) {
            R c = card(s, at);
            if (n(c.s("distance")).doubleValue() <= LIST_KM * 1000) cards.add(c);
        }
        final String by = sort.equals("1") ? "sales" : sort.equals("3") ? "totalCount" : "distance";
        final int dir = by.equals("distance") ? 1 : -1;
        cards.sort((a, b) -> dir * n(a.s(by)).compareTo(n(b.s(by))));
        return ok(paged(cards, p, "pageLength", "data", false));
    }

    private static R paged(List<R> l, R p, String countKey, String listKey, boolean intCount) {
        int size = Math.max(1, num(p.s("pageSize"), 10)), page = Math.max(1, num(p.s("page"), 1));
        int pages = Math.max(1, (l.size() + size - 1) / size), from = Math.min(l.size(), (page - 1) * size);
        return r(countKey, intCount ? (Object) pages : String.valueOf(pages), listKey, new ArrayList<>(l.subList(from, Math.min(l.size(), from + size))));
    }

    private static R comments(List<R> cs, R p, String... keys) {
        List<R> l = new ArrayList<>();
        for (R c : cs) {
            R a = find("users", "museId", c.s("museId"));
            l.add(0, c.pick(keys).with("museImage", a.s("museImage"), "museNickName", a.s("museNickName")));
        }
        return ok(paged(l, p, "pageLength", "data", false));
    }

    private static R goodsView(R g, String museId) {
        R line = find("cart", "museId", museId, "mcdeGoodsId", g.s("mgooId"));
        return g.pick("mgooId", "mgooName", "mgooImage", "mgooPrice", "mgooIsStopSale").with("specifyConns", g.list("specifyConns"),
                "isExist", line != null, "goodCount", line == null ? "0" : line.s("mcdeCount"),
                "mcdeId", line == null ? "" : line.s("mcdeId"), "mcdeMgspId", line == null ? "" : line.s("mcdeMgspId"));
    }

    // cart, fees, orders

    // The user's cart grouped by shop, with each shop's goods subtotal and goods tax.
    private static List<R> cartByShop(String museId) {
        Map<String, R> byShop = new LinkedHashMap<>();
        for (R line : all("cart", "museId", museId)) {
            R g = find("goods", "mgooId", line.s("mcdeGoodsId")), s = find("shops", "mstoId", g.s("mstoId"));
            R e = byShop.get(s.s("mstoId"));
            if (e == null) byShop.put(s.s("mstoId"), e = s.pick("mstoId", "mstoName", "mstoImage").with("subtotal", BigDecimal.ZERO));
            BigDecimal total = n(g.s("mgooPrice")).multiply(n(line.s("mcdeCount")));
            R spec = find(g.list("specifyConns"), "mgspId", line.s("mcdeMgspId"));
            e.list("goods").add(r("mcdeId", line.s("mcdeId"), "mgooId", g.s("mgooId"), "mgooName", g.s("mgooName")
                    + (spec == null ? "" : " (" + spec.s("mgspName") + ")"), "mcdeCount", line.s("mcdeCount"), "goodsPrice", money(total)));
            e.put("subtotal", ((BigDecimal) e.get("subtotal")).add(total));
        }
        for (R e : byShop.values()) {
            R s = find("shops", "mstoId", e.s("mstoId"));
            BigDecimal sub = (BigDecimal) e.get("subtotal"), lack = n(s.s("mstoStartPrice")).subtract(sub);
            e.with("exciseTax", money(sub.multiply(n(s.s("taxRate")))), "isPay", lack.signum() <= 0,
                    "startPriceDifference", money(lack.max(BigDecimal.ZERO)));
        }
        return new ArrayList<>(byShop.values());
    }

    private static R cartResult(List<R> shops) {
        BigDecimal total = BigDecimal.ZERO;
        for (R e : shops) total = total.add((BigDecimal) e.get("subtotal")).add(n(e.s("exciseTax")));
        return r("totalPrice", shops.isEmpty() ? "0" : money(total), "cartList", shops);
    }

    // Delivery fee and lunch-box fee of a shop for a distribution type (1 delivery, 2 pick-up, 3 dine in).
    private static BigDecimal[] fees(R s, String type) {
        return new BigDecimal[]{"1".equals(type) ? n(s.s("mstoDeliveryPrice")) : BigDecimal.ZERO,
                "3".equals(type) ? BigDecimal.ZERO : n(s.s("mstoLunchBoxFee"))};
    }

    private static String dt(R o) { return "cod".equals(o.s("payType")) ? "4" : o.s("distributionType"); }

    private static R coupon(R uc) { return find("coupons", "mcouId", uc.s("mcouId")); }

    private static R couponView(R c) {
        R s = find("shops", "mstoId", c.s("mstoId"));
        return c.pick("mcouId", "mcouType", "mcouDiscountRatio", "mcouStatus", "mcouValidityTime", "mcouRules")
                .with("mstoName", s == null ? "" : s.s("mstoName"), "isClice", "");
    }

    private static String flType(R uc) {
        return "1".equals(uc.s("mcflType")) && coupon(uc).s("mcouValidityTime").compareTo(today()) < 0 ? "3" : uc.s("mcflType");
    }

    private static void log(R o, int status, String data, String apfr) {
        o.put("maorStatus", String.valueOf(status));
        String text = status < TEXT.length ? TEXT[status] : "Order status updated";
        if (status == 2 && "cod".equals(o.s("payType"))) text = "Cash on delivery, waiting for the merchant to accept the order";
        if (status == 7 && !"1".equals(o.s("distributionType"))) text = "The order is ready";
        if (status == 15 && !apfr.equals("1")) text = apfr.equals("2") ? "Refund request rejected" : "Refund completed";
        o.list("log").add(r("moloStatus", String.valueOf(status), "content", text, "moloTime", now(), "data", data, "apfrStatus", apfr));
        L("messages").add(r("mmeId", id(), "museId", o.s("maorUserId"), "title", "Order " + o.s("maorNo"), "content", text,
                "createTime", now(), "isRead", "1"));
    }

    private static R addOrder(R p) {
        List<R> body = array(p.s("paramter")), made = new ArrayList<>();
        R u = body == null || body.isEmpty() ? null : find("users", "museId", body.get(0).s("museId"));
        if (u == null) return fail(body == null ? "Invalid order data" : body.isEmpty() ? "Your cart is empty" : LOGIN);
        List<R> cart = cartByShop(u.s("museId"));
        for (R b : body) {
            String type = b.s("distributionType");
            R s = find("shops", "mstoId", b.s("mstoId")), e = find(cart, "mstoId", b.s("mstoId"));
            R a = find("addresses", "msadId", b.s("msadId"), "msadUserId", u.s("museId"));
            R uc = find("userCoupons", "museId", u.s("museId"), "mcouId", b.s("maorMcouId")), c = uc == null || !flType(uc).equals("1") ? null : coupon(uc);
            if (s == null || e == null) return fail("Your cart is empty");
            if (!"1".equals(s.s("mstoBusinessStatus"))) return fail(s.s("mstoName") + " is closed now");
            if (!(Boolean) e.get("isPay")) return fail("The minimum order at " + s.s("mstoName") + " is RM" + s.s("mstoStartPrice"));
            if ("1".equals(type) && a == null) return fail(NO_ADDRESS);
            if ("1".equals(type) && km(a.s("msadLat"), a.s("msadLng"), s.s("mstoLat"), s.s("mstoLng")) > DELIVERY_KM)
                return fail("This address is outside the delivery range of " + s.s("mstoName"));
            if (!b.s("maorMcouId").isEmpty() && (c == null || ("1".equals(c.s("mcouStatus")) && !c.s("mstoId").equals(s.s("mstoId")))
                    || ("3".equals(c.s("mcouType")) && !"1".equals(type)))) return fail("This coupon cannot be used for this order");
            BigDecimal[] fee = fees(s, type);
            BigDecimal tax = n(e.s("exciseTax")).add(fee[0].add(fee[1]).multiply(n(s.s("taxRate"))));
            BigDecimal total = ((BigDecimal) e.get("subtotal")).add(tax).add(fee[0]).add(fee[1]), disc = BigDecimal.ZERO;
            if (c != null) disc = "2".equals(c.s("mcouType")) ? total.subtract(fee[0]).multiply(BigDecimal.ONE.subtract(n(c.s("mcouDiscountRatio"))))
                    : n(c.s("mcouDiscountRatio")).min(total);
            List<R> goods = new ArrayList<>();
            for (R g : e.list("goods"))
                goods.add(g.pick("mgooId", "mgooName").with("modeGoodsNum", g.s("mcdeCount"), "mgooPrice", g.s("goodsPrice"), "price", g.s("goodsPrice")));
            made.add(r("maorUserId", u.s("museId"), "maorStoreId", s.s("mstoId"), "mstoName", s.s("mstoName"), "mstoImage", s.s("mstoImage"),
                    "distributionType", type, "payType", "", "maorDistributionType", or(b.s("maorDistributionType"), "1"),
                    "maorDistributionDay", b.s("maorDistributionDay"), "maorDinersPeople", b.s("maorDinersPeople"), "maorRemark", b.s("maorRemark"),
                    "address", a == null ? null : a.pick("msadReceiverName", "msadType", "msadMobileNo", "msadAddr", "msadLat", "msadLng"),
                    "goods", goods, "maorDisPrice", "1".equals(type) ? money(fee[0]) : "", "mstoLunchBoxFee", "3".equals(type) ? "" : money(fee[1]),
                    "exciseTax", money(tax), "mcouType", c == null ? "0" : c.s("mcouType"), "maorMcouPrice", money(disc),
                    "totalPrice", money(total.subtract(disc).max(BigDecimal.ZERO)), "maorCreateTime", now(), "maorOrderTakingTime", "", "riderId", "", "coupon", c == null ? null : uc));
        }
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), payNo = "P" + stamp + id();
        BigDecimal pay = BigDecimal.ZERO;
        List<R> data = new ArrayList<>();
        for (R o : made) {
            String oid = id();
            R uc = (R) o.remove("coupon");
            if (uc != null) uc.with("mcflType", "2", "usedOrderId", oid);
            L("orders").add(o.with("maorId", oid, "maorNo", stamp + oid, "maorPayNo", payNo));
            log(o, 1, "", "");
            L("cart").removeIf(l -> l.s("museId").equals(o.s("maorUserId")) && find("goods", "mgooId", l.s("mcdeGoodsId")).s("mstoId").equals(o.s("maorStoreId")));
            pay = pay.add(n(o.s("totalPrice")));
            data.add(o.pick("maorId", "maorNo"));
        }
        return ok(r("maorPayNo", payNo, "totalPayPrice", money(pay), "data", data), "Order submitted");
    }

    private static List<R> array(String json) {
        try {
            List<R> l = new ArrayList<>();
            for (Object x : (List<?>) plain(JsonParser.parseString(json))) l.add((R) x);
            return l;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static R orderRow(R o) {
        return o.pick("maorId", "maorNo", "maorStoreId", "maorPayNo", "mstoName", "mstoImage", "maorStatus", "maorDisPrice", "mstoLunchBoxFee",
                "exciseTax", "totalPrice", "mcouType", "maorMcouPrice", "maorCreateTime").with("distributionType", dt(o), "goods", o.list("goods"));
    }

    private static List<R> reserved(String museId) {
        List<R> l = new ArrayList<>();
        for (R o : all("orders", "maorUserId", museId, "maorDistributionType", "2"))
            if (!Arrays.asList("9", "10", "13", "15").contains(o.s("maorStatus"))) l.add(o);
        return l;
    }

    private static R[] riderAndShop(R o) {
        return new R[]{find("riders", "riderId", o.s("riderId")), find("shops", "mstoId", o.s("maorStoreId"))};
    }

    // POST /stub/orderStatus: the merchant's and rider's steps, which no app call makes.
    private static R orderStatus(R p) {
        R o = find("orders", "maorId", p.s("maorId"));
        if (o == null) return fail(NO_ORDER);
        int to = num(p.s("status"), -1), from = num(o.s("maorStatus"), 0);
        String apfr = p.s("apfrStatus");
        if (to == 15 && from == 15 && !apfr.isEmpty()) {
            log(o, 15, p.s("data"), apfr);
            return ok(orderRow(o));
        }
        if (to <= from || from == 10) return fail("Order " + o.s("maorId") + " is at status " + from + ", it cannot move to " + p.s("status"));
        R s = riderAndShop(o)[1], rider = L("riders").get(num(o.s("maorId"), 0) % L("riders").size());
        if (to >= 3 && to <= 7 && "1".equals(o.s("distributionType")) && o.s("riderId").isEmpty())
            o.with("riderId", rider.s("riderId"), "riderLat", s.s("mstoLat"), "riderLng", s.s("mstoLng"));
        if (to == 4) o.put("maorOrderTakingTime", now());
        if (!p.s("lat").isEmpty()) o.with("riderLat", p.s("lat"), "riderLng", p.s("lng"));
        rider = riderAndShop(o)[0];
        String data = p.s("data");
        if (data.isEmpty() && rider != null && (to == 3 || to == 6)) data = "Rider " + rider.s("museTrueName") + " " + rider.s("museUserName");
        if (data.isEmpty() && to == 4) data = s.s("mstoName") + " " + s.s("mstoPhone");
        log(o, to, data, to == 15 ? or(apfr, "1") : "");
        return ok(orderRow(o));
    }

    // routes

    private static Object route(String path, R p, Map<String, Raw> up, boolean html) {
        R u = find("users", "museId", p.s("museId")), o = find("orders", "maorId", p.s("maorId"));
        String museId = u == null ? "" : u.s("museId"), owner = or(p.s("maorUserId"), p.s("museId"));
        if (o != null && !owner.isEmpty() && !o.s("maorUserId").equals(owner)) o = null;
        R[] rs = o == null ? null : riderAndShop(o);
        switch (path) {
            // ---- account
            case "/app/public/account/privateKey.do": {
                String key = UUID.randomUUID().toString().replace("-", "");
                nonces.put(p.s("phone"), key);
                return ok(key);
            }
            case "/app/public/system/registerCode.do":
                if (p.s("phone").isEmpty() || !p.s("privateKey").equals(nonces.remove(p.s("phone")))) return fail("Please request a new code");
                if (find("users", "museUserName", p.s("phone")) != null) return fail(TAKEN);
                issue(p.s("phone"));
                return ok(null, "The verification code has been sent");
            case "/app/public/system/appUserRegister.do": {
                String phone = p.s("userName");
                if (find("users", "museUserName", phone) != null) return fail(TAKEN);
                if (!codeOk(phone, p.s("code"))) return fail(BAD_CODE);
                R n = newUser(phone, p.s("password"), new R()).with("inviterId", or(invites.remove(phone), ""),
                        "museNickName", "User" + phone.substring(Math.max(0, phone.length() - 4)));
                return ok(n.s("museId"), "Registered successfully");
            }
            case "/app/public/mall/thirdpartyRegister.do": {
                String key = p.s("type").equals("1") ? "museWechatId" : p.s("type").equals("2") ? "museGoogleId" : "museFacebookId";
                R n = p.s(key).isEmpty() ? null : find("users", key, p.s(key));
                if (n == null) n = newUser("", UUID.randomUUID().toString().substring(0, 12), p).with(key, p.s(key));
                // "1": the profile is completed (the 18+ question answered, ActRegisterNext), log in; "0": complete it first
                return ok(n.pick("museId", "museUserName", "museWechatId", "museGoogleId", "museFacebookId")
                        .with("musePassword", n.s("password"), "museIsRegister", n.s("museIsEighteen").isEmpty() ? "0" : "1"));
            }
            case "/app/public/mall/userLogin.do": {
                String type = or(p.s("loginType"), "1"), key = type.equals("2") ? "museWechatId" : type.equals("3") ? "museGoogleId" : "museFacebookId";
                R n;
                if (type.equals("1")) {
                    n = p.s("museUserName").isEmpty() ? null : find("users", "museUserName", p.s("museUserName"));
                    if (n == null) return fail("This phone number is not registered");
                    if (!n.s("password").equals(p.s("musePassword"))) return fail("Wrong password");
                } else if ((n = p.s(key).isEmpty() ? null : find("users", key, p.s(key))) == null) return fail("This account is not registered");
                n.put("museOnlineTag", UUID.randomUUID().toString());
                return ok(userView(n), "Login successful");
            }
            case "/app/public/account/sendForgetCode.do":
                if (p.s("phone").isEmpty() || find("users", "museUserName", p.s("phone")) == null) return fail("This phone number is not registered");
                issue(p.s("phone"));
                return ok(null, "The verification code has been sent");
            case "/app/public/account/doForget.do": {
                R n = find("users", "museUserName", p.s("userName"));
                if (n == null || p.s("userName").isEmpty()) return fail("This phone number is not registered");
                if (!codeOk(p.s("userName"), p.s("code"))) return fail(BAD_CODE);
                n.put("password", p.s("password"));
                return ok(null, "Your password has been reset");
            }
            case "/app/public/mall/updateMemberUser.do":
                // after a WeChat/Google/Facebook sign-in ActLogin keeps the account's social id as the user id, and ActRegisterNext sends it
                for (String k : new String[]{"museWechatId", "museGoogleId", "museFacebookId"})
                    if (u == null && !p.s("museId").isEmpty()) u = find("users", k, p.s("museId"));
                if (u == null) return fail(LOGIN);
                if (!p.s("museEmail").isEmpty() && !p.s("museEmail").equals(u.s("museEmail")) && !codeOk(p.s("museEmail"), p.s("code")))
                    return fail(BAD_CODE);
                for (String k : new String[]{"museTrueName", "museEmail", "museImage", "museNickName", "museLanguageType", "museIsEighteen",
                        "museIsMuslim", "museSex", "museAge"}) if (!p.s(k).isEmpty()) u.put(k, p.s(k));
                return ok(null, "Saved successfully");
            case "/app/public/user/userCenterData.do":
                return u == null ? fail(LOGIN) : ok(userView(u));
            case "/app/public/user/sendEmailCode.do":
                issue(p.s("emailPath"));
                return ok(null, "The verification code has been sent to your e-mail");
            case "/app/private/mall/updateEmail.do":
                if ((u = session(p)) == null) return fail(EXPIRED);
                if (!codeOk(p.s("museEmail"), p.s("code"))) return fail(BAD_CODE);
                u.put("museEmail", p.s("museEmail"));
                return ok(null, "Your e-mail has been changed");
            case "/app/private/mall/updatePhone.do": {
                if ((u = session(p)) == null) return fail(EXPIRED);
                R other = find("users", "museUserName", p.s("museUserName"));
                if (other != null && other != u) return fail(TAKEN);
                if (p.s("museUserName").isEmpty() || !codeOk(p.s("museUserName"), p.s("code"))) return fail(BAD_CODE);
                u.put("museUserName", p.s("museUserName"));
                return ok(null, "Your phone number has been changed");
            }
            case "/app/private/mall/updateUserPassword.do":
                if ((u = session(p)) == null) return fail(EXPIRED);
                if (!u.s("password").equals(p.s("musePwd"))) return fail("Wrong password");
                u.put("password", p.s("newPwd"));
                return ok(r("musePwd", p.s("newPwd")), "Your password has been changed");
            case "/app/private/mall/setupLlanguage.do":
                if ((u = session(p)) == null) return fail(EXPIRED);
                if (!p.s("museLanguageType").isEmpty()) u.put("museLanguageType", p.s("museLanguageType"));
                return ok(null, "Saved successfully");
            case "/app/public/user/uploadToken.do":
                if (u == null) return fail(LOGIN);
                u.put("pushToken", p.s("token"));
                return ok(null);
            case "/app/private/feedBack/saveFeedBace.do":
                if ((u = session(p)) == null) return fail(EXPIRED);
                L("feedback").add(p.pick("museId", "content", "devicetype", "phone").with("createTime", now()));
                return ok(null, "Thank you for your feedback");
            case "/app/public/user/inviterCount.do":
                return ok(null, museId.isEmpty() ? "0" : String.valueOf(all("users", "inviterId", museId).size()));
            case "/app/public/user/couponCount.do":
                int unused = 0;
                for (R uc : all("userCoupons", "museId", museId)) if (flType(uc).equals("1")) unused++;
                return ok(null, String.valueOf(unused));
            case "/app/public/user/obtainVerificationCode.do":
                issue(p.s("phone"));
                return ok(null, "The verification code has been sent");
            case "/app/public/user/saveAddressExtend.do":
                if ((u = find("users", "museId", p.s("msaeUserId"))) == null) return fail(LOGIN);
                if (!codeOk(p.s("msaeMobileNo"), p.s("code"))) return fail(BAD_CODE);
                u.put("bindPhone", p.s("msaeMobileNo"));
                return ok(r("msaeMobileNo", p.s("msaeMobileNo")), "Saved successfully");
            case "/app/public/user/obtainUserBinding.do":
                return (u = find("users", "museId", p.s("userId"))) == null ? fail(LOGIN) : ok(r("phone", u.s("bindPhone")));

            // ---- home and shops
            case "/app/public/user/userSideIndex.do": {
                List<R> types = new ArrayList<>(), brands = new ArrayList<>();
                for (R ty : all("types", "parentId", ""))
                    types.add(ty.pick("mbtyId", "mbtyIcon").with("mbtyLevel", "1", "businessTypeName", ty.s("mbtyName")));
                for (R s : all("shops", "mstoIsRecommendBrand", "1")) brands.add(s.pick("mstoId", "mstoImage", "mstoName"));
                return ok(r("banner", L("banners"), "businessType", types, "recommendBrand", brands,
                        "messageNumber", String.valueOf(museId.isEmpty() ? 0 : all("messages", "museId", museId, "isRead", "1").size())));
            }
            case "/app/public/user/recommendShop.do":
                return shopPage(all("shops", "recommended", "1"), p, "2");
            case "/app/public/user/recommendBrand.do":
                return shopPage(all("shops", "mstoIsRecommendBrand", "1"), p, p.s("queryType"));
            case "/app/public/user/queryShopList.do":
                return shopPage(L("shops"), p, p.s("queryType"));
            case "/app/public/user/search.do": {
                String k = p.s("keyword").toLowerCase();
                List<R> hits = new ArrayList<>();
                for (R s : L("shops")) {
                    boolean hit = s.s("mstoName").toLowerCase().contains(k);
                    for (R g : all("goods", "mstoId", s.s("mstoId"))) hit |= g.s("mgooName").toLowerCase().contains(k);
                    if (hit) hits.add(s);
                }
                return shopPage(hits, p, p.s("queryType"));
            }
            case "/app/public/user/shopList.do": {
                List<R> hits = new ArrayList<>();
                for (R s : L("shops")) {
                    List<?> types = s.list("types");
                    if (types.contains(p.s("shopTypeId")) && (p.s("shopType").isEmpty() || types.contains(p.s("shopType")))) hits.add(s);
                }
                return shopPage(hits, p, p.s("choiceType"));
            }
            case "/app/public/obtainSubtype.do": {
                List<R> l = new ArrayList<>();
                for (R ty : all("types", "parentId", p.s("typeId"))) l.add(ty.pick("mbtyId", "mbtyName"));
                return ok(l);
            }
            case "/app/public/user/byIdQueryShop.do": {
                R s = find("shops", "mstoId", p.s("mstoId"));
                if (s == null) return fail("This shop does not exist");
                R fav = find("favs", "mcstUserId", museId, "mcstStoreId", s.s("mstoId"));
                List<R> types = new ArrayList<>();
                for (R ty : s.list("goodTypes")) {
                    List<R> goods = new ArrayList<>();
                    for (R g : all("goods", "mgtyId", ty.s("mgtyId"))) goods.add(goodsView(g, museId));
                    types.add(ty.pick("mgtyId", "mgtyName").with("goods", goods));
                }
                return ok(card(s, at(p)).with("isCollection", fav == null ? "0" : "1", "mcstId", fav == null ? "" : fav.s("mcstId"), "goodTypes", types));
            }
            case "/app/public/user/searchShopGood.do": {
                String k = p.s("keyword").toLowerCase();
                List<R> l = new ArrayList<>();
                for (R g : all("goods", "mstoId", p.s("mstoId")))
                    if (g.s("mgooName").toLowerCase().contains(k) != p.s("type").equals("2")) l.add(goodsView(g, museId));
                return ok(l);
            }
            case "/app/public/user/queryGoodsDetails.do": {
                R g = find("goods", "mgooId", p.s("mgooId"));
                return g == null ? fail("This item does not exist") : ok(goodsView(g, museId));
            }
            case "/app/public/user/queryGoodsCommentList.do":
                return comments(all("goodsComments", "mgcoGoodsId", p.s("mgooId")), p, "mgcoGoodsContentTime", "mgcoLevel", "mgcoGoodsContent", "mgreReplyContent");
            case "/app/public/user/queryShopCommentList.do":
                return comments(all("shopComments", "mstoId", p.s("mstoId")), p, "mocoCreateTime", "mocoStoreScore", "mocoSellerContent",
                        "mallOrderComment", "mocoSellerImage");
            case "/app/public/user/totalShopScore.do": {
                List<R> cs = all("shopComments", "mstoId", p.s("mstoId"));
                return ok(r("storeScore", avg(cs, "mocoStoreScore", "0"), "distributionScore", avg(cs, "mocoDistributionScore", "0")));
            }
            case "/app/public/user/addCollection.do": {
                if ((u = find("users", "museId", p.s("mcstUserId"))) == null) return fail(LOGIN);
                R fav = find("favs", "mcstUserId", u.s("museId"), "mcstStoreId", p.s("mcstStoreId"));
                if (p.s("type").equals("2")) {
                    if (fav != null) L("favs").remove(fav);
                    return ok("", "Removed from favourites");
                }
                if (find("shops", "mstoId", p.s("mcstStoreId")) == null) return fail("This shop does not exist");
                if (fav == null) L("favs").add(fav = r("mcstId", id(), "mcstUserId", u.s("museId"), "mcstStoreId", p.s("mcstStoreId")));
                return ok(fav.s("mcstId"), "Added to favourites");
            }
            case "/app/public/user/collectionList.do": {
                if (u == null) return fail(LOGIN);
                List<R> l = new ArrayList<>();
                for (R f : all("favs", "mcstUserId", museId)) l.add(card(find("shops", "mstoId", f.s("mcstStoreId")), at(p)));
                return ok(paged(l, p, "pageLength", "data", false));
            }

            // ---- cart
            case "/app/public/userCart/cartList.do":
                return ok(cartResult(cartByShop(museId)));
            case "/app/public/userCart/addCart.do": {
                if (u == null) return fail(LOGIN);
                R g = find("goods", "mgooId", p.s("mcdeGoodsId"));
                if (g == null) return fail("This item does not exist");
                if (!"1".equals(find("shops", "mstoId", g.s("mstoId")).s("mstoBusinessStatus"))) return fail("The shop is closed now");
                if ("1".equals(g.s("mgooIsStopSale"))) return fail("This item is sold out");
                R line = find("cart", "museId", museId, "mcdeGoodsId", g.s("mgooId"));
                int count = num(p.s("mcdeCount"), 1);
                if (count <= 0) { L("cart").remove(line); return ok(null); }
                if (line == null) L("cart").add(line = r("mcdeId", id(), "museId", museId, "mcdeGoodsId", g.s("mgooId")));
                line.with("mcdeCount", String.valueOf(count), "mcdeMgspId", or(p.s("mcdeMgspId"), line.s("mcdeMgspId")));
                return ok(null, "Added to cart");
            }
            case "/app/public/userCart/addOrDelCart.do": {
                R line = find("cart", "mcdeId", p.s("mcdeId"));
                if (line == null) return fail("This item is no longer in your cart");
                int count = num(p.s("mcdeCount"), 0);
                if (count <= 0) L("cart").remove(line);
                else line.put("mcdeCount", String.valueOf(count));
                return ok(null);
            }
            case "/app/public/userCart/delCart.do":
                if (p.s("type").equals("1")) {
                    if (u == null) return fail(LOGIN);
                    L("cart").removeAll(all("cart", "museId", museId));
                } else L("cart").removeAll(all("cart", "mcdeId", p.s("mcdeId")));
                return ok(null, "Cart cleared");

            // ---- addresses
            case "/app/public/user/addressList.do":
                return u == null ? fail(LOGIN) : ok(all("addresses", "msadUserId", museId));
            case "/app/public/user/addressDetails.do": {
                R a = find("addresses", "msadId", p.s("msadId"));
                return a == null ? fail("This address does not exist") : ok(a);
            }
            case "/app/public/user/saveAddress.do":
            case "/app/public/user/updateAddress.do": {
                boolean add = path.endsWith("saveAddress.do");
                R a = add ? null : find("addresses", "msadId", p.s("msadId"));
                if (add && (u = find("users", "museId", p.s("msadUserId"))) == null) return fail(LOGIN);
                if (!add && a == null) return fail("This address does not exist");
                if (add) L("addresses").add(a = r("msadId", id(), "msadUserId", u.s("museId"),
                        "msadIsDefault", all("addresses", "msadUserId", u.s("museId")).isEmpty() ? "1" : "0"));
                for (String k : new String[]{"msadReceiverName", "msadMobileNo", "msadAddr", "msadDoorNo", "msadType", "msadRoadName",
                        "msadPostalNo", "msadAreaValue", "msadLat", "msadLng", "msadIsDefault"}) if (!p.s(k).isEmpty()) a.put(k, p.s(k));
                if ("1".equals(p.s("msadIsDefault")))
                    for (R x : all("addresses", "msadUserId", a.s("msadUserId"))) if (x != a) x.put("msadIsDefault", "0");
                return ok(null, add ? "Address saved" : "Address updated");
            }
            case "/app/public/user/delAddress.do": {
                R a = find("addresses", "msadId", p.s("msadId"));
                if (a == null) return fail("This address does not exist");
                L("addresses").remove(a);
                return ok(null, "Address deleted");
            }
            case "/app/public/user/defaultAddress.do":
                return u == null ? fail(LOGIN) : ok(find("addresses", "msadUserId", museId, "msadIsDefault", "1"));

            // ---- checkout and payment
            case "/app/public/userOrder/queryConfirmOrder.do":
                return u == null ? fail(LOGIN) : ok(cartResult(cartByShop(museId)));
            case "/app/public/user/queryDispatchingTime.do": {
                R s = find("shops", "mstoId", p.s("mstoId")), a = find("addresses", "msadId", p.s("msadId"));
                if (s == null) return fail("This shop does not exist");
                String type = or(p.s("type"), "1");
                if (type.equals("1") && a == null) return fail(NO_ADDRESS);
                BigDecimal[] fee = fees(s, type);
                boolean far = type.equals("1") && km(a.s("msadLat"), a.s("msadLng"), s.s("mstoLat"), s.s("mstoLng")) > DELIVERY_KM;
                return ok(r("type", type, "isDispatching", far ? "1" : "0", "distributionTime", s.s("deliveryTime"),
                        "mstoDeliveryPrice", money(fee[0]), "mstoLunchBoxFee", money(fee[1]),
                        "exciseTax", money(fee[0].add(fee[1]).multiply(n(s.s("taxRate"))))));
            }
            case "/app/public/coupon/findMcouCode.do": {
                if (u == null) return fail(LOGIN);
                R uc = find("userCoupons", "museId", museId, "mcouCode", p.s("mcouCode").trim().toUpperCase());
                if (uc == null || !flType(uc).equals("1")) return fail(uc != null && flType(uc).equals("3") ? "This coupon has expired" : "Invalid coupon code");
                R c = coupon(uc);
                if ("1".equals(c.s("mcouStatus")) && !Arrays.asList(p.s("mstoIds").split(",")).contains(c.s("mstoId")))
                    return fail("This coupon cannot be used at these shops");
                return ok(r("mcouId", c.s("mcouId"), "mcouCode", uc.s("mcouCode"), "mcouType", num(c.s("mcouType"), 0),
                        "mcouDiscountRatio", c.s("mcouDiscountRatio"), "mstoId", "1".equals(c.s("mcouStatus")) ? c.s("mstoId") : "",
                        "disPrice", p.s("disprice")));
            }
            case "/app/public/userOrder/addOrder.do":
                return addOrder(p);
            case "/app/public/savePayOrder.do": {
                List<R> os = new ArrayList<>();
                for (String id : p.s("maorId").split("-")) {
                    R x = find("orders", "maorId", id);
                    if (x == null) return fail(NO_ORDER);
                    if (!x.s("maorStatus").equals("1")) return fail("This order has already been paid or closed");
                    os.add(x);
                }
                for (R x : os) {
                    x.put("payType", "cod");
                    log(x, 2, "", "");
                }
                return ok(null, "Order submitted, please pay the rider on delivery");
            }
            case "/app/public/userOrder/payCallback.do":
            case "/app/public/userOrder/paySuccess.do": {
                List<String> ids = new ArrayList<>();
                if (path.endsWith("paySuccess.do")) {
                    List<R> orders = array(p.s("orders"));
                    for (R x : orders == null ? new ArrayList<R>() : orders) ids.add(x.s("maorId"));
                } else if (p.s("TxnStatus").equals("0")) {
                    for (R x : all("orders", "maorPayNo", p.s("Param6"))) ids.add(x.s("maorId"));
                    if (ids.isEmpty()) ids.add(p.s("Param6"));
                }
                int paid = 0;
                for (String id : ids) {
                    R x = find("orders", "maorId", id);
                    if (x != null && x.s("maorStatus").equals("1")) {
                        x.with("payType", "online", "txnId", p.s("TxnID"));
                        log(x, 2, "", "");
                        paid++;
                    }
                }
                String msg = paid > 0 ? "Payment successful" : ids.isEmpty() ? "Payment failed" : "No unpaid order found";
                if (html) return html(msg, "<p>" + esc(msg) + "</p><p>" + esc(p.s("Param6")) + "</p>");
                return paid > 0 ? ok(null, msg) : fail(msg);
            }
            case "/app/public/userOrder/newPush.do":
                return ok(null);

            // ---- orders
            case "/app/public/userOrder/orderList.do":
            case "/app/public/userOrder/reserveOrderList.do": {
                if (u == null) return fail(LOGIN);
                List<R> l = new ArrayList<>();
                for (R x : path.endsWith("/orderList.do") ? all("orders", "maorUserId", museId) : reserved(museId)) l.add(0, orderRow(x));
                return ok(paged(l, p, "totalPage", "data", true));
            }
            case "/app/public/userOrder/reserveCount.do":
                return ok(String.valueOf(reserved(museId).size()));
            case "/app/public/user/userOrder/currentOrderDetails.do": {
                if (o == null) return fail(NO_ORDER);
                R rider = rs[0];
                String pay = o.s("payType").equals("cod") ? "Cash on delivery" : o.s("payType").equals("online") ? "Online payment" : "Unpaid";
                R clerk = rider == null ? null : rider.pick("museTrueName", "museSex", "museUserName")
                        .with("museDisUserScore", avg(all("shopComments", "riderId", rider.s("riderId")), "mocoDistributionScore", rider.s("score")));
                return ok(r("orderData", o.pick("maorNo", "maorStatus", "maorCreateTime").with("maorPayType", pay),
                        "distribution", o.pick("maorDinersPeople", "maorRemark").with("distributionType", dt(o), "maorDistributionTime", o.s("maorDistributionDay")),
                        "msadAddr", o.get("address"), "deliveryClerk", clerk,
                        "orderDetailed", o.pick("mstoImage", "mstoName", "mstoLunchBoxFee", "maorDisPrice"), "goods", o.list("goods"),
                        "mcouType", o.s("mcouType"), "maorMcouPrice", o.s("maorMcouPrice"), "excisePrice", o.s("exciseTax"), "totalPrice", o.s("totalPrice")));
            }
            case "/app/public/userOrder/orderState.do": {
                if (o == null) return fail(NO_ORDER);
                R a = o.get("address") == null ? r("msadLat", rs[1].s("mstoLat"), "msadLng", rs[1].s("mstoLng")) : (R) o.get("address");
                boolean moving = rs[0] != null && num(o.s("maorStatus"), 0) >= 3 && num(o.s("maorStatus"), 0) <= 7;
                return ok(r("lat", moving ? o.s("riderLat") : rs[1].s("mstoLat"), "lng", moving ? o.s("riderLng") : rs[1].s("mstoLng"),
                        "userLat", a.s("msadLat"), "userLng", a.s("msadLng"), "data", o.list("log")));
            }
            case "/app/public/userOrder/disTime.do": {
                if (o == null) return fail(NO_ORDER);
                int st = num(o.s("maorStatus"), 0);
                List<R> log = o.list("log");
                boolean going = st >= 2 && st <= 7;
                return ok(r("data", going ? "" : log.get(log.size() - 1).s("content"), "maorOrderTakingTime", or(o.s("maorOrderTakingTime"), o.s("maorCreateTime")),
                        "disTime", rs[1].s("deliveryTime"),
                        "arrivalTime", going && o.s("maorDistributionType").equals("2") ? o.s("maorDistributionDay") : ""));
            }
            case "/app/public/userOrder/cancel.do": {
                if (o == null) return fail(NO_ORDER);
                if (!o.s("maorStatus").equals("1")) return fail("This order can no longer be cancelled");
                R uc = find("userCoupons", "usedOrderId", o.s("maorId"));
                if (uc != null) uc.with("mcflType", "1", "usedOrderId", "");
                log(o, 10, "", "");
                return ok("", "Order cancelled");
            }
            case "/app/public/userOrder/cancelOrder.do": {
                if (o == null) return fail(NO_ORDER);
                List<R> log = o.list("log");
                boolean again = o.s("maorStatus").equals("15") && log.get(log.size() - 1).s("apfrStatus").equals("2");
                if (!Arrays.asList("2", "12", "14").contains(o.s("maorStatus")) && !again) return fail("A refund cannot be requested for this order");
                o.put("refund", p.pick("apfrAccountNumber", "apfrName", "apfrBankName", "apfrMuseNumber").with("createTime", now()));
                log(o, 15, "", "1");
                return ok(null, "Your refund request has been submitted");
            }
            case "/app/public/userOrder/confirmReceipt.do": {
                if (o == null) return fail(NO_ORDER);
                if (!o.s("maorStatus").equals("7")) return fail("This order has not been delivered yet");
                log(o, 8, "", "");
                return ok(null, "Receipt confirmed, enjoy your meal");
            }

            // ---- reviews
            case "/app/public/userOrder/queryCommentDet.do": {
                if (o == null) return fail(NO_ORDER);
                List<R> goods = new ArrayList<>();
                for (R g : o.list("goods"))
                    if (find(goods, "mgooId", g.s("mgooId")) == null) goods.add(g.pick("mgooId", "mgooName").with("mgcoOrderId", o.s("maorId")));
                return ok(r("mstoId", o.s("maorStoreId"), "mstoImage", o.s("mstoImage"), "mstoName", o.s("mstoName"),
                        "distributionType", o.s("distributionType"), "goods", goods));
            }
            case "/app/public/userOrder/addGoodsComment.do": {
                List<R> items = array(p.s("jsonArray"));
                if (items == null) return fail("Invalid review data");
                for (R c : items) {
                    R x = find("orders", "maorId", c.s("mgcoOrderId"));
                    if (x == null || !x.s("maorStatus").equals("8") || find(x.list("goods"), "mgooId", c.s("mgcoGoodsId")) == null)
                        return fail("This order cannot be reviewed");
                    c.with("museId", x.s("maorUserId"), "mgcoGoodsContent", c.s("mocoSellerContent"), "mgcoGoodsContentTime", now(), "mgreReplyContent", "");
                }
                L("goodsComments").addAll(items);
                return ok(null);
            }
            case "/app/public/userOrder/addShopComment.do": {
                R x = find("orders", "maorId", p.s("mocoOrderId"));
                if (x == null || !x.s("maorStatus").equals("8")) return fail("This order cannot be reviewed");
                L("shopComments").add(p.pick("mocoDistributionScore", "mocoStoreScore", "mocoSellerContent", "mocoSellerImage",
                        "mocoDisSellerContent", "mocoDisSellerImage").with("mocoId", id(), "mocoOrderId", x.s("maorId"), "museId", x.s("maorUserId"),
                        "mstoId", x.s("maorStoreId"), "riderId", x.s("riderId"), "mallOrderComment", "", "mocoCreateTime", now()));
                log(x, 9, "", "");
                return ok(null, "Thank you for your review");
            }

            // ---- coupons
            case "/app/public/coupon/findCouponFlow.do": {
                if (u == null) return fail(LOGIN);
                List<R> l = new ArrayList<>();
                for (R uc : all("userCoupons", "museId", museId))
                    l.add(0, couponView(coupon(uc)).with("mcflId", uc.s("mcflId"), "mcflType", flType(uc), "mcouCode", uc.s("mcouCode")));
                return ok(r("pageLength", 1, "list", l));
            }
            case "/app/public/coupon/findUnreceivedCoupon.do": {
                List<R> l = new ArrayList<>();
                for (R c : L("coupons"))
                    if (c.s("mcouValidityTime").compareTo(today()) >= 0
                            && find("userCoupons", "museId", museId, "mcouId", c.s("mcouId")) == null) l.add(couponView(c));
                return ok(r("list", l));
            }
            case "/app/public/coupon/saveReceiveCoupon.do": {
                if (u == null) return fail(LOGIN);
                R c = find("coupons", "mcouId", p.s("mcouId"));
                if (c == null) return fail("This coupon does not exist");
                if (c.s("mcouValidityTime").compareTo(today()) < 0) return fail("This coupon has expired");
                if (find("userCoupons", "museId", museId, "mcouId", c.s("mcouId")) != null) return fail("You have already claimed this coupon");
                L("userCoupons").add(r("mcflId", id(), "museId", museId, "mcouId", c.s("mcouId"), "mcflType", "1",
                        "mcouCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase()));
                return ok(null, "Coupon claimed");
            }

            // ---- messages, help, about, version
            case "/app/private/messAge/queryMessage.do": {
                if ((u = session(p)) == null) return fail(EXPIRED);
                List<R> l = new ArrayList<>();
                for (R m : all("messages", "museId", museId)) l.add(0, m.pick("mmeId", "title", "content", "createTime", "isRead"));
                return ok(paged(l, p, "totalPage", "list", false));
            }
            case "/app/public/messAge/queryMessAgeById.do": {
                R m = find("messages", "mmeId", p.s("mmmeId"));
                if (m == null) return fail("This message does not exist");
                m.put("isRead", "2");
                return ok(m.pick("title", "content", "createTime"));
            }
            case "/app/public/user/queryHelp.do":
                return ok(L("help"));
            case "/app/public/user/helpDetails.do": {
                R h = find("help", "shceId", p.s("shceId"));
                return h == null ? fail("This article does not exist") : ok(h);
            }
            case "/app/public/about/findAboutUs.do":
                return ok(seed.get("aboutUs"));
            case "/app/public/user/versionUpdte.do":
                return ok(seed.get("version"));

            // ---- files and pages
            case "/common/file/uploadUEImg.do": {
                Raw f = up.get("image");
                if (f == null) return r("state", "No file was uploaded");
                String original = f.type.substring(0, f.type.indexOf('|')), ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".png";
                String title = "upload/" + System.currentTimeMillis() + id() + ext;
                files.put(title, new Raw(f.type.substring(f.type.indexOf('|') + 1), f.bytes));
                return r("state", "SUCCESS", "title", title, "url", title, "original", original, "type", ext, "size", f.bytes.length);
            }
            case "/common/file/download.do": {
                Raw f = files.get(p.s("storeFileName"));
                if (f != null) return f;
                R images = (R) seed.get("images");
                return new Raw("image/png", Base64.getDecoder().decode(images.s(images.containsKey(p.s("storeFileName")) ? p.s("storeFileName") : "default")));
            }
            case "/app/public/googleMap.do": {
                double d = km(p.s("oneLat"), p.s("oneLng"), p.s("twoLat"), p.s("twoLng"));
                return html("Rider position", "<p>Rider: " + esc(p.s("oneLat") + ", " + p.s("oneLng")) + "</p><p>You: " + esc(p.s("twoLat") + ", "
                        + p.s("twoLng")) + "</p><p>" + String.format(Locale.ROOT, "%.1f km", d) + "</p>");
            }
            case "/app/public/user/spread.do": {
                R inviter = find("users", "museId", p.s("museId"));
                if (inviter == null) return html("Takeout", "<p>Order food from the best shops in Johor Bahru.</p>");
                if (!p.s("phone").isEmpty()) invites.put(p.s("phone"), inviter.s("museId"));
                return html(esc(inviter.s("museNickName")) + " invites you to Takeout", !p.s("phone").isEmpty()
                        ? "<p>Register in the Takeout app with " + esc(p.s("phone")) + ".</p>" : "<form method=\"post\"><input type=\"hidden\" name=\"museId\" value=\""
                        + inviter.s("museId") + "\"><input name=\"phone\" type=\"tel\"><button>Join</button></form>");
            }
            case "/stub/orderStatus":
                return orderStatus(p);
            default:
                return null;
        }
    }
}
