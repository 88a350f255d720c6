package com.priritro.tvzt.common.xxyw002;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import backend.Backend;

/**
 * The host's part for the start and the tests: runs the stand-in backend, starts the launcher
 * activity from the manifest, follows the activities the app starts and finishes as Android
 * would, presses remote keys, and tells what is on screen.
 */
public class Host {
    public final Backend backend;
    public final Application app = RuntimeEnvironment.getApplication();
    /** Intents for other apps (home screen, installer, ...), in the order they were started. */
    public final List<Intent> others = new ArrayList<>();
    private final Deque<Entry> stack = new ArrayDeque<>();

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    public Host() throws Exception {
        backend = new Backend().start();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "tvbox0001");
        // The box's market type, stored where SharedPreferencesManager.getVersionType() reads it (-DversionType=...).
        String versionType = System.getProperty("versionType");
        if (versionType != null) {
            app.getSharedPreferences("xxyw002", Context.MODE_PRIVATE).edit().putString("versionType", versionType).commit();
        }
        // A TV has no touch screen: focus moves with the remote's keys.
        android.app.ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(false);
        // The device's media decoder: any video plays for a minute after a tenth of a second's preparing
        // (short enough that the wait after a key press sees the video start).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        // The device's external storage (where the app downloads its update) is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Closes the app's pages (ending their timers), then the backend. */
    public void stop() {
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.pop().controller.destroy();
        }
        backend.stop();
    }

    /** Starts the manifest's launcher activity and waits for its page. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        open(new Intent(main).setClassName(app, launcher.activityInfo.name), -1);
        idle();
        return top();
    }

    /** Starts the launcher and closes the update notice that the home page shows first. */
    public Activity home() {
        launch();
        if (dialog() != null) {
            press("BACK");
        }
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            others.add(intent);
            return;
        }
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), requestCode));
    }

    /** Runs the main thread until the background calls are done and the app is quiet. */
    public void idle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean moved = follow();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            quiet = !moved && backend.idle(300) && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /** Starts what the app asked to start and closes what it finished; true if anything changed. */
    private boolean follow() {
        boolean moved = false;
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            Intent intent = next.intent;
            if (intent.getComponent() == null) {
                others.add(intent);
            } else {
                open(intent, next.requestCode);
            }
            moved = true;
        }
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            Entry done = stack.pop();
            Activity child = done.controller.get();
            done.controller.pause().stop().destroy();
            if (!stack.isEmpty()) {
                if (done.requestCode >= 0) {
                    ReflectionHelpers.callInstanceMethod(Activity.class, top(), "onActivityResult",
                            ReflectionHelpers.ClassParameter.from(int.class, done.requestCode),
                            ReflectionHelpers.ClassParameter.from(int.class, shadowOf(child).getResultCode()),
                            ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(child).getResultIntent()));
                }
                stack.peek().controller.restart().resume();
            }
            moved = true;
        }
        return moved;
    }

    /** Presses a remote key by name (DPAD_RIGHT, BACK, MENU, ...) on the dialog or page in front. */
    public void press(String key) {
        press(KeyEvent.keyCodeFromString("KEYCODE_" + key));
    }

    public void press(int keyCode) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        Dialog dialog = dialog();
        boolean handled = dialog != null ? dialog.dispatchKeyEvent(down) : top().dispatchKeyEvent(down);
        handled |= dialog != null ? dialog.dispatchKeyEvent(up) : top().dispatchKeyEvent(up);
        int direction = direction(keyCode);
        if (!handled && direction != 0) {
            View focused = root().findFocus();
            View target = focused != null ? focused.focusSearch(direction) : null;
            if (target != null) {
                target.requestFocus(direction);
            }
        }
        idle();
    }

    public void click(View view) {
        view.performClick();
        idle();
    }

    private static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            default:
                return 0;
        }
    }

    /** The dialog in front, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The shown texts of a view tree, in drawing order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Text of the newest toast, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null ? String.join(" ", texts(toast.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** What a person would see: the page, its texts, focus, dialog, toast and other apps started. */
    public String screen() {
        Activity top = top();
        StringBuilder s = new StringBuilder();
        s.append("activity: ").append(top == null ? "none" : top.getClass().getSimpleName()).append('\n');
        if (top != null) {
            s.append("texts: ").append(texts(top.getWindow().getDecorView())).append('\n');
            View focused = top.getWindow().getDecorView().findFocus();
            s.append("focused: ").append(describe(focused)).append('\n');
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            s.append("dialog: ").append(texts(dialog.getWindow().getDecorView())).append('\n');
        }
        s.append("toast: ").append(toast()).append('\n');
        for (Intent intent : others) {
            s.append("started: ").append(intent).append('\n');
        }
        return s.toString();
    }

    private static String describe(View view) {
        if (view == null) {
            return "none";
        }
        String name = view.getId() == View.NO_ID ? "" : "#" + view.getId();
        if (view.getId() >>> 24 != 0) {
            name = "#" + view.getResources().getResourceEntryName(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + name + text;
    }

    /** Saves a picture of the page, with the dialog in front drawn over it. */
    public File picture(String name) throws Exception {
        View page = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        page.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View front = dialog.getWindow().getDecorView();
            canvas.translate((page.getWidth() - front.getWidth()) / 2f, (page.getHeight() - front.getHeight()) / 2f);
            front.draw(canvas);
        }
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
