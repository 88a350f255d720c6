/*
 * Drives the app through Host under Robolectric. Each test gets a fresh Host and backend, opens
 * the home page past its first notice, presses remote keys, and checks focus, pictures, dialogs
 * and the topic pages that open. Views are found by fixed numeric ids plus an index. Some tests
 * replace the backend's topic-element route to reshape or fail the answer before launching, and
 * stop() tears everything down after every test.
 */
package com.priritro.tvzt.common.xxyw002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.priritro.tvzt.common.xxyw002.activity.HomeActivity;
import com.priritro.tvzt.common.xxyw002.manager.ui.view.custom.BadgeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** The home page and the topic pages, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Base view ids; the home page's titles and system buttons, and a topic's videos, use
     * consecutive ids counting up from these.
     */
    private static final int TITLE = 1193046;
    private static final int SYSTEM = 4660;
    private static final int VIDEO = 291;
    private Host host;
    private Activity home;

    @Before
    public void start() throws Exception {
        host = new Host();
    }

    @After
    public void stop() {
        host.stop();
    }

    private static int colour(View view) {
        // Reads one pixel of an ImageView's bitmap, so the view must hold a BitmapDrawable and
        // NATIVE graphics must be on to give real colours.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void launcherBuildsTheHomePageFromTheBackendAndFocusSwapsInTheSelectedPicture() {
        home = host.home();
        assertTrue(home instanceof HomeActivity);
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) home.findViewById(TITLE + i)).getDrawable());
            assertNotNull(((ImageView) home.findViewById(SYSTEM + i)).getDrawable());
        }
        View page = home.findViewById(android.R.id.content);
        assertTrue(((ViewGroup) page).getChildAt(0).getBackground() instanceof BitmapDrawable);
        // The first title receives the initial focus.
        assertTrue(home.findViewById(TITLE).isFocused());

        host.press("DPAD_RIGHT");
        View second = home.findViewById(TITLE + 1);
        assertTrue(second.isFocused());
        // Focusing a title swaps in its selected picture, so its pixel changes while the unfocused
        // first title keeps its own colour.
        assertEquals(0xFFF9CA24, colour(second));
        assertEquals(0xFF2E86DE, colour(home.findViewById(TITLE)));

        host.press("DPAD_RIGHT");
        // Two rights and then down reach the first system button.
        host.press("DPAD_DOWN");
        assertTrue(home.findViewById(SYSTEM).isFocused());
    }

    @Test
    public void backOnTheHomePageAsksToExitAndCancelStays() {
        home = host.home();
        host.press("BACK");
        AlertDialog ask = (AlertDialog) host.dialog();
        assertNotNull(ask);
        assertTrue(Host.texts(ask.getWindow().getDecorView()).contains(home.getString(R.string.exit_message_text)));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's effect shows only after the main looper has run.
        host.idle();
        assertNull(host.dialog());
        assertFalse(home.isFinishing());
        // No outside app, such as the home screen, was started.
        assertTrue(host.others.isEmpty());
    }

    @Test
    public void aTitleOpensItsTopicWithVideosFreeBadgeAndBackButton() {
        home = host.home();
        host.press("DPAD_CENTER");
        Activity topic = host.top();
        // The first title opens topic 195, which is passed as the elementId extra.
        assertEquals("195", topic.getIntent().getStringExtra("elementId"));
        assertTrue(topic.findViewById(VIDEO).isFocused());
        assertNotNull(topic.findViewById(VIDEO + 2));
        // Topic 195 shows exactly three videos, ids VIDEO to VIDEO+2.
        assertNull(topic.findViewById(VIDEO + 3));
        assertTrue(badged(topic.findViewById(VIDEO)));
        assertFalse(badged(topic.findViewById(VIDEO + 1)));

        // The topic page's back button, found by its fixed id.
        View back = topic.findViewById(2457);
        back.requestFocus();
        host.press("DPAD_CENTER");
        assertTrue(topic.isFinishing());
        // Host.follow popped the finished topic and resumed the home page underneath.
        assertTrue(host.top() == home);
        assertNull(host.dialog());
    }

    private static boolean badged(View video) {
        // The badge is a sibling of the video in the same parent frame, so the siblings are
        // scanned rather than the video itself.
        ViewGroup frame = (ViewGroup) video.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof BadgeView && child.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The home page's third title opens topic 197. */
    private Activity openTopic197() {
        home = host.home();
        host.press("DPAD_RIGHT");
        host.press("DPAD_RIGHT");
        host.press("DPAD_CENTER");
        Activity topic = host.top();
        assertEquals("197", topic.getIntent().getStringExtra("elementId"));
        return topic;
    }

    @Test
    public void topic197MovesFocusByItsOwnRules() {
        Activity topic = openTopic197();
        // Topic 197 uses its own focus rules: down from the second video reaches the third, and
        // right past the sixth reaches the first system button.
        topic.findViewById(VIDEO + 1).requestFocus();
        host.press("DPAD_DOWN");
        assertTrue(topic.findViewById(VIDEO + 2).isFocused());
        topic.findViewById(VIDEO + 4).requestFocus();
        host.press("DPAD_RIGHT");
        assertTrue(topic.findViewById(VIDEO + 5).isFocused());
        host.press("DPAD_RIGHT");
        assertTrue(topic.findViewById(SYSTEM).isFocused());
    }

    @Test
    public void topic197WithFiveVideosIsBuilt() {
        // The seeded route is kept so the replacement can call it and then edit its JSON.
        Backend.Route seeded = host.backend.route("/bigzt/bigzt!findZtElement.do");
        host.backend.route("/bigzt/bigzt!findZtElement.do", form -> {
            JsonObject answer = (JsonObject) seeded.answer(form);
            if (answer.has("videoList")) {
                // Removing index 5 and setting the count to 5 leaves five videos, so the page must
                // build ids only up to VIDEO+4.
                answer.getAsJsonArray("videoList").remove(5);
                answer.addProperty("videoListcount", 5);
            }
            return answer;
        });
        Activity topic = openTopic197();
        assertTrue(topic.findViewById(VIDEO).isFocused());
        assertNotNull(topic.findViewById(VIDEO + 4));
        assertNull(topic.findViewById(VIDEO + 5));
    }

    /** An error answer is a failure to the app (no page is built from it), not a page. */
    @Test
    public void aFailingBackendLeavesTheHomePageEmpty() {
        // Every topic-element request now throws, so the launch gets no page data.
        host.backend.route("/bigzt/bigzt!findZtElement.do", form -> {
            throw new IllegalStateException("down");
        });
        Activity page = host.launch();
        assertFalse(page.isFinishing());
        // The launcher stays open but builds no title view.
        assertNull(page.findViewById(TITLE));
    }
}
