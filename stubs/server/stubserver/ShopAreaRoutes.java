// Part of the stand-in for the app's backend (see BackendServer): the shop area routes (settings pages, delivery slots, money log, comments, payment, addresses).
package stubserver;

final class ShopAreaRoutes {
    private ShopAreaRoutes() {
    }

    static void register(BackendServer s) {
    }
}
