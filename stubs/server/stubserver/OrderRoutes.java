// Part of the stand-in for the app's backend (see BackendServer): the takeout order routes (order tabs, operations, reminders, reservations, coupon verification).
package stubserver;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(BackendServer s) {
    }
}
