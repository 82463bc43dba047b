// Stand-in for the Google ad SDK's logging and check helpers.
package c.d.b.a.c;

import android.util.Log;

public final class k {
    private static final String TAG = "Ads";

    private k() {
    }

    public static void q3(String message) {
        Log.w(TAG, message);
    }

    public static void f3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void j3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void a3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T n(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
