/*
 * Logs the message of the error handed to a under the tag MoreApps; StartActivity's list and
 * recycler are left as they are.
 */
package app.overlay;

import android.util.Log;

import com.tl.blend.photoeditor.StartActivity;

public class MoreAppsErrorListener implements c.a.b.p.a_2 {
    public final StartActivity activity;

    public MoreAppsErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.u error) {
        Log.e("MoreApps", "more apps request failed: " + error.getMessage());
    }
}
