// Stands in for the taxi company's API server (endpoints E1-E11 of the app), over the seed data in stubs/server/seed.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public final class Server {
    /** How long an SMS code is valid, and how long three wrong codes block a device (tests may shorten them). */
    public volatile long codeTtlMillis = 5 * 60_000, blockMillis = 15 * 60_000;

    private static final class Device { String code, fbToken; long sentAt, blockedUntil; int wrong; boolean authorized; }

    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    private static final String JSON = "application/json; charset=utf-8";
    private final HttpServer http;
    private final String token, domain, api, bucket, bucketUrl, vip, gdpr, gdpr2;
    private final long t0 = System.currentTimeMillis();
    private final SecureRandom rnd = new SecureRandom();
    private final Map<Object, Map<String, Object>> drivers = new HashMap<>();
    private final Map<String, Map<String, Object>> clients = new HashMap<>();
    private final List<Map<String, Object>> products, vouchers;
    private final Set<String> photos = new HashSet<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();

    public static Server start() throws IOException { return start("src/main/assets/settings.txt", "stubs/server/seed.json"); }

    public static Server start(String settingsPath, String seedPath) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(Paths.get(settingsPath), StandardCharsets.UTF_8)) { p.load(r); }
        Server s = new Server(p, (Map<String, Object>) Json.parse(Files.readString(Paths.get(seedPath))));
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        Server s = args.length > 1 ? start(args[0], args[1]) : start();
        System.out.println("Taxi API stand-in listening on port " + s.port());
    }

    private Server(Properties p, Map<String, Object> seed) throws IOException {
        token = p.getProperty("ApiToken");
        domain = p.getProperty("DomainShort");
        URI link = URI.create(p.getProperty("ServerLink"));
        api = link.getPath();
        bucketUrl = p.getProperty("ApiBucket");
        bucket = URI.create(bucketUrl).getPath() + domain + "/";
        vip = URI.create(p.getProperty("VipUrl")).getPath();
        gdpr = URI.create(p.getProperty("GdprUrl")).getPath();
        gdpr2 = URI.create(p.getProperty("GdprUrl2")).getPath();
        for (Map<String, Object> d : (List<Map<String, Object>>) seed.get("drivers")) {
            drivers.put(d.get("id"), d);
            photos.add((String) d.get("photo"));
            photos.add((String) d.get("carPhoto"));
        }
        for (Map<String, Object> c : (List<Map<String, Object>>) seed.get("clients")) {
            clients.put((String) c.get("phone"), c);
            photos.add((String) c.get("photo"));
        }
        products = (List<Map<String, Object>>) seed.get("products");
        for (Map<String, Object> pr : products) photos.add((String) pr.get("photo"));
        vouchers = (List<Map<String, Object>>) seed.get("vouchers");
        http = HttpServer.create(new InetSocketAddress(link.getHost(), link.getPort()), 0);
        http.createContext("/", this::handle);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    // ---- test hooks ----
    public synchronized String fbToken(String phone, String guid) { return dev(phone, guid).fbToken; }

    public synchronized String lastSms(String phone) { return lastSms.get(phone); }

    public synchronized boolean isAuthorized(String phone, String guid) { return dev(phone, guid).authorized; }

    public synchronized void authorize(String phone, String guid) { dev(phone, guid).authorized = true; }

    /** Gives the client n copies of the ride with that id (new id and enigma, no review), with the keys and values kv put in; returns them. */
    public synchronized List<Map<String, Object>> addRides(String phone, Object id, int n, Object... kv) {
        Map<String, Object> like = null;
        long max = 0;
        for (Map<String, Object> c : clients.values())
            for (Map<String, Object> r : rides(c)) {
                if (same(r.get("id"), String.valueOf(id))) like = r;
                max = Math.max(max, num(r.get("id")));
            }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            Map<String, Object> r = (Map<String, Object>) Json.parse(Json.write(like));
            r.remove("review");
            r.putAll(map(kv));
            r.putAll(map("id", ++max, "enigma", Long.toString(rnd.nextLong() >>> 1, 36)));
            rides(phone).add(r);
            out.add(r);
        }
        return out;
    }

    /** Replaces the domain's products (E6); returns the previous ones. */
    public synchronized List<Map<String, Object>> products(List<Map<String, Object>> list) {
        List<Map<String, Object>> old = new ArrayList<>(products);
        products.clear();
        products.addAll(list);
        return old;
    }

    // ---- HTTP ----
    private void handle(HttpExchange x) throws IOException {
        int status = 200;
        String type = JSON;
        byte[] out;
        try {
            String path = x.getRequestURI().getPath();
            Object r;
            synchronized (this) {
                if (x.getRequestMethod().equals("POST") && path.startsWith(api)) {
                    String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    r = api(path.substring(api.length()), (Map<String, Object>) Json.parse(body));
                } else if (x.getRequestMethod().equals("GET")) {
                    r = get(path);
                    type = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                } else throw new Fail(404, "not found");
            }
            out = r instanceof byte[] ? (byte[]) r : (r instanceof String ? (String) r : Json.write(r)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = e instanceof Fail ? ((Fail) e).status : 400;
            type = JSON;
            out = Json.write(res(false, "message", e instanceof Fail ? e.getMessage() : "bad request: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream o = x.getResponseBody()) { o.write(out); }
    }

    private Object api(String ep, Map<String, Object> q) {
        long now = System.currentTimeMillis();
        switch (ep) {
            case "Api/UpdateFireBaseToken": {
                check(q, "ApiToken", "DomainShort");
                dev(s(q, "kliTel"), s(q, "devAppGUID")).fbToken = s(q, "FbToken");
                return res(true);
            }
            case "Api/sendAutSMS": {
                check(q, "ApiToken", "DomainShort");
                String phone = s(q, "kliTel");
                Device d = dev(phone, s(q, "devAppGUID"));
                if (!q.containsKey("devTyp")) throw new Fail(400, "missing devTyp");
                d.fbToken = s(q, "FbToken");
                if (now < d.blockedUntil) return res(false, "message", "Blocked");
                d.code = String.format("%06d", rnd.nextInt(1_000_000));
                d.sentAt = now;
                lastSms.put(phone, d.code);
                System.out.println("SMS to " + phone + ": " + d.code);
                return res(true);
            }
            case "api/Autorize": {
                check(q, "ApiToken", "DomainShort");
                Device d = dev(s(q, "kliTel"), s(q, "devAppGUID"));
                String kod = s(q, "devKod").trim(), r;
                if (now < d.blockedUntil) r = "Blocked";
                else if (d.code != null && now - d.sentAt > codeTtlMillis) r = "kodVyprsel";
                else if (kod.equals(d.code)) { r = "Autorized"; d.authorized = true; d.code = null; d.wrong = 0; }
                else if (++d.wrong >= 3) { r = "Blocked"; d.blockedUntil = now + blockMillis; d.wrong = 0; d.code = null; }
                else r = "neplatnyKod";
                return map("result", r);
            }
            case "Api2/GetHistory":
            case "Api2/GetMyRides": {
                check(q, "ApiToken", "DomainShort");
                String phone = s(q, "ClientPhone");
                if (!dev(phone, s(q, "DevAppGUID")).authorized) return res(false, "message", "Phone number not authorized");
                boolean hist = ep.endsWith("History");
                Object t = q.get("MyRidesType");
                int typ = t == null ? 0 : ((Number) t).intValue();
                List<Map<String, Object>> rides = new ArrayList<>();
                for (Map<String, Object> r : rides(phone)) {
                    boolean done = cancelled(r) || r.get("end") != null, started = r.get("start") != null;
                    if (hist ? done : !done && (typ == 1 ? started : typ != 2 || !started)) rides.add(r);
                }
                rides.sort(Comparator.comparingLong(r -> ((Number) r.get(hist ? "ordered" : "pickup")).longValue() * (hist ? -1 : 1)));
                List<Object> data = new ArrayList<>();
                for (Map<String, Object> r : rides) data.add(ride(r));
                return res(true, "data", data);
            }
            case "Api2/GetProducts": {
                check(q, "ApiToken", "DomainShort");
                s(q, "DevAppGUID");
                List<Object> data = new ArrayList<>();
                for (Map<String, Object> p : products)
                    data.add(map("guid", p.get("guid"), "name", p.get("name"), "photo", photo(p.get("photo")), "tarifs", p.get("tarifs")));
                return res(true, "data", data);
            }
            case "Api2/GetClientVoucherData": {
                check(q, "apiToken", "domainShort");
                String phone = s(q, "ClientPhone");
                if (!dev(phone, s(q, "DevAppGuid")).authorized) return res(false, "message", "Phone number not authorized");
                Map<String, Object> c = client(phone);
                return res(true, "data", map("rewardPoints", c.get("rewardPoints"), "voucher", c.get("voucher"), "vouchersValues", vouchers));
            }
            case "Api2/ClientChangePointsForVoucher": {
                check(q, "apiToken", "domainShort");
                String phone = s(q, "ClientPhone"), id = s(q, "VoucherId");
                if (!dev(phone, s(q, "DevAppGuid")).authorized) return map("data", false, "message", "Phone number not authorized");
                Map<String, Object> c = client(phone);
                for (Map<String, Object> v : vouchers) {
                    if (!same(v.get("id"), id)) continue;
                    long points = num(c.get("rewardPoints")), cost = num(v.get("pointsCost"));
                    if (points < cost) return map("data", false, "message", "Not enough points for this voucher.");
                    c.put("rewardPoints", points - cost);
                    c.put("voucher", num(c.get("voucher")) + num(v.get("voucherValue")));
                    return map("data", true, "message", "");
                }
                return map("data", false, "message", "Unknown voucher.");
            }
            case "Api2/GetRideDetails": {
                check(q, "apiToken", "domainShort");
                String phone = s(q, "ClientPhone"), enigma = s(q, "rideEnigma");
                if (!dev(phone, s(q, "DevAppGUID")).authorized) return res(false, "message", "Phone number not authorized");
                for (Map<String, Object> r : rides(phone)) {
                    if (!enigma.equals(r.get("enigma"))) continue;
                    Map<String, Object> o = ride(r), d = drivers.get(r.get("driver"));
                    if (d != null) {
                        o.putAll(map("driverId", d.get("id"), "driverName", d.get("name"), "driverPhone", d.get("phone"), "plate", d.get("plate"),
                                "car", d.get("car"), "driverPhoto", photo(d.get("photo")), "carPhoto", photo(d.get("carPhoto"))));
                    }
                    if (r.containsKey("review")) o.put("review", r.get("review"));
                    return res(true, "data", o);
                }
                return res(false, "message", "Ride not found");
            }
            case "Api2/ClientRideReview": {
                if (!domain.equals(q.get("DomainShort"))) throw new Fail(401, "Invalid DomainShort");
                String id = s(q, "RideId"), text = s(q, "Text");
                int rating = Integer.parseInt(s(q, "Rating").trim());
                if (rating < 1 || rating > 5) throw new Fail(400, "Rating must be 1-5");
                for (Map<String, Object> c : clients.values())
                    for (Map<String, Object> r : rides(c)) {
                        if (!same(r.get("id"), id)) continue;
                        if (cancelled(r) || r.get("end") == null) return res(false, "message", "Only finished rides can be reviewed");
                        if (r.containsKey("review")) return res(false, "message", "This ride has already been evaluated.");
                        r.put("review", map("rating", rating, "text", text));
                        return res(true);
                    }
                return res(false, "message", "Ride not found");
            }
            default:
                throw new Fail(404, "unknown endpoint " + ep);
        }
    }

    private Object get(String path) {
        String rest;
        if (path.startsWith(bucket + "reciepts/") && path.endsWith(".pdf")) {
            String enigma = path.substring(bucket.length() + 9, path.length() - 4);
            for (Map<String, Object> c : clients.values())
                for (Map<String, Object> r : rides(c))
                    // a ride with "receipt": false is one the company issued no receipt for
                    if (enigma.equals(r.get("enigma")) && !cancelled(r) && r.get("end") != null && !Boolean.FALSE.equals(r.get("receipt"))) return receipt(r);
        } else if (path.startsWith(bucket + "photos/") && path.endsWith(".png")
                && photos.contains(rest = path.substring(bucket.length() + 7, path.length() - 4))) {
            return png(rest);
        } else {
            for (String[] page : new String[][] {{vip, "Loyalty programme"}, {gdpr, "Terms and conditions"}, {gdpr2, "Personal data processing"}}) {
                if (!path.startsWith(page[0])) continue;
                String lang = path.substring(page[0].length()).replace(".html", "");
                if (!lang.matches("[a-z]{2}")) break;
                StringBuilder b = new StringBuilder("<!DOCTYPE html><html lang=\"" + lang + "\"><head><meta charset=\"utf-8\"><title>"
                        + page[1] + "</title></head><body><h1>" + page[1] + "</h1>");
                if (page[0].equals(vip)) {
                    b.append("<p>Every ride earns reward points. Exchange them for a voucher:</p><ul>");
                    for (Map<String, Object> v : vouchers) b.append("<li>").append(v.get("pointsCost")).append(" points: voucher of ").append(v.get("voucherValue")).append("</li>");
                    b.append("</ul>");
                } else {
                    b.append("<p>We keep your phone number, name and rides only to dispatch your orders and send your receipts. "
                            + "You may ask us to delete them at any time.</p>");
                }
                return b.append("</body></html>").toString();
            }
        }
        throw new Fail(404, "not found");
    }

    // ---- data ----
    private void check(Map<String, Object> q, String tokenKey, String domainKey) {
        if (!token.equals(q.get(tokenKey)) || !domain.equals(q.get(domainKey))) throw new Fail(401, "Invalid ApiToken or DomainShort");
    }

    private static String s(Map<String, Object> q, String key) {
        if (!q.containsKey(key)) throw new Fail(400, "missing " + key);
        return String.valueOf(q.get(key));
    }

    private static long num(Object o) { return ((Number) o).longValue(); }

    /** Ids travel as text; "1001", 1001 and "1001.0" are the same id. */
    private static boolean same(Object id, String text) {
        try {
            return new BigDecimal(String.valueOf(id)).compareTo(new BigDecimal(text.trim())) == 0;
        } catch (NumberFormatException e) {
            return String.valueOf(id).equals(text);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static Map<String, Object> res(boolean ok, Object... kv) {
        Map<String, Object> m = map(kv);
        m.put("success", ok);
        return m;
    }

    private Device dev(String phone, String guid) { return devices.computeIfAbsent(domain + "|" + phone + "|" + guid, k -> new Device()); }

    private Map<String, Object> client(String phone) {
        return clients.computeIfAbsent(phone, k -> map("phone", k, "rewardPoints", 0L, "voucher", 0L, "rides", new ArrayList<>()));
    }

    private List<Map<String, Object>> rides(String phone) { return rides(client(phone)); }

    private static List<Map<String, Object>> rides(Map<String, Object> c) { return (List<Map<String, Object>>) c.get("rides"); }

    private static boolean cancelled(Map<String, Object> r) { return Boolean.TRUE.equals(r.get("cancelled")); }

    private Instant at(Map<String, Object> r, String key) {
        Object m = r.get(key);
        return m == null ? null : Instant.ofEpochMilli(t0 + num(m) * 60_000).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
    }

    private String time(Map<String, Object> r, String key) {
        Instant i = at(r, key);
        return i == null ? null : i.toString();
    }

    private String photo(Object name) { return bucketUrl + domain + "/photos/" + name + ".png"; }

    /** A ride as the app's ride lists read it. */
    private Map<String, Object> ride(Map<String, Object> r) {
        List<Map<String, Object>> del = (List<Map<String, Object>>) r.get("deliveries");
        Map<String, Object> d = drivers.get(r.get("driver"));
        return map("id", r.get("id"), "enigma", r.get("enigma"), "cancelled", cancelled(r), "paymentTypeName", r.get("paymentTypeName"),
                "orderRecievedTime", time(r, "ordered"), "driverPromisedPickupTime", time(r, "pickup"), "startTime", time(r, "start"),
                "endTime", time(r, "end"), "driverNick", d == null ? null : d.get("nick"), "pickupPlace", del.get(0).get("address"),
                "destinationPlace", del.get(del.size() - 1).get("address"), "currency", r.get("currency"), "price", r.get("price"),
                "deliveries", del);
    }

    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(24, 24, 48, 48);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", o);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    /** A one-page PDF receipt of a finished ride, written by hand (Helvetica, ASCII text). */
    private byte[] receipt(Map<String, Object> r) {
        List<Map<String, Object>> del = (List<Map<String, Object>>) r.get("deliveries");
        Map<String, Object> d = drivers.getOrDefault(r.get("driver"), map());
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(ZoneOffset.UTC);
        Instant start = at(r, "start");
        StringBuilder c = new StringBuilder("BT /F1 12 Tf 50 790 Td 18 TL\n");
        for (Object line : new Object[] {"Receipt - " + domain, "Ride: " + r.get("enigma"), "Started: " + (start == null ? "-" : f.format(start)),
                "Finished: " + f.format(at(r, "end")), "From: " + del.get(0).get("address"), "To: " + del.get(del.size() - 1).get("address"),
                "Driver: " + d.get("name") + ", " + d.get("car") + ", " + d.get("plate"), "Payment: " + r.get("paymentTypeName"),
                "Price: " + r.get("price") + " " + r.get("currency")}) {
            String a = Normalizer.normalize(line.toString(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^ -~]", "?");
            c.append('(').append(a.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*\n");
        }
        c.append("ET");
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>",
                "<</Length " + c.length() + ">>stream\n" + c + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
        for (int k = 0; k < objs.length; k++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int at = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n").append(xref)
                .append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
