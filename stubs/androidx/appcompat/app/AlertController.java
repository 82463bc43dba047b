// Small working replacement for AppCompat's AlertController (only the builder params).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    private AlertController() {
    }

    /** Alert params: message, positive button text and listener, cancelable. */
    public static class b_2 {
        public final Context a;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean i = true;

        public b_2(Context context) {
            a = context;
        }
    }
}
