// Part of the stand-in for the app's backend (see BackendServer): the takeout order routes (order tabs, operations, reminders, reservations, coupon verification).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import static stubserver.BackendServer.day;
import static stubserver.BackendServer.find;
import static stubserver.BackendServer.items;
import static stubserver.BackendServer.nextId;
import static stubserver.BackendServer.order;
import static stubserver.BackendServer.str;
import static stubserver.BackendServer.time;

/**
 * A takeout order moves new → accepted → (ready →) delivering → completed, or a pickup order
 * (pei_type "3") new → accepted → completed by its code; new orders and accepted delivery orders
 * can be canceled, accepted pickup orders can't. The flags "cui" (a reminder) and "refund" (a
 * refund request) ride on active orders. Each order's buttons follow from that, and an operation
 * is allowed only while its button shows.
 */
final class OrderRoutes {
    private static final int PAGE_SIZE = 10;
    /** The tabs of biz/waimai/order/items, status 1..5, by their count_obj keys. */
    private static final String[] TABS = {"wait_jiedan", "wait_pei", "wait_ziti", "cui", "refund"};
    /** Status labels by state. */
    static final Map<String, String> LABELS = Map.of("new", "待接单", "accepted", "已接单", "ready", "已出餐",
            "delivering", "配送中", "completed", "已完成", "canceled", "已取消", "refunded", "已退款");

    private OrderRoutes() {
    }

    static void register(BackendServer s) {
        s.route("biz/waimai/order/items", false, r -> {
            String tab = TABS[r.data.get("status").getAsInt() - 1];
            JsonObject d = page(r, takeouts(r.m, o -> in(o, tab), Comparator.comparing(o -> -time(o, "dateline"))));
            JsonObject counts = new JsonObject();
            for (String key : new String[]{"wait_jiedan", "wait_pei", "wait_ziti", "cui", "refund", "yuding"}) {
                counts.addProperty(key, String.valueOf(takeouts(r.m, o -> in(o, key), null).size()));
            }
            d.add("count_obj", counts);
            r.message = "";
            return d;
        });
        s.route("biz/waimai/order/yuding", false, r -> {
            String date = r.s("date");
            String tab = r.data.has("status") ? TABS[r.data.get("status").getAsInt() - 1] : null;
            r.message = "";
            return page(r, takeouts(r.m, o -> active(o) && time(o, "pei_time") != 0
                    && (tab == null || in(o, tab)) && (date == null || date.equals(day(time(o, "pei_time")))),
                    Comparator.comparing(o -> time(o, "pei_time"))));
        });
        s.route("biz/waimai/order/detail", false, r -> {
            r.message = "";
            return item(r.m, order(r, "waimai"));
        });
        operation(s, "jiedan", "jiedan", (r, o) -> o.addProperty("state", "accepted"));
        operation(s, "apply_delivery", "makeProduct", (r, o) -> o.addProperty("state", "ready"));
        operation(s, "pei", "setpei", (r, o) -> o.addProperty("state", "delivering"));
        operation(s, "delivered", "delivered", (r, o) -> complete(r.m, o));
        operation(s, "cancel", "cancel", (r, o) -> {
            o.addProperty("cancel_reason", text(r, "reason", "请填写取消原因"));
            o.addProperty("state", "canceled");
        });
        operation(s, "refund", "agree", (r, o) -> {
            o.addProperty("refund_reply", text(r, "reply", "请填写退款说明"));
            o.addProperty("refund", "0");
            o.addProperty("state", "refunded");
        });
        operation(s, "refund_refused", "refuse", (r, o) -> {
            o.addProperty("refund_reply", text(r, "reply", "请填写拒绝原因"));
            o.addProperty("refund", "0");
        });
        operation(s, "cui_reply", "replyCui", (r, o) -> {
            o.addProperty("cui_reply", text(r, "reply", "回复内容不能为空"));
            o.addProperty("cui", "0");
        });
        s.route("biz/quan/get", false, r -> {
            String code = r.s("code");
            List<JsonObject> orders = takeouts(r.m, o -> code != null && code.equals(str(o, "code")), null);
            if (!orders.isEmpty()) {
                JsonObject o = orders.get(0);
                if (!buttons(r.m, o).contains("setSpend")) {
                    throw new BackendServer.Fail("1", is(o, "completed") ? "该券码已核销" : "该订单当前不能核销");
                }
                complete(r.m, o);
                r.message = "核销成功";
                return item(r.m, o);
            }
            JsonArray quans = r.m.getAsJsonArray("quans");
            JsonObject quan = quans == null ? null : find(quans, "code", code);
            if (quan == null) {
                throw new BackendServer.Fail("1", "券码无效");
            }
            if (!str(quan, "redirect_url").isEmpty()) {
                r.message = "";
                return quan.deepCopy();
            }
            if (str(quan, "used").equals("1")) {
                throw new BackendServer.Fail("1", "该券码已核销");
            }
            quan.addProperty("used", "1");
            r.message = "核销成功";
            return quan.deepCopy();
        });
    }

    /** Route biz/waimai/order/<route> on one order_id, allowed while the order shows button key. */
    private static void operation(BackendServer s, String route, String key, BiConsumer<BackendServer.Req, JsonObject> change) {
        s.route("biz/waimai/order/" + route, false, r -> {
            JsonObject o = order(r, "waimai");
            if (!buttons(r.m, o).contains(key)) {
                throw new BackendServer.Fail("1", "订单状态已变化，请刷新后重试");
            }
            change.accept(r, o);
            return JsonNull.INSTANCE;
        });
    }

    private static String text(BackendServer.Req r, String key, String missing) {
        String s = r.s(key);
        if (s == null || s.trim().isEmpty()) {
            throw new BackendServer.Fail("1", missing);
        }
        return s.trim();
    }

    private static List<JsonObject> takeouts(JsonObject m, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "from").equals("waimai") && filter.test(o)) {
                list.add(o);
            }
        }
        if (order != null) {
            list.sort(order);
        }
        return list;
    }

    private static JsonObject page(BackendServer.Req r, List<JsonObject> list) {
        return items(BackendServer.page(r, list, PAGE_SIZE, o -> item(r.m, o)));
    }

    private static boolean is(JsonObject o, String state) {
        return str(o, "state").equals(state);
    }

    private static boolean flag(JsonObject o, String key) {
        return str(o, key).equals("1");
    }

    static boolean active(JsonObject o) {
        return is(o, "new") || is(o, "accepted") || is(o, "ready") || is(o, "delivering");
    }

    private static boolean pickup(JsonObject o) {
        return str(o, "pei_type").equals("3");
    }

    /** Whether the order counts under a count_obj key (and so lists in that tab). */
    private static boolean in(JsonObject o, String key) {
        boolean open = !flag(o, "refund");
        switch (key) {
            case "wait_jiedan":
                return open && is(o, "new");
            case "wait_pei":
                return open && !pickup(o) && (is(o, "accepted") || is(o, "ready") || is(o, "delivering"));
            case "wait_ziti":
                return open && pickup(o) && is(o, "accepted");
            case "yuding":
                return is(o, "new") && time(o, "pei_time") != 0;
            default:
                return active(o) && flag(o, key);
        }
    }

    private static List<String> buttons(JsonObject m, JsonObject o) {
        List<String> b = new ArrayList<>();
        if (active(o) && flag(o, "refund")) {
            b.add("agree");
            b.add("refuse");
        } else if (is(o, "new")) {
            b.add("cancel");
            b.add("jiedan");
        } else if (is(o, "accepted")) {
            b.add(pickup(o) ? "setSpend" : "cancel");
            if (!pickup(o)) {
                b.add("makeProduct");
                b.add("setpei");
            }
        } else if (is(o, "ready")) {
            b.add("setpei");
        } else if (is(o, "delivering")) {
            b.add("delivered");
        } else if (is(o, "completed")) {
            JsonObject c = find(m.getAsJsonArray("comments"), "order_id", str(o, "order_id"));
            if (c != null) {
                b.add(str(c, "reply").isEmpty() ? "replyComment" : "seeComment");
            }
        }
        if (active(o) && flag(o, "cui")) {
            b.add("replyCui");
        }
        return b;
    }

    /** The order as the app's Item and Data read it: its fields, buttons, status label, comment and price groups. */
    private static JsonObject item(JsonObject m, JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonObject show = new JsonObject();
        buttons(m, o).forEach(k -> show.addProperty(k, "1"));
        d.add("show_btn", show);
        d.addProperty("shop_title", str(m.getAsJsonObject("shop"), "shop_title"));
        d.addProperty("order_status_label", label(o));
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", str(o, "comment_id"));
        d.add("comment_info", comment);
        JsonArray goods = new JsonArray();
        for (JsonElement basket : o.getAsJsonArray("products")) {
            for (JsonElement p : basket.getAsJsonObject().getAsJsonArray("product")) {
                JsonObject product = p.getAsJsonObject();
                BigDecimal n = new BigDecimal(str(product, "product_number"));
                goods.add(price(str(product, "product_name") + " x" + n, new BigDecimal(str(product, "product_price")).multiply(n)));
            }
        }
        JsonArray fees = new JsonArray();
        fees.add(price("餐盒费", new BigDecimal(str(o, "package_price"))));
        fees.add(price("配送费", new BigDecimal(str(o, "freight"))));
        String[][] discounts = {{"first_youhui", "首单优惠"}, {"order_youhui", "满减优惠"}, {"hongbao", "红包抵扣"}, {"coupon", "优惠券"}};
        for (String[] discount : discounts) {
            BigDecimal v = new BigDecimal(str(o, discount[0]));
            if (v.signum() > 0) {
                fees.add(price(discount[1], v.negate()));
            }
        }
        JsonArray paid = new JsonArray();
        paid.add(price("实付", new BigDecimal(str(o, "amount"))));
        JsonArray infos = new JsonArray();
        infos.add(goods);
        infos.add(fees);
        infos.add(paid);
        d.add("infos", infos);
        return d;
    }

    /** The status label of a takeout order, the same in every list that shows it. */
    static String label(JsonObject o) {
        return active(o) && flag(o, "refund") ? "退款申请中" : is(o, "accepted") && pickup(o) ? "待自提"
                : LABELS.getOrDefault(str(o, "state"), "已退款");
    }

    private static JsonObject price(String title, BigDecimal value) {
        JsonObject p = new JsonObject();
        p.addProperty("title", title);
        p.addProperty("price", value.setScale(2).toPlainString());
        return p;
    }

    /** Completes the order (takeout or dine-in) and books its amount to the shop's balance and money log. */
    static void complete(JsonObject m, JsonObject o) {
        o.addProperty("state", "completed");
        JsonObject shop = m.getAsJsonObject("shop");
        BigDecimal amount = new BigDecimal(str(o, "amount"));
        shop.addProperty("money", new BigDecimal(str(shop, "money")).add(amount).setScale(2).toPlainString());
        JsonArray log = m.getAsJsonArray("money_log");
        JsonObject entry = new JsonObject();
        entry.addProperty("log_id", nextId(log, "log_id"));
        entry.addProperty("money", amount.setScale(2).toPlainString());
        entry.addProperty("intro", "订单" + str(o, "order_id") + "收入");
        entry.addProperty("order_id", str(o, "order_id"));
        entry.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
        log.add(entry);
    }
}
