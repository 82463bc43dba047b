// Small working replacement for Volley's RequestQueue (HttpURLConnection on background threads).
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o {
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "request-queue");
        t.setDaemon(true);
        return t;
    });

    /** Runs the request; its response or error arrives on the main thread. */
    public n a(n request) {
        executor.execute(() -> {
            try {
                String body = perform(request);
                post(() -> request.deliverResponse(body));
            } catch (u error) {
                post(() -> request.deliverError(error));
            }
        });
        return request;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String perform(n request) throws u {
        f policy = request.m != null ? request.m : new f(2500, 1, 1.0f);
        int timeout = policy.timeoutMs;
        byte[] form = encodeForm(request);
        u last = null;
        // Retries after any failure, HTTP error statuses included, whereas Volley's network layer
        // by default retries only timeouts and auth failures.
        for (int attempt = 0; attempt <= Math.max(0, policy.maxRetries); attempt++) {
            try {
                return attemptOnce(request, form, timeout);
            } catch (u error) {
                last = error;
            }
            timeout += (int) (timeout * policy.backoffMultiplier);
        }
        throw last;
    }

    private static String attemptOnce(n request, byte[] form, int timeout) throws u {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setUseCaches(false);
            conn.setRequestMethod(request.method == 1 ? "POST" : "GET");
            if (request.method == 1 && form != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form);
                }
            }
            int status = conn.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
            // Always decodes as UTF-8; Volley's StringRequest takes the charset from the response
            // headers and defaults to ISO-8859-1.
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!ok) {
                u error = new u("HTTP " + status + " from " + request.url, null);
                error.statusCode = status;
                throw error;
            }
            return body;
        } catch (IOException e) {
            throw new u(e.toString(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] encodeForm(n request) {
        Map<String, String> params = request.getParams();
        // An empty map still sends an empty form body; Volley sends no body when the params map is
        // empty.
        if (params == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
