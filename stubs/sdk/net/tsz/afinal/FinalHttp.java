package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the afinal library's HTTP client (the library is not served by any registry):
 * downloads a URL to a file off the main thread and reports to the callback on the main thread.
 */
public class FinalHttp {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** With isResume, a partly downloaded file is continued from its length. */
    public void download(final String url, final String target, final boolean isResume, final AjaxCallBack<File> callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        // Each call starts a new thread that cannot be stopped, unlike afinal, whose download
        // returns an HttpHandler that can stop the transfer.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                int code = 0;
                try {
                    long done = isResume && file.exists() ? file.length() : 0;
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    if (done > 0) {
                        conn.setRequestProperty("Range", "bytes=" + done + "-");
                    }
                    code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                        throw new java.io.IOException("HTTP " + code);
                    }
                    boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                    long current = append ? done : 0;
                    long length = conn.getContentLengthLong();
                    final long count = length < 0 ? -1 : length + current;
                    try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long now = current;
                            // onLoading is posted for every buffer written, unlike afinal, which
                            // reports progress only when the callback turns it on, and at most
                            // once per the callback's rate.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(count, now);
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    final int errorNo = code;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, errorNo, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
