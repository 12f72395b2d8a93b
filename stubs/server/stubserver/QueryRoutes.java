// Part of the stand-in for the app's backend (see BackendServer): the order query and history routes (order items, total counts, dine-in and third-party orders).
package stubserver;

final class QueryRoutes {
    private QueryRoutes() {
    }

    static void register(BackendServer s) {
    }
}
