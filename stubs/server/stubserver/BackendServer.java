// Stand-in for the app's backend (api.php), which can't be had: a small in-memory server on 127.0.0.1
// seeded from /stubserver/seed.json, answering the routes the app calls from that state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    /** The error that HttpRequestUtil turns into goLogin(): no token, or one this server did not issue. */
    public static final String NEED_LOGIN = "101";
    /** Sends per mobile that need no image code; each later send needs the image code issued for it. */
    static final int FREE_SENDS = 2;

    /** One route: returns the envelope's data; throws Fail for an error answer. */
    interface Handler {
        JsonElement handle(Req r);
    }

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request: its form fields (file parts hold the file name, their bytes are in files), data, and the merchant of its token. */
    static class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject data;
        JsonObject m;
        String message = "操作成功";
        /** Fields answered beside error, message and data. */
        final JsonObject top = new JsonObject();

        String s(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private final HttpServer http;
    private final String base;
    final JsonObject state;
    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> imgCodes = new HashMap<>();
    private final Map<String, Integer> smsSends = new HashMap<>();
    private String lastImgCode = "";
    private final Random random = new Random();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + port();
        state = load(base);
        accountRoutes();
        shopRoutes();
        OrderRoutes.register(this);
        QueryRoutes.register(this);
        ShopAreaRoutes.register(this);
        GoodsRoutes.register(this);
        PrinterRoutes.register(this);
        http.createContext("/api.php", this::api);
        http.createContext("/", this::page);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] a) {
        System.out.println(start(a.length > 0 ? Integer.parseInt(a[0]) : 8080).baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base + "/api.php";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to mobile and not yet used for a sign-up, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The image code the mobile must send with its next SMS request, or null. */
    public synchronized String lastImgCode(String mobile) {
        return imgCodes.get(mobile);
    }

    void route(String api, boolean needsNoLogin, Handler handler) {
        routes.put(api, handler);
        if (needsNoLogin) {
            open.add(api);
        }
    }

    private void accountRoutes() {
        route("biz/account/get_business", true, r -> {
            r.message = "";
            return state.get("schools");
        });
        route("biz/account/login", true, r -> {
            JsonObject m = merchant(r.s("mobile"));
            if (m == null || !str(m, "passwd").equals(r.s("passwd"))) {
                throw new Fail("1", "手机号或密码错误");
            }
            r.message = "登录成功";
            return session(m);
        });
        route("magic/sendsms", true, this::sendSms);
        route("biz/account/setmobile", true, r -> {
            String mobile = r.s("mobile"), passwd = r.s("passwd"), code = r.s("sms");
            if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
                throw new Fail("1", "短信验证码不正确");
            }
            if (merchant(mobile) != null) {
                throw new Fail("1", "该手机号已注册，请直接登录");
            }
            if (passwd == null || passwd.length() < 6) {
                throw new Fail("1", "密码不能少于6位");
            }
            smsCodes.remove(mobile);
            JsonObject m = state.getAsJsonObject("new_merchant").deepCopy();
            m.addProperty("mobile", mobile);
            m.addProperty("passwd", passwd);
            m.getAsJsonObject("shop").addProperty("bussiness_id", r.s("business_id"));
            state.getAsJsonArray("merchants").add(m);
            r.message = "注册成功";
            return session(m);
        });
    }

    private JsonElement sendSms(Req r) {
        String mobile = r.s("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail("1", "手机号格式不正确");
        }
        int sent = smsSends.getOrDefault(mobile, 0);
        JsonObject d = new JsonObject();
        if (sent >= FREE_SENDS) {
            String img = imgCodes.remove(mobile);
            if (img == null || !img.equalsIgnoreCase(String.valueOf(r.s("img_code")))) {
                lastImgCode = code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 4);
                imgCodes.put(mobile, lastImgCode);
                // The image code is only printed here and drawn by /imgcode, which shows the last
                // code issued to any mobile; lastImgCode(mobile) lets a test read it.
                System.out.println("Image code for " + mobile + ": " + lastImgCode);
                d.addProperty("sms_code", "1");
                r.message = "请输入图形验证码";
                return d;
            }
        }
        String code = code("0123456789", 6);
        smsCodes.put(mobile, code);
        smsSends.put(mobile, sent + 1);
        // No text message is sent to the phone: the code is only printed and kept, for setmobile
        // to check and for lastSmsCode to return.
        System.out.println("SMS to " + mobile + ": " + code);
        d.addProperty("sms_code", "0");
        r.message = "验证码已发送";
        return d;
    }

    private void shopRoutes() {
        route("biz/shop/shop/info", false, r -> {
            JsonObject d = shopData(r.m);
            long from = today(), to = from + 86400;
            int count = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : r.m.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                long t = time(o, "dateline");
                String st = str(o, "state");
                if (t >= from && t < to && !st.equals("canceled") && !st.equals("refunded")) {
                    count++;
                    amount = amount.add(new BigDecimal(str(o, "amount")));
                }
            }
            d.addProperty("today_order", String.valueOf(count));
            d.addProperty("today_amount", amount.setScale(2).toPlainString());
            r.message = "";
            return d;
        });
        route("biz/shop/info/info", false, r -> {
            r.message = "";
            return shopData(r.m);
        });
    }

    /** Issues a new token for m and answers the merchant's Data with it. */
    private JsonObject session(JsonObject m) {
        // Tokens never expire while the server runs, and none survive a restart. After a restart,
        // every call with an old token gets NEED_LOGIN.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        JsonObject d = shopData(m);
        d.addProperty("token", token);
        return d;
    }

    /** The shop's fields, the site links and the account's mobile, as the app's Data reads them. */
    JsonObject shopData(JsonObject m) {
        JsonObject d = m.getAsJsonObject("shop").deepCopy();
        state.getAsJsonObject("links").entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        d.addProperty("mobile", str(m, "mobile"));
        return d;
    }

    JsonObject merchant(String mobile) {
        return find(state.getAsJsonArray("merchants"), "mobile", mobile);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(key) && str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The merchant's order of the request's order_id, if it came from from (waimai, dinein or own). */
    static JsonObject order(Req r, String from) {
        JsonObject o = find(r.m.getAsJsonArray("orders"), "order_id", String.valueOf(r.s("order_id")));
        if (o == null || !str(o, "from").equals(from)) {
            throw new Fail("1", "订单不存在");
        }
        return o;
    }

    /** The page of list the request asks for (from 1; below 1 counts as 1), size rows a page, each made by row. */
    static <T> JsonArray page(Req r, List<T> list, int size, Function<T, ? extends JsonElement> row) {
        int page = Math.max(1, r.data.has("page") ? r.data.get("page").getAsInt() : 1);
        JsonArray a = new JsonArray();
        list.stream().skip((long) (page - 1) * size).limit(size).forEach(o -> a.add(row.apply(o)));
        return a;
    }

    /** {"items": list}. */
    static JsonObject items(Iterable<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject d = new JsonObject();
        d.add("items", a);
        return d;
    }

    /** One more than the largest number under key in list (1 for an empty list). */
    static String nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, number(e.getAsJsonObject(), key));
        }
        return String.valueOf(max + 1);
    }

    /** The whole number under key, 0 when it is not one. */
    static int number(JsonObject o, String key) {
        return str(o, key).matches("\\d+") ? Integer.parseInt(str(o, key)) : 0;
    }

    /** The unix seconds under key, 0 when blank. */
    static long time(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    /** The yyyy-MM-dd date of unix seconds, in the local zone. */
    static String day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** Whether t is an HH:mm time of day. */
    static boolean hhmm(String t) {
        return t != null && t.matches("([01]\\d|2[0-3]):[0-5]\\d");
    }

    /** Unix seconds of today's midnight. */
    static long today() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private String code(String chars, int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(random.nextInt(chars.length())));
        }
        return b.toString();
    }

    private static JsonObject load(String base) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubserver/seed.json")) {
            String text = new String(in.readAllBytes(), UTF_8).replace("{base}", base);
            JsonObject seed = times(new JsonParser().parse(text)).getAsJsonObject();
            JsonObject defaults = seed.getAsJsonObject("order_defaults");
            for (JsonElement m : seed.getAsJsonArray("merchants")) {
                for (JsonElement o : m.getAsJsonObject().getAsJsonArray("orders")) {
                    JsonObject order = o.getAsJsonObject();
                    defaults.getAsJsonObject(str(order, "from")).entrySet().forEach(e -> {
                        if (!order.has(e.getKey())) {
                            order.add(e.getKey(), e.getValue().deepCopy());
                        }
                    });
                }
            }
            return seed;
        }
    }

    /** Replaces each {"$day": d, "at": "HH:mm"} with the unix-seconds string of that time. */
    private static JsonElement times(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, times(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("$day")) {
                int day = o.get("$day").getAsInt();
                long t = LocalDate.now().plusDays(day).atTime(LocalTime.parse(str(o, "at")))
                        .atZone(ZoneId.systemDefault()).toEpochSecond();
                long now = System.currentTimeMillis() / 1000;
                // Seed times are counted from the day the server starts. Those on today or earlier
                // are held to now at the latest, so a seeded order never lies in the future.
                return new JsonPrimitive(String.valueOf(day <= 0 ? Math.min(t, now) : t));
            }
            for (String key : new ArrayList<>(o.keySet())) {
                o.add(key, times(o.get(key)));
            }
        }
        return e;
    }

    private void api(HttpExchange x) throws IOException {
        Req r = new Req();
        form(r, x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            form(r, new String(body, UTF_8));
        }
        send(x, 200, "application/json; charset=utf-8", answer(r, x.getRequestHeaders()).getBytes(UTF_8));
    }

    /** Runs the route and serialises its envelope under the lock, since answers may embed live state. */
    private synchronized String answer(Req r, Headers headers) {
        JsonObject out = new JsonObject();
        try {
            String api = r.f.get("API");
            Handler handler = routes.get(api);
            if (handler == null) {
                throw new Fail("1", "未知接口: " + api);
            }
            String data = r.f.get("data");
            r.data = data == null || data.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(data).getAsJsonObject();
            if (!open.contains(api)) {
                String token = r.f.getOrDefault("TOKEN", r.f.getOrDefault("token", headers.getFirst("TOKEN")));
                r.m = token == null ? null : tokens.get(token);
                if (r.m == null) {
                    throw new Fail(NEED_LOGIN, "请重新登录");
                }
            }
            JsonElement answer = handler.handle(r);
            out.addProperty("error", "0");
            out.addProperty("message", r.message);
            out.add("data", answer);
            r.top.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        } catch (RuntimeException e) {
            out.addProperty("error", e instanceof Fail ? ((Fail) e).code : "1");
            out.addProperty("message", e instanceof Fail ? e.getMessage() : "请求有误: " + e);
        }
        return out.toString();
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            r.f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (at >= 0) {
            int start = at + delimiter.length - 2;
            int end = indexOf(body, delimiter, start);
            int head = indexOf(body, blank, start);
            if (end < 0 || head < 0 || head > end) {
                return;
            }
            String headers = new String(body, start, head - start, UTF_8);
            String name = attribute(headers, "name"), file = attribute(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, head + 4, end);
            if (file != null) {
                r.files.put(name, content);
            }
            r.f.put(name, file != null ? file : new String(content, UTF_8));
            at = end + 2;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    /** The web pages the app opens, the image code picture and placeholder pictures. */
    private void page(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        String imgCode;
        synchronized (this) {
            imgCode = lastImgCode;
        }
        JsonElement title = state.getAsJsonObject("pages").get(path);
        if (path.equals("/imgcode")) {
            send(x, 200, "image/png", png(imgCode, 120, 48));
        } else if (title != null) {
            send(x, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title.getAsString()
                    + "</title></head><body><h3>" + title.getAsString() + "</h3></body></html>").getBytes(UTF_8));
        } else if (path.startsWith("/img/")) {
            send(x, 200, "image/png", png(path.substring(5).replaceAll("\\..*", ""), 120, 120));
        } else {
            send(x, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    private static byte[] png(String text, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(text, 8, height / 2 + 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    /** Serves body at path from now on (an uploaded file) and answers its absolute URL. */
    String serve(String path, String type, byte[] body) {
        // The uploaded bytes are held in memory and served only until stop(), like the rest of the
        // state.
        http.createContext(path, x -> send(x, 200, type, body));
        return base + path;
    }
}
