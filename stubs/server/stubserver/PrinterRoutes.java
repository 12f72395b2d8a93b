// Part of the stand-in for the app's backend (see BackendServer): the cloud printer routes.
package stubserver;

import com.google.gson.JsonObject;

final class PrinterRoutes {
    private PrinterRoutes() {
    }

    static void register(BackendServer s) {
        s.route("biz/printer/items", false, r -> {
            JsonObject d = new JsonObject();
            d.add("items", r.m.getAsJsonArray("printers").deepCopy());
            r.message = "";
            return d;
        });
        s.route("biz/printer/setstatus", false, r -> {
            JsonObject p = BackendServer.find(r.m.getAsJsonArray("printers"), "plat_id", String.valueOf(r.s("plat_id")));
            if (p == null) {
                throw new BackendServer.Fail("1", "打印机不存在");
            }
            int status = Integer.parseInt(r.s("status")), num = Integer.parseInt(r.s("num"));
            if (status != 0 && status != 1) {
                throw new BackendServer.Fail("1", "打印机状态不正确");
            }
            if (num < 1) {
                throw new BackendServer.Fail("1", "打印份数至少为1");
            }
            p.addProperty("status", status);
            p.addProperty("num", num);
            r.message = "设置成功";
            return p.deepCopy();
        });
    }
}
