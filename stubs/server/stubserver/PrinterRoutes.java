// Part of the stand-in for the app's backend (see BackendServer): the cloud printer routes.
package stubserver;

final class PrinterRoutes {
    private PrinterRoutes() {
    }

    static void register(BackendServer s) {
    }
}
