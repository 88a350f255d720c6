package com.priritro.tvzt.common.xxyw002;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in backend and the app's launcher activity at 1920x1080 on a TV, then the
 * remote keys of -Dkeys (e.g. DPAD_RIGHT,DPAD_CENTER,BACK), printing the screen after each and
 * saving the last as target/screen.png. Run: mvn -q test -Dtest=Launch -Dkeys=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        try {
            host.launch();
            System.out.println("== start\n" + host.screen());
            for (String key : System.getProperty("keys", "").split(",")) {
                if (!key.trim().isEmpty()) {
                    host.press(key.trim());
                    System.out.println("== " + key.trim() + "\n" + host.screen());
                }
            }
            System.out.println("picture: " + host.picture("screen.png"));
        } finally {
            host.stop();
        }
    }
}
