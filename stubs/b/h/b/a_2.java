// Small working replacement for ActivityCompat (permission request).
package b.h.b;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
