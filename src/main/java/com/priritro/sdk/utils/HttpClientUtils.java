/*
 * Sends a form-encoded POST and returns the whole response body as text. The body is built from
 * the map, URL-encoding each key and value in the caller's charset. It is then written, and only
 * after the status check is the answer read fully into memory. One charset name does three jobs:
 * it names the content type, encodes the body bytes and decodes the answer. An unsupported name
 * therefore fails with an exception before anything is sent.
 */
package com.priritro.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpClientUtils {

    /**
     * Posts the non-null params as a form in the given charset and returns the answer's body.
     * Throws when the server can't be reached or answers with an error status.
     */
    public static String post(String url, String charset, Map<String, String> params) throws IOException {
        // Example: params {a: "1 2", b: null} gives the body "a=1+2". The b entry is skipped, and
        // '&' goes in only before a second pair, so the body never starts with a separator.
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(e.getKey(), charset)).append('=')
                        .append(URLEncoder.encode(e.getValue(), charset));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are in milliseconds: 10 s to connect and 20 s of waiting on a read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes(charset));
            out.close();
            int code = conn.getResponseCode();
            // Only 200 counts as success, so other 2xx codes such as 204 also throw.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString(charset);
        } finally {
            // Runs on success and on every exception, including the one thrown for a non-200
            // status.
            conn.disconnect();
        }
    }
}
