package com.priritro.tvzt.common.xxyw002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.priritro.tvzt.common.xxyw002.utils.ToolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

/** The home page's update check: notice for a newer version, download and install intent. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void noticeDownloadsAndInstalls() throws Exception {
        host.launch();
        Dialog notice = host.dialog();
        assertTrue(Host.texts(notice.getWindow().getDecorView()).contains("发现新版本，是否现在下载并安装？"));
        host.press("DPAD_CENTER"); // OK has the focus
        File apk = new File(ToolUtils.getAppFileInSDCardPath(), "3jidi_tv_zt_xxyw002.apk");
        assertArrayEquals(Backend.bytes("apk/3jidi_tv_zt_xxyw002.apk"), Files.readAllBytes(apk.toPath()));
        assertNull(host.dialog());
        Intent install = host.others.get(host.others.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getCanonicalPath(), new File(install.getData().getPath()).getCanonicalPath());
    }

    /** The version file lists another apk after this app's: the update keeps this app's name. */
    @Test
    public void aLaterEntryForAnotherApkKeepsTheUpdate() throws Exception {
        host.backend.route("/xml/version_zt.xml", form -> "<versions><type name=\"ShaFa\">"
                + "<apk name=\"3jidi_tv_zt_xxyw002.apk\" version=\"2\" url=\"http://203.0.113.10/3jidi_ott/apk/3jidi_tv_zt_xxyw002.apk\" optional=\"false\"/>"
                + "<apk name=\"3jidi_tv_zt_other.apk\" version=\"1\" url=\"http://203.0.113.10/3jidi_ott/apk/other.apk\" optional=\"false\"/>"
                + "</type></versions>");
        host.launch();
        host.press("DPAD_CENTER");
        File apk = new File(ToolUtils.getAppFileInSDCardPath(), "3jidi_tv_zt_xxyw002.apk");
        assertTrue(apk.exists());
        assertEquals(apk.getCanonicalPath(), new File(host.others.get(host.others.size() - 1).getData().getPath()).getCanonicalPath());
    }

    @Test
    public void cancelClosesTheNotice() {
        host.launch();
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        assertNull(host.dialog());
        assertTrue(host.others.isEmpty());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        final boolean[] asked = {false};
        host.backend.route("/xml/version_zt.xml", form -> {
            asked[0] = true;
            return "<versions><type name=\"ShaFa\"><apk name=\"3jidi_tv_zt_xxyw002.apk\" version=\"1\""
                    + " url=\"http://203.0.113.10/3jidi_ott/apk/3jidi_tv_zt_xxyw002.apk\" optional=\"false\"/></type></versions>";
        });
        host.launch();
        assertTrue(asked[0]);
        assertNull(host.dialog());
    }
}
