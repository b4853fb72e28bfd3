// Stand-in backend for the app's index.php/api/... calls: plain JDK HTTP server, seed data from seed.txt, state in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {
    static final int OK = 200, NEED_LOGIN = 401, FAIL = 400;
    static final int TTL = 6, MAKING = 4, REVIEW_MS = 2000, START_COINS = 100;
    static final java.nio.charset.Charset RAW = StandardCharsets.ISO_8859_1, UTF8 = StandardCharsets.UTF_8;
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Random RND = new Random();

    record Tpl(int id, String title, String cover, String video, int sec, List<String> tags, int hot) {}
    record Chan(int id, String name, String brand, int versionCode, String versionName, String desc, String url, boolean audit) {}
    static class User { String id, mobile; long at; int coin; List<Avatar> avatars = new ArrayList<>(); }
    static class Avatar { int id; String file; long at; }
    static class Opus { int id; String userId, head; Tpl tpl; long at; boolean failed; }
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static HttpServer server;
    static Path dir, avatarDir;
    static volatile boolean mergeOpen = true;
    static final List<String[]> tags = new ArrayList<>();
    static final List<Tpl> templates = new ArrayList<>();
    static final List<Chan> channels = new ArrayList<>();
    static final Map<String, String> sms = new HashMap<>();      // mobile -> code not yet used
    static final Map<String, String> tokens = new HashMap<>();   // token -> user id
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<Integer, Opus> opuses = new LinkedHashMap<>();
    static final List<Map<String, Object>> orders = new ArrayList<>();
    static int nextUser = 1001, nextAvatar = 1, nextOpus = 1, nextOrder = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/ (seed " + dir.resolve("seed.txt") + ")");
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized HttpServer start(int port) throws IOException {
        if (server != null) return server;
        dir = Paths.get(System.getProperty("stub.dir", "stubs/server"));
        if (!Files.exists(dir.resolve("seed.txt")) && Files.exists(Paths.get("seed.txt"))) dir = Paths.get(".");
        loadSeed(dir.resolve("seed.txt"));
        avatarDir = Files.createTempDirectory("stub-avatars");
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StubServer::handle);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-http"); t.setDaemon(true); return t; }));
        s.start();
        return server = s;
    }

    /** The code most recently sent to this mobile and not yet used for a login, or null. */
    public static synchronized String lastCode(String mobile) { return sms.get(mobile); }

    public static void setMergeOpen(boolean open) { mergeOpen = open; }

    /** Marks an opus as failed (state 3). */
    public static synchronized void failOpus(int id) {
        Opus o = opuses.get(id);
        if (o != null) o.failed = true;
    }

    static synchronized void loadSeed(Path file) throws IOException {
        tags.clear(); templates.clear(); channels.clear();
        for (String line : Files.readAllLines(file, UTF8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] c = line.split("\t");
            switch (c[0]) {
                case "tag" -> tags.add(new String[]{c[1], c[2]});
                case "template" -> templates.add(new Tpl(Integer.parseInt(c[1]), c[2], c[3], c[4], Integer.parseInt(c[5]),
                        Arrays.asList(c[6].split(",")), Integer.parseInt(c[7])));
                case "channel" -> channels.add(new Chan(Integer.parseInt(c[1]), c[2], c[3], Integer.parseInt(c[4]), c[5], c[6],
                        c[7], Boolean.parseBoolean(c[8])));
                default -> throw new IOException("bad seed line: " + line);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        int code = OK;
        try {
            if (path.startsWith("/media/")) {
                code = media(ex, path.substring(7));
                return;
            }
            Map<String, String> f = new HashMap<>();
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), f);
            if (ct.startsWith("multipart/")) multipart(body, ct, f);
            else form(new String(body, UTF8), f);
            Object data;
            String msg = "ok";
            try {
                String api = path.replaceFirst("^/(index\\.php/)?api/", "");
                data = api(api, f, auth(ex), base);
            } catch (Fail e) {
                code = e.code;
                msg = e.getMessage();
                data = null;
            } catch (NumberFormatException e) {
                code = FAIL;
                msg = "参数错误";
                data = null;
            }
            send(ex, 200, "application/json; charset=utf-8",
                    json(map("code", code, "msg", msg, "data", data)).getBytes(UTF8));
        } catch (RuntimeException | IOException e) {
            code = 500;
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        } finally {
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + code);
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static int media(HttpExchange ex, String name) throws IOException {
        boolean avatar = name.startsWith("avatar/");
        if (avatar) name = name.substring(7);
        Path p = null;
        if (!name.isEmpty() && !name.contains("/") && !name.contains("..")) {
            p = (avatar ? avatarDir : dir.resolve("media")).resolve(name);
            // template videos are served as "<template id>-<file>" so each template has its own name
            if (!avatar && !Files.isRegularFile(p) && name.matches("\\d+-.+")) p = dir.resolve("media").resolve(name.substring(name.indexOf('-') + 1));
        }
        if (p == null || !Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF8));
            return 404;
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : Files.readAllBytes(p));
        return 200;
    }

    static void form(String s, Map<String, String> f) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF8));
        }
    }

    /** File parts keep their raw bytes as an ISO-8859-1 string under the part name, and their file name under name + ".filename". */
    static void multipart(byte[] body, String ct, Map<String, String> f) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!b.find()) return;
        for (String part : new String(body, RAW).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (fn.find()) {
                f.put(n.group(1) + ".filename", new String(fn.group(1).getBytes(RAW), UTF8));
                f.put(n.group(1), val);
            } else f.put(n.group(1), new String(val.getBytes(RAW), UTF8));
        }
    }

    static synchronized User auth(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String id = tokens.get(h.substring(7).trim());
        return id == null ? null : users.get(id);
    }

    // ---------------------------------------------------------------- API

    static synchronized Object api(String p, Map<String, String> f, User u, String b) throws IOException {
        boolean open = p.startsWith("tag/") || p.startsWith("client_channel/") || p.startsWith("system_config/")
                || p.equals("video_template/list") || p.equals("video_template/get_by_id")
                || p.equals("user/send_sms_code") || p.equals("user/login_app_by_sms");
        if (!open && u == null) throw new Fail(NEED_LOGIN, "请登录");
        switch (p) {
            case "user/send_sms_code": {
                String mobile = need(f, "mobile");
                if (!mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式错误");
                String code = String.format("%04d", RND.nextInt(10000));
                sms.put(mobile, code);
                System.out.println("SMS to " + mobile + ": code " + code);
                return null;
            }
            case "user/login_app_by_sms": {
                String mobile = need(f, "mobile"), code = sms.get(mobile);
                if (code == null || !code.equals(f.get("code"))) throw new Fail(FAIL, "验证码错误");
                sms.remove(mobile);
                User user = users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
                if (user == null) {
                    user = new User();
                    user.id = String.valueOf(nextUser++);
                    user.mobile = mobile;
                    user.at = System.currentTimeMillis();
                    user.coin = START_COINS;
                    users.put(user.id, user);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user.id);
                return map("token", token, "user", userJson(user, b));
            }
            case "user/get_user":
                return userJson(u, b);
            case "user/save": {
                int coin = Integer.parseInt(need(f, "gold_coin"));
                if (coin < 0) throw new Fail(FAIL, "金币数量错误");
                u.coin = coin;
                return null;
            }
            case "user/delete_account":
                users.remove(u.id);
                tokens.values().removeIf(u.id::equals);
                opuses.values().removeIf(o -> o.userId.equals(u.id));
                return null;
            case "user/upload_avatar": {
                String raw = f.get("file"), name = f.getOrDefault("file.filename", "");
                if (raw == null || raw.isEmpty()) throw new Fail(FAIL, "请选择图片");
                String ext = name.matches(".*\\.(?i)(png|jpe?g)$") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
                Avatar a = new Avatar();
                a.id = nextAvatar++;
                a.file = u.id + "_" + a.id + ext;
                a.at = System.currentTimeMillis();
                Files.write(avatarDir.resolve(a.file), raw.getBytes(RAW));
                u.avatars.add(a);
                return null;
            }
            case "user/my_opus": {
                List<Object> groups = new ArrayList<>();
                for (int state : new int[]{2, 0, 1, 3})
                    groups.add(map("state", state, "videos", mine(u).stream().filter(o -> state(o) == state)
                            .map(o -> opusJson(o, b)).collect(Collectors.toList())));
                return groups;
            }
            case "user/delete_opus":
                if (opuses.remove(own(u, f).id) == null) throw new Fail(FAIL, "作品不存在");
                return null;
            case "user_video/has_unfinished_opus":
                return mine(u).stream().anyMatch(o -> state(o) < 2);
            case "system_config/merge":
                return mergeOpen;
            case "tag/list":
                return page(f, tags.stream().map(t -> map("id", t[0], "name", t[1])).collect(Collectors.toList()));
            case "video_template/list": {
                List<String> ids = new ArrayList<>();
                for (String s : f.getOrDefault("tag_ids", "[]").replaceAll("[\\[\\]\"\\s]", "").split(","))
                    if (!s.isEmpty()) ids.add(s);
                Comparator<Tpl> order = "hot".equals(f.get("category"))
                        ? Comparator.comparingInt(Tpl::hot).reversed().thenComparing(Comparator.comparingInt(Tpl::id).reversed())
                        : Comparator.comparingInt(Tpl::id).reversed();
                return page(f, templates.stream().filter(t -> ids.isEmpty() || t.tags().stream().anyMatch(ids::contains))
                        .sorted(order).map(t -> tplJson(t, b)).collect(Collectors.toList()));
            }
            case "video_template/get_by_id":
                return tplJson(tpl(Integer.parseInt(need(f, "id"))), b);
            case "video_template/merge": {
                if (!mergeOpen) throw new Fail(FAIL, "当前用户暴增，官方正在升级服务器，请2小时后再来");
                if (mine(u).stream().anyMatch(o -> state(o) < 2)) throw new Fail(FAIL, "请等待上一个作品制作完成！");
                String video = need(f, "video"), head = need(f, "head");
                Tpl t = video.matches("\\d+-.+") ? tpl(Integer.parseInt(video.substring(0, video.indexOf('-'))))
                        : templates.stream().filter(x -> x.video().equals(video)).findFirst().orElseThrow(() -> new Fail(FAIL, "模板不存在"));
                Avatar a = u.avatars.stream().filter(x -> x.file.equals(head)).findFirst().orElseThrow(() -> new Fail(FAIL, "头像不存在"));
                if (!passed(a)) throw new Fail(FAIL, "头像审核中");
                Opus o = new Opus();
                o.id = nextOpus++;
                o.userId = u.id;
                o.head = a.file;
                o.tpl = t;
                o.at = System.currentTimeMillis();
                opuses.put(o.id, o);
                return opusJson(o, b);
            }
            case "video_template/merge_result":
                return opusJson(own(u, f), b);
            case "client_channel/detail": {
                Chan c = chan(f);
                return map("id", c.id(), "name", c.name(), "brand", c.brand(), "version_code", c.versionCode(),
                        "version_name", c.versionName(), "description", c.desc(),
                        "download_url", c.url().startsWith("http") ? c.url() : b + "/" + c.url());
            }
            case "client_channel/is_android_update": {
                Chan c = chan(f);
                return c.versionCode() > Long.parseLong(f.getOrDefault("version_code", "0"));
            }
            case "client_channel/is_android_audit":
                return chan(f).audit();
            case "order/pay_coin_ali_android_app":
            case "order/pay_coin_wx_android_app": {
                int price = Integer.parseInt(need(f, "price")), coin = Integer.parseInt(need(f, "gold_coin"));
                if (price <= 0 || coin <= 0) throw new Fail(FAIL, "订单金额错误");
                boolean ali = p.contains("_ali_");
                String no = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(), nextOrder++);
                orders.add(map("out_trade_no", no, "pay_user_id", u.id, "price", price, "gold_coin", coin,
                        "channel", ali ? "alipay" : "wechat", "paid", false, "create_time", time(System.currentTimeMillis())));
                // The returned string carries only plain business fields, with no app_id, method,
                // biz_content or sign. This differs from the order string that Alipay's app
                // payment expects, which is a signed request whose business fields sit inside a
                // biz_content JSON value.
                if (ali) return "out_trade_no=" + no + "&total_amount=" + price + ".00&subject=" + coin + "金币&product_code=QUICK_MSECURITY_PAY";
                Map<String, Object> wx = map("appid", "wxstub0000000000", "partnerid", "1900000109", "prepayid", "wx" + no,
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is an uppercase MD5 over the fields joined in insertion order, with no
                // merchant key appended and no package field in the map. This differs from WeChat
                // Pay's APP payment, whose sign sorts the parameters by key name and appends the
                // merchant key before hashing.
                wx.put("sign", md5(wx.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))));
                return wx;
            }
            default:
                throw new Fail(FAIL, "未知接口 " + p);
        }
    }

    static String need(Map<String, String> f, String k) {
        String v = f.get(k);
        if (v == null || v.isEmpty()) throw new Fail(FAIL, "缺少参数 " + k);
        return v;
    }

    static Map<String, Object> page(Map<String, String> f, List<?> all) {
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1"))), limit = Math.max(1, Integer.parseInt(f.getOrDefault("limit", "10")));
        int from = (int) Math.min(all.size(), (long) (page - 1) * limit), to = (int) Math.min(all.size(), (long) from + limit);
        return map("total", all.size(), "page", page, "limit", limit, "list", all.subList(from, to));
    }

    static Tpl tpl(int id) {
        return templates.stream().filter(t -> t.id() == id).findFirst().orElseThrow(() -> new Fail(FAIL, "模板不存在"));
    }

    static Chan chan(Map<String, String> f) {
        String name = need(f, "name");
        return channels.stream().filter(c -> c.name().equals(name)).findFirst().orElseThrow(() -> new Fail(FAIL, "渠道不存在"));
    }

    static List<Opus> mine(User u) {
        List<Opus> l = opuses.values().stream().filter(o -> o.userId.equals(u.id)).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    static Opus own(User u, Map<String, String> f) {
        Opus o = opuses.get(Integer.parseInt(need(f, "id")));
        if (o == null || !o.userId.equals(u.id)) throw new Fail(FAIL, "作品不存在");
        return o;
    }

    static boolean passed(Avatar a) { return System.currentTimeMillis() - a.at >= REVIEW_MS; }

    /** 0 queued for TTL seconds, then 1 making for MAKING seconds, then 2 done; 3 once failed. */
    static int state(Opus o) {
        long s = (System.currentTimeMillis() - o.at) / 1000;
        return o.failed ? 3 : s < TTL ? 0 : s < TTL + MAKING ? 1 : 2;
    }

    static String time(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(FMT); }

    static Map<String, Object> userJson(User u, String b) {
        return map("id", u.id, "mobile", u.mobile, "gold_coin", u.coin, "register_time", time(u.at), "create_time", time(u.at),
                "status", "0", "avatar_list", u.avatars.stream().map(a -> map("id", String.valueOf(a.id), "user_id", Long.parseLong(u.id),
                        "avatar", b + "/media/avatar/" + a.file, "pass", passed(a), "create_time", time(a.at))).collect(Collectors.toList()),
                "videos", mine(u).stream().map(o -> opusJson(o, b)).collect(Collectors.toList()));
    }

    static Map<String, Object> tplJson(Tpl t, String b) {
        return map("id", t.id(), "title", t.title(), "cover", b + "/media/" + t.cover(), "video", b + "/media/" + t.id() + "-" + t.video(), "sec", t.sec());
    }

    static Map<String, Object> opusJson(Opus o, String b) {
        int st = state(o);
        long left = Math.max(0, TTL - (System.currentTimeMillis() - o.at) / 1000);
        return map("id", o.id, "avatar", b + "/media/avatar/" + o.head, "merge_video", st == 2 ? b + "/media/merged.mp4" : "",
                "merge_cover", st == 2 ? b + "/media/merged.png" : "", "state", st, "ttl", st == 0 ? left : 0,
                "create_time", time(o.at), "update_time", time(o.at), "video_template", tplJson(o.tpl, b));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map<?, ?> m)
            return m.entrySet().stream().map(e -> json(String.valueOf(e.getKey())) + ":" + json(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        if (o instanceof Collection<?> c) return c.stream().map(StubServer::json).collect(Collectors.joining(",", "[", "]"));
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
