package backend;

/** Stand-in endpoints (filled by its area). */
class PlayRoutes {

    static void register(Backend b) {
    }
}
