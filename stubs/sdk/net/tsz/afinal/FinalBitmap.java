package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the afinal library's picture loader (the library is not served by any registry):
 * fetches a picture URL off the main thread and sets it on an ImageView, or as any other view's
 * background. Only the newest URL asked for a view is set on it.
 */
public class FinalBitmap {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Map<View, String> WANTED = Collections.synchronizedMap(new WeakHashMap<View, String>());
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private FinalBitmap(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    public void display(View view, String uri) {
        display(view, uri, 0, 0);
    }

    /** Decodes the picture at no more than width x height (0 for no limit). */
    public void display(final View view, final String uri, final int width, final int height) {
        if (view == null || uri == null) {
            return;
        }
        // There is no memory or disk cache, so every display downloads and decodes the URL again,
        // unlike afinal, which keeps decoded bitmaps in memory and on disk.
        WANTED.put(view, uri);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri, width, height);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null || !uri.equals(WANTED.get(view))) {
                            return;
                        }
                        // A failed download leaves the view as it was, unlike afinal, which can
                        // show a configured load-failed picture.
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageBitmap(bitmap);
                        } else {
                            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(String uri, int width, int height) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            }
            byte[] data = bytes.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while ((width > 0 && options.outWidth / sample > width)
                    || (height > 0 && options.outHeight / sample > height)) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
