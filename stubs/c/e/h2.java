// Stand-in for the push-notification SDK: init only keeps what it is given, nothing is sent or received.
package c.e;

import android.content.Context;

public class h2 {
    /** The builder the app configured. */
    public static g H;

    public static Context context;
    public static String senderId;
    public static String appId;
    public static Object openedHandler;
    public static Object receivedHandler;

    public enum n {
        Notification
    }

    /** Init settings builder. */
    public static class g {
        public Context a;
        /** Notification-opened handler. */
        public Object b;
        /** Notification-received handler. */
        public Object c_4;
        /** Unsubscribe when notifications are disabled. */
        public boolean d;
        /** How notifications show while the app is in front. */
        public n e;

        public g(Context context, Object unused) {
            a = context;
        }
    }

    public static void t(Context context, String senderId, String appId, Object openedHandler,
            Object receivedHandler) {
        h2.context = context;
        h2.senderId = senderId;
        h2.appId = appId;
        h2.openedHandler = openedHandler;
        h2.receivedHandler = receivedHandler;
    }
}
