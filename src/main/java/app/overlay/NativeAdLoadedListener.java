package app.overlay;

import android.view.View;

import com.tl.blend.photoeditor.StartActivity;

/**
 * Keeps the loaded AdMob native ad in admobNativeAd and shows its container.
 */
public class NativeAdLoadedListener implements c.d.b.a.a.u.j.a_2 {
    public final StartActivity activity;

    public NativeAdLoadedListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.a.a.u.j ad) {
        activity.admobNativeAd = ad;
        activity.adsContainer.setVisibility(View.VISIBLE);
    }
}
