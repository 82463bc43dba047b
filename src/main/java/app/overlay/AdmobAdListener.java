/*
 * Logs the error code passed to o under the tag AdmobNative; the StartActivity handed to the
 * constructor is only stored.
 */
package app.overlay;

import android.util.Log;

import com.tl.blend.photoeditor.StartActivity;

public class AdmobAdListener extends c.d.b.a.a.c_2 {
    public final StartActivity activity;

    public AdmobAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void o(int errorCode) {
        Log.e("AdmobNative", "native ad failed to load: " + errorCode);
    }
}
