// Part of the stand-in for the app's backend (see BackendServer): the goods and category routes.
// One category table serves both category families; a product keeps its shared fields and, per
// channel ("waimai", "dinein"), its own is_onsale, sale_sku and max_sku.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Req;

import static stubserver.BackendServer.find;
import static stubserver.BackendServer.hhmm;
import static stubserver.BackendServer.items;
import static stubserver.BackendServer.nextId;
import static stubserver.BackendServer.number;
import static stubserver.BackendServer.page;
import static stubserver.BackendServer.str;

final class GoodsRoutes {
    private static final int PAGE_SIZE = 20;
    private static final String[] SHARED = {"product_id", "cate_id", "title", "photo", "price", "package_price", "sales",
            "orderby", "unit"};
    private static final String[] DETAIL = {"is_hot", "is_must", "is_tuijian", "is_zhiman", "zhiman_time"};

    private GoodsRoutes() {
    }

    static void register(BackendServer s) {
        s.route("biz/waimai/product/cate/all", false, r -> items(topCates(r.m, true)));
        s.route("biz/waimai/product/cate/create", false, r -> saveCate(r, null));
        s.route("biz/waimai/product/cate/update", false, r -> saveCate(r, cate(r.m, r.s("cate_id"))));
        s.route("biz/waimai/product/cate/delete", false, r -> deleteCates(r, Arrays.asList(String.valueOf(r.s("cate_id")).split(","))));
        s.route("biz/product/cate/items", false, r -> items(topCates(r.m, false)));
        s.route("biz/product/cate/create", false, r -> idOf(saveCate(r, null), "cate_id"));
        s.route("biz/product/cate/edit", false, r -> idOf(saveCate(r, cate(r.m, r.s("cate_id"))), "cate_id"));
        s.route("biz/product/cate/delete", false, r -> deleteCates(r, List.of(String.valueOf(r.s("cate_id")))));
        s.route("biz/product/cate/sort", false, r -> {
            List<String> ids = ids(r, "cate_ids");
            List<JsonObject> cates = new ArrayList<>();
            for (String id : ids) {
                cates.add(cate(r.m, id));
            }
            for (int i = 0; i < ids.size(); i++) {
                cates.get(i).addProperty("orderby", String.valueOf(ids.indexOf(ids.get(i)) + 1));
            }
            return JsonNull.INSTANCE;
        });
        s.route("biz/product/product/create", false, r -> {
            JsonObject p = new JsonObject();
            p.addProperty("product_id", nextId(r.m.getAsJsonArray("products"), "product_id"));
            p.addProperty("sales", "0");
            JsonObject ch = new JsonObject();
            ch.addProperty("is_onsale", "1");
            p.add("dinein".equals(r.s("channel")) ? "dinein" : "waimai", ch);
            saveProduct(r, p, ch);
            r.m.getAsJsonArray("products").add(p);
            return idOf(p, "product_id");
        });
        s.route("biz/product/product/delete", false, r -> {
            List<JsonObject> gone = new ArrayList<>();
            for (String id : ids(r, "product_ids")) {
                gone.add(product(r.m, id, null));
            }
            for (JsonObject g : gone) {
                r.m.getAsJsonArray("products").remove(g);
            }
            r.message = "删除成功";
            return JsonNull.INSTANCE;
        });
        s.route("biz/product/product/sort", false, r -> {
            List<String> ids = ids(r, "product_ids");
            List<JsonObject> goods = new ArrayList<>();
            for (String id : ids) {
                goods.add(product(r.m, id, null));
            }
            for (int i = 0; i < ids.size(); i++) {
                goods.get(i).addProperty("orderby", String.valueOf(ids.indexOf(ids.get(i)) + 1));
            }
            r.message = "排序已保存";
            return JsonNull.INSTANCE;
        });
        s.route("biz/product/product/upload_product_img", false, r -> {
            byte[] photo = r.files.get("photo");
            if (photo == null || photo.length == 0) {
                throw new Fail("1", "请选择图片");
            }
            String name = r.f.get("photo"), type = URLConnection.guessContentTypeFromName(name);
            String url = s.serve("/upload/" + UUID.randomUUID() + name.replaceAll("^[^.]*", ""),
                    type == null ? "image/jpeg" : type, photo);
            JsonObject d = new JsonObject();
            d.addProperty("photo", url);
            r.message = "上传成功";
            return d;
        });
        s.route("biz/common/get_unit_and_stetime", false, r -> {
            r.top.add("items", s.state.getAsJsonObject("units_and_times").deepCopy());
            return JsonNull.INSTANCE;
        });
        channel(s, "waimai", "biz/product/product/", "biz/waimai/product/product/reset");
        channel(s, "dinein", "biz/dinein/product/", "biz/dinein/product/batch_reset");
    }

    /** The routes that read or change one channel's view of the goods. */
    private static void channel(BackendServer s, String ch, String p, String reset) {
        s.route(p + "get_product_cate", false, r -> {
            JsonArray groups = new JsonArray();
            List<JsonObject> left = new ArrayList<>(goods(r.m, ch));
            for (JsonObject c : topCates(r.m, false)) {
                JsonArray rows = new JsonArray();
                for (JsonObject g : goods(r.m, ch)) {
                    JsonObject own = find(r.m.getAsJsonArray("cates"), "cate_id", str(g, "cate_id"));
                    String top = own == null ? "" : str(own, "parent_id").equals("0") ? str(own, "cate_id") : str(own, "parent_id");
                    if (top.equals(str(c, "cate_id"))) {
                        rows.add(row(g, ch));
                        left.remove(g);
                    }
                }
                c.add("products", rows);
                groups.add(c);
            }
            if (!left.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("cate_id", "0");
                none.addProperty("title", "未分类");
                JsonArray rows = new JsonArray();
                left.forEach(g -> rows.add(row(g, ch)));
                none.add("products", rows);
                groups.add(none);
            }
            return items(groups);
        });
        s.route(p + "items", false, r -> {
            String title = r.s("title") == null ? "" : r.s("title");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : goods(r.m, ch)) {
                if (str(g, "title").contains(title)) {
                    found.add(g);
                }
            }
            r.message = "";
            return items(page(r, found, PAGE_SIZE, g -> row(g, ch)));
        });
        s.route(p + "detail", false, r -> {
            JsonObject g = product(r.m, r.s("product_id"), ch), d = row(g, ch);
            for (String key : DETAIL) {
                d.addProperty(key, g.has(key) ? str(g, key) : key.startsWith("is_") ? "0" : "");
            }
            JsonObject c = find(r.m.getAsJsonArray("cates"), "cate_id", str(g, "cate_id"));
            JsonArray cates = new JsonArray();
            if (c != null) {
                JsonObject sub = idOf(c, "cate_id");
                sub.add("title", c.get("title"));
                cates.add(sub);
            }
            d.add("cate_list", cates);
            d.add("specification", g.has("specification") ? g.get("specification").deepCopy() : new JsonArray());
            r.message = "";
            return d;
        });
        s.route(p + "edit", false, r -> {
            JsonObject g = product(r.m, r.s("product_id"), ch);
            saveProduct(r, g, g.getAsJsonObject(ch));
            return idOf(g, "product_id");
        });
        s.route(p + "batch_status", false, r -> {
            String status = r.s("status");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new Fail("1", "商品状态有误");
            }
            for (JsonObject c : channels(r, ch)) {
                c.addProperty("is_onsale", status);
            }
            r.message = "1".equals(status) ? "已上架" : "已下架";
            return JsonNull.INSTANCE;
        });
        s.route(p + "batch_stock", false, r -> {
            int stock = count(r.s("stock"), "库存");
            for (JsonObject c : channels(r, ch)) {
                c.addProperty("sale_sku", String.valueOf(stock));
                if (Integer.parseInt(str(c, "max_sku").isEmpty() ? "0" : str(c, "max_sku")) < stock) {
                    c.addProperty("max_sku", String.valueOf(stock));
                }
            }
            r.message = "库存已设置";
            return JsonNull.INSTANCE;
        });
        s.route(reset, false, r -> {
            for (JsonObject c : channels(r, ch, "ids")) {
                c.addProperty("sale_sku", "0");
            }
            r.message = "已沽清";
            return JsonNull.INSTANCE;
        });
    }

    /** Top-level categories by orderby; for the cate/all list (classify) with settime too when shown by time. */
    private static List<JsonObject> topCates(JsonObject m, boolean classify) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("cates")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (str(c, "parent_id").equals("0") || str(c, "parent_id").isEmpty()) {
                if (classify && str(c, "show_type").equals("1")) {
                    JsonObject time = new JsonObject();
                    time.add("stime", c.get("stime"));
                    time.add("ltime", c.get("ltime"));
                    c.add("settime", time);
                }
                list.add(c);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject c) -> number(c, "orderby")).thenComparingInt(c -> number(c, "cate_id")));
        return list;
    }

    /** Creates (c null) or edits a category; show_type, order_by and parent_id keep their value when not sent. */
    private static JsonObject saveCate(Req r, JsonObject c) {
        String title = r.s("title") == null ? "" : r.s("title").trim();
        String show = r.s("show_type") != null ? r.s("show_type") : c == null ? "0" : str(c, "show_type");
        String stime = r.s("stime"), ltime = r.s("ltime"), order = r.s("order_by"), parent = r.s("parent_id");
        if (title.isEmpty()) {
            throw new Fail("1", "请填写分类名称");
        }
        if (!Arrays.asList("0", "1", "-1").contains(show)) {
            throw new Fail("1", "显示方式有误");
        }
        if ("1".equals(show) && r.s("show_type") != null && (!hhmm(stime) || !hhmm(ltime) || ltime.compareTo(stime) <= 0)) {
            throw new Fail("1", "请选择开始和结束时间，结束时间需晚于开始时间");
        }
        if (parent != null && !parent.equals("0") && !str(cate(r.m, parent), "parent_id").equals("0")) {
            throw new Fail("1", "子分类下不能再建分类");
        }
        String orderby = order == null ? null : String.valueOf(count(order, "排序"));
        JsonArray cates = r.m.getAsJsonArray("cates");
        if (c == null) {
            c = new JsonObject();
            c.addProperty("cate_id", nextId(cates, "cate_id"));
            c.addProperty("parent_id", parent == null ? "0" : parent);
            c.addProperty("orderby", nextId(cates, "orderby"));
            cates.add(c);
            r.message = "添加成功";
        } else {
            r.message = "修改成功";
        }
        c.addProperty("title", title);
        if (orderby != null) {
            c.addProperty("orderby", orderby);
        }
        c.addProperty("show_type", show);
        if (r.s("show_type") != null) {
            c.addProperty("stime", "1".equals(show) ? stime : "");
            c.addProperty("ltime", "1".equals(show) ? ltime : "");
        }
        return c;
    }

    /** Deletes categories with their sub-categories; their goods are left without a category. */
    private static JsonElement deleteCates(Req r, List<String> ids) {
        JsonArray cates = r.m.getAsJsonArray("cates");
        List<String> gone = new ArrayList<>();
        for (String id : ids) {
            cate(r.m, id.trim());
            for (JsonElement e : cates) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "cate_id").equals(id.trim()) || str(c, "parent_id").equals(id.trim())) {
                    gone.add(str(c, "cate_id"));
                }
            }
        }
        for (String id : gone) {
            cates.remove(find(cates, "cate_id", id));
        }
        for (JsonElement e : r.m.getAsJsonArray("products")) {
            if (gone.contains(str(e.getAsJsonObject(), "cate_id"))) {
                e.getAsJsonObject().addProperty("cate_id", "");
            }
        }
        r.message = "删除成功";
        return JsonNull.INSTANCE;
    }

    /** Checks what the edit screen sends, then writes it into product p and its channel entry ch. */
    private static void saveProduct(Req r, JsonObject p, JsonObject ch) {
        String title = r.s("title") == null ? "" : r.s("title").trim();
        if (title.isEmpty()) {
            throw new Fail("1", "请填写商品名称");
        }
        JsonObject c = find(r.m.getAsJsonArray("cates"), "cate_id", String.valueOf(r.s("cate_id")));
        if (c == null) {
            throw new Fail("1", "请选择商品分类");
        }
        if ("1".equals(r.s("is_zhiman")) && (r.s("zhiman_time") == null || r.s("zhiman_time").isEmpty())) {
            throw new Fail("1", "请选择加工时间");
        }
        JsonArray specs = r.data.has("specification") ? r.data.getAsJsonArray("specification") : new JsonArray();
        BigDecimal price = null, pack = BigDecimal.ZERO;
        int stock = 0, max = 0;
        for (int i = 0; i < specs.size(); i++) {
            JsonObject spec = specs.get(i).getAsJsonObject();
            if (str(spec, "spec_name").trim().isEmpty()) {
                throw new Fail("1", "请填写规格名称");
            }
            if (str(spec, "spec_id").isEmpty()) {
                spec.addProperty("spec_id", nextId(specs, "spec_id"));
            }
            BigDecimal each = money(str(spec, "price"), "价格");
            price = price == null || each.compareTo(price) < 0 ? each : price;
            pack = money(str(spec, "package_price"), "餐盒费");
            int skus = count(str(spec, "sale_sku"), "库存");
            stock += skus;
            max += maxStock(str(spec, "max_sku"), skus);
        }
        if (specs.size() == 0) {
            price = money(r.s("price"), "价格");
            pack = money(r.s("package_price"), "餐盒费");
            stock = count(r.s("sale_sku"), "库存");
            max = maxStock(r.s("max_sku"), stock);
        }
        if (stock > max) {
            throw new Fail("1", "库存不能大于最大库存");
        }
        String order = r.s("orderby");
        String orderby = order != null && !order.trim().isEmpty() ? String.valueOf(count(order, "排序"))
                : p.has("orderby") ? null : nextId(r.m.getAsJsonArray("products"), "orderby");
        p.addProperty("cate_id", str(c, "cate_id"));
        p.addProperty("title", title);
        p.addProperty("price", price.setScale(2).toPlainString());
        p.addProperty("package_price", pack.setScale(2).toPlainString());
        for (String key : new String[]{"photo", "unit", "intro", "is_hot", "is_must", "is_tuijian", "is_zhiman", "zhiman_time"}) {
            if (r.s(key) != null) {
                p.addProperty(key, r.s(key));
            }
        }
        if (orderby != null) {
            p.addProperty("orderby", orderby);
        }
        p.add("specification", specs);
        ch.addProperty("sale_sku", String.valueOf(stock));
        ch.addProperty("max_sku", String.valueOf(max));
        r.message = "保存成功";
    }

    /** The channel entries of the listed products (key product_ids unless given). */
    private static List<JsonObject> channels(Req r, String ch, String... key) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids(r, key.length > 0 ? key[0] : "product_ids")) {
            list.add(product(r.m, id, ch).getAsJsonObject(ch));
        }
        return list;
    }

    /** The products sold in channel ch, by orderby then id. */
    private static List<JsonObject> goods(JsonObject m, String ch) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("products")) {
            if (e.getAsJsonObject().has(ch)) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt((JsonObject g) -> number(g, "orderby")).thenComparingInt(g -> number(g, "product_id")));
        return list;
    }

    private static JsonObject row(JsonObject g, String ch) {
        JsonObject o = new JsonObject();
        for (String key : SHARED) {
            o.addProperty(key, str(g, key));
        }
        g.getAsJsonObject(ch).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static JsonObject product(JsonObject m, String id, String ch) {
        JsonObject g = find(m.getAsJsonArray("products"), "product_id", String.valueOf(id));
        if (g == null || ch != null && !g.has(ch)) {
            throw new Fail("1", "商品不存在");
        }
        return g;
    }

    private static JsonObject cate(JsonObject m, String id) {
        JsonObject c = find(m.getAsJsonArray("cates"), "cate_id", String.valueOf(id));
        if (c == null) {
            throw new Fail("1", "分类不存在");
        }
        return c;
    }

    private static List<String> ids(Req r, String key) {
        List<String> ids = new ArrayList<>();
        if (r.data.has(key) && r.data.get(key).isJsonArray()) {
            r.data.getAsJsonArray(key).forEach(e -> ids.add(e.getAsString()));
        }
        if (ids.isEmpty()) {
            throw new Fail("1", "请选择要操作的项目");
        }
        return ids;
    }

    private static JsonObject idOf(JsonObject o, String key) {
        JsonObject d = new JsonObject();
        d.add(key, o.get(key));
        return d;
    }

    private static int count(String value, String name) {
        if (value == null || !value.trim().matches("\\d{1,7}")) {
            throw new Fail("1", "请填写正确的" + name);
        }
        return Integer.parseInt(value.trim());
    }

    /** A blank maximum stock means the stock itself. */
    private static int maxStock(String value, int stock) {
        return value == null || value.trim().isEmpty() ? stock : count(value, "最大库存");
    }

    /** A non-negative amount with at most two decimals; a blank packing fee is 0. */
    private static BigDecimal money(String value, String name) {
        String v = value == null ? "" : value.trim();
        if (v.isEmpty() && name.equals("餐盒费")) {
            return BigDecimal.ZERO;
        }
        if (!v.matches("\\d{1,6}(\\.\\d{1,2})?")) {
            throw new Fail("1", "请填写正确的" + name);
        }
        return new BigDecimal(v);
    }
}
