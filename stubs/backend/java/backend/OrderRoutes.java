package backend;

/** Stand-in endpoints (filled by its area). */
class OrderRoutes {

    static void register(Backend b) {
    }
}
