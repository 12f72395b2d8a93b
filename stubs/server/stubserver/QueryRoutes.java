// Part of the stand-in for the app's backend (see BackendServer): the order query and history routes (order items, total counts, dine-in and third-party orders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.BackendServer.find;
import static stubserver.BackendServer.str;

/**
 * Lists are newest first, PAGE rows a page. biz/order/items status: 0 in progress, 1 completed,
 * 2 refunded, 3 canceled (absent: all); dateline ["yyyy-MM-dd","yyyy-MM-dd"] is inclusive; search
 * matches the order number. biz/dinein/order/items status: 1 new, 2 accepted (unpaid), 3 completed,
 * 4 canceled (absent or 0: all).
 */
final class QueryRoutes {
    private static final int PAGE = 4;
    private static final List<String> ACTIVE = List.of("new", "accepted", "ready", "delivering");
    private static final Map<String, String> LABELS = Map.of("new", "待接单", "accepted", "已接单", "ready", "已出餐",
            "delivering", "配送中", "completed", "已完成", "canceled", "已取消", "refunded", "已退款");

    private QueryRoutes() {
    }

    static void register(BackendServer s) {
        s.route("biz/order/items", false, r -> {
            int status = r.data.has("status") ? r.data.get("status").getAsInt() : -1;
            String from = r.s("from"), search = r.s("search");
            JsonArray range = r.data.has("dateline") ? r.data.getAsJsonArray("dateline") : null;
            return page(r, false, o -> (status < 0 || status == group(o))
                    && (from == null || from.equals(str(o, "from")))
                    && (range == null || within(o, range.get(0).getAsString(), range.get(1).getAsString()))
                    && (search == null || search.isEmpty() || str(o, "order_id").contains(search) || str(o, "day_num").equals(search)));
        });
        s.route("biz/waimai/order/total_count", false, r -> {
            String date = r.s("date");
            JsonObject d = new JsonObject();
            d.addProperty("complete_count", count(r, date, "completed"));
            d.addProperty("cancel_count", count(r, date, "canceled"));
            r.message = "";
            return d;
        });
        dineIn(s);
        s.route("biz/other/order/detail", false, r -> {
            r.message = "";
            return detail(r, s.shopData(r.m));
        });
        s.route("biz/other/order/addtip", false, r -> {
            JsonObject o = order(r, "own");
            BigDecimal tip;
            try {
                tip = new BigDecimal(r.s("tip"));
            } catch (RuntimeException e) {
                throw new Fail("1", "请输入正确的小费金额");
            }
            if (tip.signum() <= 0 || tip.stripTrailingZeros().scale() > 2) {
                throw new Fail("1", "请输入正确的小费金额");
            }
            if (!ACTIVE.contains(str(o, "state"))) {
                throw new Fail("1", "订单已结束，不能加小费");
            }
            o.addProperty("tip", new BigDecimal(str(o, "tip")).add(tip).setScale(2).toPlainString());
            r.message = "加小费成功";
            return detail(r, s.shopData(r.m));
        });
    }

    private static void dineIn(BackendServer s) {
        List<String> states = List.of("", "new", "accepted", "completed", "canceled");
        s.route("biz/dinein/order/items", false, r -> {
            int status = r.data.has("status") ? r.data.get("status").getAsInt() : 0;
            return page(r, true, o -> str(o, "from").equals("dinein")
                    && (status <= 0 || status >= states.size() || states.get(status).equals(str(o, "state"))));
        });
        s.route("biz/dinein/order/detail", false, r -> {
            r.message = "";
            return row(r, order(r, "dinein"), true);
        });
        s.route("biz/dinein/order/jiedan", false, r -> {
            move(order(r, "dinein"), List.of("new"), "accepted");
            r.message = "接单成功";
            return null;
        });
        s.route("biz/dinein/order/setpay", false, r -> {
            JsonObject o = order(r, "dinein");
            expect(o, List.of("accepted"));
            OrderRoutes.complete(r.m, o);
            o.addProperty("pei_type", "1");
            o.addProperty("online_pay", "0");
            r.message = "已确认支付";
            return null;
        });
        s.route("biz/dinein/order/cancel", false, r -> {
            move(order(r, "dinein"), List.of("new", "accepted"), "canceled");
            r.message = "订单已取消";
            return null;
        });
    }

    private static void move(JsonObject o, List<String> from, String to) {
        expect(o, from);
        o.addProperty("state", to);
    }

    private static void expect(JsonObject o, List<String> from) {
        if (!from.contains(str(o, "state"))) {
            throw new Fail("1", "订单状态已变化，请刷新");
        }
    }

    private static JsonObject order(Req r, String from) {
        JsonObject o = find(r.m.getAsJsonArray("orders"), "order_id", String.valueOf(r.s("order_id")));
        if (o == null || !str(o, "from").equals(from)) {
            throw new Fail("1", "订单不存在");
        }
        return o;
    }

    private static JsonObject detail(Req r, JsonObject shop) {
        JsonObject d = row(r, order(r, "own"), true);
        d.addProperty("shop_title", str(shop, "shop_title"));
        return d;
    }

    /** 0 in progress, 1 completed, 2 refunded, 3 canceled. */
    private static int group(JsonObject o) {
        return Math.max(0, List.of("", "completed", "refunded", "canceled").indexOf(str(o, "state")));
    }

    private static boolean within(JsonObject o, String start, String end) {
        String day = day(o).toString();
        return day.compareTo(start) >= 0 && day.compareTo(end) <= 0;
    }

    private static LocalDate day(JsonObject o) {
        return Instant.ofEpochSecond(Long.parseLong(str(o, "dateline"))).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String count(Req r, String date, String state) {
        int n = 0;
        for (JsonElement e : r.m.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            n += str(o, "from").equals("waimai") && str(o, "state").equals(state) && day(o).toString().equals(date) ? 1 : 0;
        }
        return String.valueOf(n);
    }

    private static JsonObject page(Req r, boolean ops, Predicate<JsonObject> filter) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.m.getAsJsonArray("orders")) {
            if (filter.test(e.getAsJsonObject())) {
                hits.add(e.getAsJsonObject());
            }
        }
        hits.sort((a, b) -> Long.compare(Long.parseLong(str(b, "dateline")), Long.parseLong(str(a, "dateline"))));
        int page = Math.max(1, r.data.has("page") ? r.data.get("page").getAsInt() : 1);
        JsonArray items = new JsonArray();
        hits.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(o -> items.add(row(r, o, ops)));
        JsonObject d = new JsonObject();
        d.add("items", items);
        r.message = "";
        return d;
    }

    /** The order with its status label, comment and buttons (operation buttons only when ops). */
    private static JsonObject row(Req r, JsonObject o, boolean ops) {
        JsonObject d = o.deepCopy(), buttons = new JsonObject();
        String state = str(o, "state"), from = str(o, "from"), commentId = str(o, "comment_id");
        d.addProperty("order_status_label", from.equals("dinein") && state.equals("accepted") ? "待支付" : LABELS.get(state));
        if (ops && from.equals("dinein") && (state.equals("new") || state.equals("accepted"))) {
            buttons.addProperty("cancel", "1");
            buttons.addProperty(state.equals("new") ? "jie" : "pay", "1");
        } else if (ops && from.equals("own") && ACTIVE.contains(state)) {
            buttons.addProperty("addtip", "1");
        }
        JsonObject comment = commentId.isEmpty() ? null : find(r.m.getAsJsonArray("comments"), "comment_id", commentId);
        if (comment != null) {
            JsonObject info = new JsonObject();
            info.addProperty("comment_id", commentId);
            d.add("comment_info", info);
            buttons.addProperty(str(comment, "reply").isEmpty() ? "replyComment" : "seeComment", "1");
        }
        d.add("show_btn", buttons);
        return d;
    }
}
