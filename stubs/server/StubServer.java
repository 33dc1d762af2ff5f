package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's servers on this machine: the main API (port 9994), the invite API (9996) and
 * the ad list and ad records (8081). State is kept in memory; every answer derives from what the app sent.
 */
public class StubServer {
    /** Each request as "METHOD /path?query", in arrival order. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** Ad records per kind (show, click, install): the query of each, plus its appId. */
    public static final Map<String, List<Map<String, String>>> records = new HashMap<>();
    public static final List<User> users = new ArrayList<>();
    /** The ad list served at /adv/getByAppId, in the fields AdManager.parseAdData reads. */
    public static final List<Map<String, Object>> ads = new ArrayList<>();
    /** An image the app loads without network: the served icons. */
    public static final String ICON = "android.resource://com.tencent.tmgp.zqrs/mipmap/icon_jinbi";
    /**
     * The float button's entry, which a test adds: without the overlay permission (so in Robolectric)
     * showing it opens the permission screen over whatever the app has just started.
     */
    public static final Map<String, Object> FLOAT_BUTTON = ad(6, "iconUrl", ICON, "url", "http://127.0.0.1:8081/page");

    // The default list, one entry per module AdDispatcher hands on by type: the company choices (GDT
    // for the reward video and the interstitial), the GDT, Kuaishou and TT slot ids, the shortcut
    // notification (a web slot, an app download slot), then the ad sequence with the ms each step waits.
    static {
        ads.add(ad(1, "extra", Map.of("splash", 0, "reward_video", 1, "info_stream", 0, "insert", 1), "index", "1"));
        ads.add(ad(2, "extra", slots("11")));
        ads.add(ad(3, "extra", slots("12")));
        ads.add(ad(4, "extra", slots("13")));
        ads.add(ad(5, "content", List.of(shortcut("Web", "", "1"), shortcut("App", "com.example.app", "2"))));
        ads.add(ad(10, "name", "fullscreen", "delayTime", 200));
        ads.add(ad(11, "name", "reward", "delayTime", 300));
        ads.add(ad(8, "name", "insert", "delayTime", 200));
        ads.add(ad(9, "name", "express", "delayTime", 300));
        ads.add(ad(7, "name", "inset", "delayTime", 200));
    }

    private static Map<String, Object> ad(int type, Object... fields) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("type", type);
        for (int i = 0; i < fields.length; i += 2) ad.put((String) fields[i], fields[i + 1]);
        return ad;
    }

    /** An SDK's slot ids: the prefix, then the key's place (the Kuaishou reward slot must be a number). */
    private static Map<String, String> slots(String prefix) {
        String[] keys = {"app_id", "rewardvideo_id", "splash_id", "info_stream_id", "express_info_stream_id", "insert_id", "banner_id"};
        Map<String, String> slots = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) slots.put(keys[i], prefix + i);
        return slots;
    }

    /** A notification slot: a web page when the package is empty, else the app's download. */
    private static Map<String, String> shortcut(String name, String pkg, String itemId) {
        return Map.of("target_package_name", pkg, "target_download_webview_url", "http://127.0.0.1:8081/" + pkg + ".apk",
                "target_webview_url", "http://127.0.0.1:8081/page", "target_shortcut_name", name, "target_icon_url", ICON,
                "target_item_id", itemId, "target_intent_action", "com.landeza.wdqb.web_action",
                "target_intent_category", "com.landeza.wdqb.web_category", "target_type", "0");
    }

    /** The reward of the red packet a master gets for each apprentice who binds him. */
    public static final double PACKET_REWARD = 1.0;

    private static final Map<String, User> sessions = new HashMap<>();
    private static final Gson gson = new Gson();
    private static User lastLogin;
    private static int nextId = 1, nextPacketId = 1;
    private static boolean started;

    public static class User {
        public int id, masterId, level;
        public String boundDay = "";
        /** What login, user/addField and user/weixinId/add sent: deviceId, userInfo, imei2, channel, weixinId. */
        public final Map<String, String> info = new HashMap<>();
        public final List<Map<String, Object>> watercourse = new ArrayList<>(), withdraws = new ArrayList<>(), packets = new ArrayList<>();

        /** Income (a type 0 entry, a failed withdrawal, counts against it) minus withdrawals. */
        public BigDecimal balance() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> w : watercourse) sum = ((int) w.get("type") == 0 ? sum.subtract(amount(w)) : sum.add(amount(w)));
            for (Map<String, Object> w : withdraws) sum = sum.subtract(amount(w));
            return sum;
        }
    }

    public static synchronized void start() {
        System.setProperty("server.host", "127.0.0.1");
        if (started) return;
        started = true;
        // Started from a daemon thread, so the servers' dispatcher threads are daemons too.
        Thread t = new Thread(() -> {
            for (int port : new int[]{9994, 9996, 8081}) {
                try {
                    HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                    s.createContext("/", StubServer::handle);
                    s.start();
                } catch (BindException e) {
                    // already answering: started by this class in another class loader of this JVM
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized void reset() {
        requests.clear();
        records.clear();
        users.clear();
        sessions.clear();
        lastLogin = null;
        nextId = nextPacketId = 1;
    }

    public static synchronized void setAds(List<Map<String, Object>> list) {
        ads.clear();
        ads.addAll(list);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            p.putAll(params(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
        String body;
        try {
            body = path.startsWith("/adv/") ? adv(path, p) : gson.toJson(user(path, p, ex.getRequestHeaders().getFirst("Cookie")));
        } catch (Exception e) {
            body = gson.toJson(bean(500, String.valueOf(e), null));
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String adv(String path, Map<String, String> p) {
        if (path.equals("/adv/getByAppId")) return "_mvc_" + gson.toJson(ads); // ResponseFormatter drops the marker
        String[] parts = path.split("/"); // "", adv, record, kind, add, appId
        if (parts.length != 6 || !parts[2].equals("record")) return null;
        p.put("appId", parts[5]);
        List<Map<String, String>> list = records.computeIfAbsent(parts[3], k -> new ArrayList<>());
        list.add(p);
        return gson.toJson(bean(200, "success", list.size()));
    }

    private static Map<String, Object> user(String path, Map<String, String> p, String cookie) throws Exception {
        if (path.equals("/user/login")) {
            String userInfo = new String(Base64.getMimeDecoder().decode(p.get("userInfo")), StandardCharsets.UTF_8);
            String deviceId = userInfo.split("\\|", -1)[0];
            User u = null;
            for (User x : users) if (deviceId.equals(x.info.get("deviceId"))) u = x;
            if (u == null) users.add(u = new User());
            if (u.id == 0) u.id = nextId++;
            u.info.put("deviceId", deviceId);
            u.info.put("userInfo", userInfo);
            if (cookie != null) sessions.put(cookie, u);
            lastLogin = u;
            return bean(200, "success", userData(u));
        }
        if (path.equals("/user/validSession")) return bean(200, "success", String.valueOf(sessions.containsKey(p.get("cookie"))));
        User u = cookie != null && sessions.containsKey(cookie) ? sessions.get(cookie) : lastLogin;
        if (u == null && !path.endsWith("/page") && !path.equals("/user/door")) return bean(401, "请先登录", null);
        switch (path) {
            case "/user/door": return bean(200, "success", u == null ? userData(new User()) : userData(u));
            case "/user/watercourse/page": return page(u == null ? null : u.watercourse, p);
            case "/user/withdraw/page": return page(u == null ? null : u.withdraws, p);
            case "/user/watercourse/add":
                Map<String, Object> w = entry(p, "uid", "sign", "time");
                w.put("type", Integer.parseInt(p.get("type")));
                w.put("amount", new BigDecimal(p.get("amount")).toPlainString());
                w.put("remake", p.get("remake"));
                u.watercourse.add(w);
                return bean(200, "success", null);
            case "/user/withdraw/salt":
                String time = String.valueOf(System.currentTimeMillis());
                Map<String, Object> salt = new LinkedHashMap<>();
                salt.put("timeStamp", time);
                salt.put("value", md5(p.get("a1") + "|" + p.get("a2") + "|" + time));
                return bean(200, "success", salt);
            case "/user/withdraw/add":
                BigDecimal amount = new BigDecimal(p.get("amount"));
                if (amount.compareTo(u.balance()) > 0) return bean(400, "余额不足", null);
                Map<String, Object> d = entry(p, "code", "accountName", "account", "sign", "timeStamp", "resolution", "position");
                d.put("type", Integer.parseInt(p.get("method")));
                d.put("status", 0);
                d.put("modTime", "");
                d.put("amount", amount.doubleValue());
                u.withdraws.add(d);
                return bean(200, "success", null);
            case "/user/withdraw/isFirst": return bean(200, "success", u.withdraws.isEmpty() ? null : u.withdraws.size());
            case "/user/validPrentice": return bean(200, "success", apprentices(u).size());
            case "/user/updateLevel": return bean(200, "success", ++u.level);
            case "/user/weixinId/add":
            case "/user/addField":
                for (String k : new String[]{"weixinId", "imei2", "channel"}) if (p.containsKey(k)) u.info.put(k, p.get(k));
                return bean(200, "success", null);
            case "/user/masterId/add":
                User m = null;
                for (User x : users) if (String.valueOf(x.id).equals(p.get("masterId")) && x != u) m = x;
                if (m == null) return bean(400, "邀请码无效", null);
                if (u.masterId != 0) return bean(400, "已绑定师傅", null);
                u.masterId = m.id;
                u.boundDay = LocalDate.now().toString();
                Map<String, Object> packet = new LinkedHashMap<>();
                packet.put("id", nextPacketId++);
                packet.put("name", String.valueOf(u.id));
                packet.put("reward", PACKET_REWARD);
                packet.put("status", 0);
                m.packets.add(packet);
                return bean(200, "success", null);
            case "/user/master/index":
                List<User> all = apprentices(u);
                int today = 0;
                double rewardToday = 0;
                for (User x : all) if (x.boundDay.equals(LocalDate.now().toString())) today++;
                for (Map<String, Object> x : u.packets) if (LocalDate.now().toString().equals(x.get("claimDay"))) rewardToday += (double) x.get("reward");
                Map<String, Object> index = new LinkedHashMap<>();
                index.put("prenticeNum", all.size());
                index.put("prenticeNumForToday", today);
                index.put("prenticeRewardOfToday", rewardToday);
                index.put("userSucRedPicketStatus", u.packets);
                return bean(200, "success", index);
        }
        if (path.startsWith("/user/master/redPicket/get/")) {
            for (Map<String, Object> x : u.packets) {
                if (!String.valueOf(x.get("id")).equals(path.substring(path.lastIndexOf('/') + 1))) continue;
                if ((int) x.get("status") != 0) return bean(400, "红包已领取", null);
                x.put("status", 1);
                x.put("claimDay", LocalDate.now().toString());
                Map<String, Object> w = entry(p);
                w.put("type", 1);
                w.put("amount", BigDecimal.valueOf((double) x.get("reward")).toPlainString());
                w.put("remake", "邀请红包");
                u.watercourse.add(w);
                return bean(200, "success", x);
            }
            return bean(400, "红包不存在", null);
        }
        return bean(404, "no such endpoint: " + path, null);
    }

    private static Map<String, Object> bean(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** The data of user/login and user/door (LoginBean, HomeBean). */
    private static Map<String, Object> userData(User u) {
        Map<String, Object> user = new LinkedHashMap<>(), data = new LinkedHashMap<>();
        user.put("id", u.id);
        user.put("masterId", u.masterId);
        user.put("accountBalance", u.balance().stripTrailingZeros().toPlainString());
        data.put("user", user);
        data.put("userAmount", u.balance().intValue());
        return data;
    }

    /** Page "page" (from 0) of "pageSize" entries, newest first. */
    private static Map<String, Object> page(List<Map<String, Object>> list, Map<String, String> p) {
        List<Map<String, Object>> all = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.reverse(all);
        int size = Integer.parseInt(p.get("pageSize")), from = Math.min(all.size(), Integer.parseInt(p.get("page")) * size);
        return bean(200, "success", Collections.singletonMap("content", all.subList(from, Math.min(all.size(), from + size))));
    }

    /** A new entry with its createTime and the given parameters as sent. */
    private static Map<String, Object> entry(Map<String, String> p, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String k : keys) m.put(k, p.get(k));
        return m;
    }

    private static List<User> apprentices(User u) {
        List<User> list = new ArrayList<>();
        for (User x : users) if (x.masterId == u.id) list.add(x);
        return list;
    }

    private static BigDecimal amount(Map<String, Object> m) {
        return new BigDecimal(String.valueOf(m.get("amount")));
    }

    private static Map<String, String> params(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }
}
