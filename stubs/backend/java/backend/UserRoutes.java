package backend;

/** Stand-in endpoints (filled by its area). */
class UserRoutes {

    static void register(Backend b) {
    }
}
