// Part of the stand-in for the app's backend (see BackendServer): the shop area routes (settings pages, delivery slots, money log, comments, payment, addresses).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static stubserver.BackendServer.Fail;
import static stubserver.BackendServer.find;
import static stubserver.BackendServer.hhmm;
import static stubserver.BackendServer.nextId;
import static stubserver.BackendServer.page;
import static stubserver.BackendServer.str;
import static stubserver.BackendServer.time;

final class ShopAreaRoutes {
    private static final int PAGE_SIZE = 10;
    private static final String[] ADDR_FIELDS = {"mobile", "contact", "house", "addr", "lng", "lat"};

    private ShopAreaRoutes() {
    }

    static void register(BackendServer s) {
        s.route("biz/waimai/update/yytime", false, r -> {
            JsonArray slots = new JsonArray();
            for (String slot : String.valueOf(r.s("yy_peitime")).split(",")) {
                String[] t = slot.split("-");
                slots.add(range(t[0], t.length > 1 ? t[1] : null));
            }
            shop(r).add("yy_peitime", slots);
            r.top.add("yy_peitime", slots);
            r.message = "保存成功";
            return JsonNull.INSTANCE;
        });
        s.route("biz/shop/shop/update_ps_time", false, r -> {
            JsonArray hours = new JsonArray();
            hours.add(range(r.s("stime"), r.s("ltime")));
            shop(r).add("business_hours", hours);
            r.message = "保存成功";
            return s.shopData(r.m);
        });
        s.route("biz/shop/shop/index", false, r -> {
            if (r.s("info") == null) {
                throw new Fail("1", "请输入公告内容");
            }
            shop(r).addProperty("info", r.s("info"));
            r.message = "保存成功";
            return s.shopData(r.m);
        });
        s.route("biz/shop/money/log", false, r -> {
            JsonObject d = new JsonObject();
            d.add("items", newest(r, r.m.getAsJsonArray("money_log")));
            d.addProperty("money", str(shop(r), "money"));
            r.message = "";
            return d;
        });
        s.route("biz/shop/money/log_detail", false, r -> {
            JsonObject d = new JsonObject();
            d.add("log", get(r, "money_log", "log_id", "记录不存在"));
            r.message = "";
            return d;
        });
        s.route("biz/waimai/comment/detail", false, r -> {
            r.message = "";
            return get(r, "comments", "comment_id", "评价不存在");
        });
        s.route("biz/waimai/comment/reply", false, r -> {
            JsonObject c = get(r, "comments", "comment_id", "评价不存在");
            String reply = r.s("reply") == null ? "" : r.s("reply").trim();
            if (reply.isEmpty()) {
                throw new Fail("1", "请输入回复内容");
            }
            if (!str(c, "reply").isEmpty()) {
                throw new Fail("1", "该评价已回复");
            }
            c.addProperty("reply", reply);
            c.addProperty("reply_time", String.valueOf(System.currentTimeMillis() / 1000));
            r.message = "回复成功";
            return JsonNull.INSTANCE;
        });
        s.route("biz/payment/deliver", false, r -> {
            String code = r.s("code"), amount = r.s("amount");
            if (code == null || code.isEmpty() || amount == null || !amount.matches("\\d+(\\.\\d{1,2})?")
                    || new BigDecimal(amount).signum() <= 0) {
                throw new Fail("1", "支付参数有误");
            }
            JsonObject d = new JsonObject();
            String order = "out_trade_no=\"" + code + "\"&subject=\"" + str(shop(r), "shop_title") + "\"&total_fee=\"" + amount + "\"";
            d.addProperty("signstr", order);
            d.addProperty("sign", sign(order));
            r.message = "";
            return d;
        });
        s.route("biz/shop/addr/items", false, r -> {
            r.top.add("items", newest(r, r.m.getAsJsonArray("addrs")));
            r.message = "";
            return JsonNull.INSTANCE;
        });
        s.route("biz/shop/addr/create", false, r -> {
            JsonArray addrs = r.m.getAsJsonArray("addrs");
            JsonObject a = new JsonObject();
            a.addProperty("addr_id", nextId(addrs, "addr_id"));
            addrs.add(fill(r, a));
            r.message = "添加成功";
            return a;
        });
        s.route("biz/shop/addr/edit", false, r -> {
            r.message = "修改成功";
            return fill(r, get(r, "addrs", "addr_id", "地址不存在"));
        });
        s.route("biz/shop/addr/del", false, r -> {
            r.m.getAsJsonArray("addrs").remove(get(r, "addrs", "addr_id", "地址不存在"));
            r.message = "删除成功";
            return JsonNull.INSTANCE;
        });
    }

    private static JsonObject shop(BackendServer.Req r) {
        return r.m.getAsJsonObject("shop");
    }

    /** The entry of the merchant's list whose key is the request's key. */
    private static JsonObject get(BackendServer.Req r, String list, String key, String missing) {
        JsonObject o = r.s(key) == null ? null : find(r.m.getAsJsonArray(list), key, r.s(key));
        if (o == null) {
            throw new Fail("1", missing);
        }
        return o;
    }

    /** The request's page (from 1) of the list, newest entries first where they carry a dateline. */
    private static JsonArray newest(BackendServer.Req r, JsonArray all) {
        List<JsonObject> list = new ArrayList<>();
        all.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparingLong((JsonObject o) -> time(o, "dateline")).reversed());
        return page(r, list, PAGE_SIZE, o -> o);
    }

    private static JsonObject range(String stime, String ltime) {
        if (!hhmm(stime) || !hhmm(ltime) || stime.compareTo(ltime) >= 0) {
            throw new Fail("1", "时间段有误: " + stime + "-" + ltime);
        }
        JsonObject o = new JsonObject();
        o.addProperty("stime", stime);
        o.addProperty("ltime", ltime);
        return o;
    }

    private static JsonObject fill(BackendServer.Req r, JsonObject a) {
        for (String key : ADDR_FIELDS) {
            if (r.s(key) == null || r.s(key).trim().isEmpty()) {
                throw new Fail("1", "请将信息补充完整");
            }
        }
        for (String key : ADDR_FIELDS) {
            a.addProperty(key, r.s(key).trim());
        }
        return a;
    }

    private static String sign(String order) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(order.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
