// Small working replacement for the AppCompat alert dialog (AlertDialog) and its builder.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public final class g {
    private g() {
    }

    /** Alert builder: fill the params in {@code a}, then build with {@code a()}. */
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Builds the dialog from the params (not shown yet). */
        public AlertDialog a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(a.a);
            builder.setMessage(a.f);
            if (a.g != null) {
                builder.setPositiveButton(a.g, a.h);
            }
            builder.setCancelable(a.i);
            return builder.create();
        }
    }
}
