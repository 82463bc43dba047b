package app.overlay;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.tl.blend.photoeditor.Splashscreen;

/**
 * The ad-config request failed, or its answer held no config: closes the dialog and tells the
 * user. Without a config the splash screen does not go on to StartActivity.
 */
public class AdsConfigErrorListener implements c.a.b.p.a_2 {
    public final Splashscreen activity;
    public final ProgressDialog progressDialog;

    public AdsConfigErrorListener(Splashscreen activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(c.a.b.u error) {
        Log.e("AdsConfig", "onErrorResponse: " + error.getMessage());
        progressDialog.cancel();
        Toast.makeText(activity, "Unable to reach the server, please try again", Toast.LENGTH_LONG).show();
    }
}
