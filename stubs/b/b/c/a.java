// Small working replacement for the AppCompat action bar wrapper (ActionBar).
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class a {
    private final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    /** Hides the activity's action bar, if it has one. */
    public void c() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}
