// Small working replacement for Glide's Glide object: the image loader behind c.b.a and com.bumptech.glide.Glide.
package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import c.b.a.l.w.c.l;
import c.b.a.p.h.e;

public final class b_2 {
    private static final String TAG = "ImageLoader";
    private static b_2 instance;

    private final ExecutorService loader = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });

    private b_2() {
    }

    /** The request manager for a context. */
    public static h d(Context context) {
        synchronized (b_2.class) {
            if (instance == null) {
                instance = new b_2();
            }
        }
        return new h(instance, context);
    }

    /** Loads the model off the main thread and hands the result to the target through callback. */
    void load(Context context, Object model, Class<?> transcode, c.b.a.p.a_2 options, e target, Executor callback) {
        // Reads the view size once, when the call is made, so a view not yet laid out gives 0 and
        // the load skips downsampling and transformation; Glide instead waits for the view's
        // measured size.
        int width = target.view != null ? target.view.getWidth() : 0;
        int height = target.view != null ? target.view.getHeight() : 0;
        loader.execute(() -> {
            try {
                Object resource = decode(context, model, transcode, options, width, height);
                callback.execute(() -> target.a(resource));
            } catch (Exception | OutOfMemoryError ex) {
                // A failure is only logged and the target gets nothing, whereas Glide reports it
                // to the target through onLoadFailed.
                Log.w(TAG, "Image load failed for " + model, ex);
            }
        });
    }

    private static Object decode(Context context, Object model, Class<?> transcode, c.b.a.p.a_2 options,
            int width, int height) throws IOException {
        boolean sized = width > 0 && height > 0;
        boolean transform = options.transformation != null && sized;
        Bitmap bitmap;
        if (model instanceof Integer) {
            Drawable drawable = context.getResources().getDrawable((Integer) model, null);
            if (!transform && !Bitmap.class.equals(transcode)) {
                return drawable;
            }
            bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : render(drawable);
        } else if (model instanceof String && ((String) model).matches("(?i)https?://.*")) {
            // Downloads on every load, since nothing is cached; Glide would serve repeats from its
            // memory and disk caches.
            byte[] bytes = download((String) model);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            if (sized && options.downsample != null) {
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                opts.inSampleSize = sampleSize(options.downsample, opts.outWidth, opts.outHeight, width, height);
                opts.inJustDecodeBounds = false;
            }
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            if (bitmap == null) {
                throw new IOException("Cannot decode image from " + model);
            }
        } else {
            // Only http(s) URL strings and resource ids work here; Glide also loads file paths and
            // content URIs given as a String.
            throw new IllegalArgumentException("Unsupported model: " + model);
        }
        if (transform) {
            bitmap = options.transformation.a(bitmap, width, height);
        }
        return Bitmap.class.equals(transcode) ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }

    private static int sampleSize(l strategy, int srcW, int srcH, int reqW, int reqH) {
        if (srcW <= 0 || srcH <= 0) {
            return 1;
        }
        float scale = strategy.a(srcW, srcH, reqW, reqH);
        int sample = 1;
        while (scale > 0 && sample * 2 * scale <= 1f) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap render(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static byte[] download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                return in.readAllBytes();
            }
        } finally {
            conn.disconnect();
        }
    }
}
