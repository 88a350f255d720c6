package backend;

/** Stand-in endpoints (filled by its area). */
class UpdateRoutes {

    static void register(Backend b) {
    }
}
