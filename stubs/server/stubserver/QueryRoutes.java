// Part of the stand-in for the app's backend (see BackendServer): the order query and history routes (order items, total counts, dine-in and third-party orders).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.BackendServer.day;
import static stubserver.BackendServer.find;
import static stubserver.BackendServer.items;
import static stubserver.BackendServer.order;
import static stubserver.BackendServer.page;
import static stubserver.BackendServer.str;
import static stubserver.BackendServer.time;

/**
 * Lists are newest first, PAGE rows a page. biz/order/items status: 0 in progress, 1 completed,
 * 2 refunded, 3 canceled (absent: all); dateline ["yyyy-MM-dd","yyyy-MM-dd"] is inclusive; search
 * matches the order number. biz/dinein/order/items status: 1 new, 2 accepted (unpaid), 3 completed,
 * 4 canceled (absent or 0: all).
 */
final class QueryRoutes {
    private static final int PAGE = 4;

    private QueryRoutes() {
    }

    static void register(BackendServer s) {
        s.route("biz/order/items", false, r -> {
            int status = r.data.has("status") ? r.data.get("status").getAsInt() : -1;
            String from = r.s("from"), search = r.s("search");
            JsonArray range = r.data.has("dateline") ? r.data.getAsJsonArray("dateline") : null;
            return list(r, false, o -> (status < 0 || status == group(o))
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
            return detail(r);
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
            if (!OrderRoutes.active(o)) {
                throw new Fail("1", "订单已结束，不能加小费");
            }
            o.addProperty("tip", new BigDecimal(str(o, "tip")).add(tip).setScale(2).toPlainString());
            r.message = "加小费成功";
            return detail(r);
        });
    }

    private static void dineIn(BackendServer s) {
        List<String> states = List.of("", "new", "accepted", "completed", "canceled");
        s.route("biz/dinein/order/items", false, r -> {
            int status = r.data.has("status") ? r.data.get("status").getAsInt() : 0;
            return list(r, true, o -> str(o, "from").equals("dinein")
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

    private static JsonObject detail(Req r) {
        JsonObject d = row(r, order(r, "own"), true);
        d.addProperty("shop_title", str(r.m.getAsJsonObject("shop"), "shop_title"));
        return d;
    }

    /** 0 in progress, 1 completed, 2 refunded, 3 canceled. */
    private static int group(JsonObject o) {
        return Math.max(0, List.of("", "completed", "refunded", "canceled").indexOf(str(o, "state")));
    }

    private static boolean within(JsonObject o, String start, String end) {
        String day = day(time(o, "dateline"));
        return day.compareTo(start) >= 0 && day.compareTo(end) <= 0;
    }

    private static String count(Req r, String date, String state) {
        int n = 0;
        for (JsonElement e : r.m.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            n += str(o, "from").equals("waimai") && str(o, "state").equals(state) && day(time(o, "dateline")).equals(date) ? 1 : 0;
        }
        return String.valueOf(n);
    }

    /** The request's page of the orders that pass filter, newest first. */
    private static JsonObject list(Req r, boolean ops, Predicate<JsonObject> filter) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : r.m.getAsJsonArray("orders")) {
            if (filter.test(e.getAsJsonObject())) {
                hits.add(e.getAsJsonObject());
            }
        }
        hits.sort((a, b) -> Long.compare(time(b, "dateline"), time(a, "dateline")));
        r.message = "";
        return items(page(r, hits, PAGE, o -> row(r, o, ops)));
    }

    /** The order with its status label, comment and buttons (operation buttons only when ops). */
    private static JsonObject row(Req r, JsonObject o, boolean ops) {
        JsonObject d = o.deepCopy(), buttons = new JsonObject();
        String state = str(o, "state"), from = str(o, "from"), commentId = str(o, "comment_id");
        d.addProperty("order_status_label", from.equals("waimai") ? OrderRoutes.label(o)
                : from.equals("dinein") && state.equals("accepted") ? "待支付" : OrderRoutes.LABELS.get(state));
        if (ops && from.equals("dinein") && (state.equals("new") || state.equals("accepted"))) {
            buttons.addProperty("cancel", "1");
            buttons.addProperty(state.equals("new") ? "jie" : "pay", "1");
        } else if (ops && from.equals("own") && OrderRoutes.active(o)) {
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
