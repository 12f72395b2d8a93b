// Part of the stand-in for the app's backend (see BackendServer): the goods and category routes.
package stubserver;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(BackendServer s) {
    }
}
