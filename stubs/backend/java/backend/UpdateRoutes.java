package backend;

/**
 * Stand-in endpoints of the update check: the version file (seed: version_zt.xml, a newer
 * 3jidi_tv_zt_xxyw002.apk for the ShaFa market) and the apk it points at (seed: apk/).
 */
class UpdateRoutes {

    static void register(Backend b) {
        b.route("/xml/version_zt.xml",
                form -> new String(Backend.bytes("version_zt.xml"), java.nio.charset.StandardCharsets.UTF_8));
        b.route("/apk/3jidi_tv_zt_xxyw002.apk", form -> Backend.bytes("apk/3jidi_tv_zt_xxyw002.apk"));
    }
}
