/*
 * Facebook native-ad callbacks for StartActivity: a loaded ad makes nativeAdContainer visible, an
 * error is logged with its message, and the media, click and impression callbacks do nothing.
 */
package app.overlay;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.tl.blend.photoeditor.StartActivity;

public class FbNativeAdListener implements NativeAdListener {
    public final StartActivity activity;

    public FbNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The container's visibility is not touched here, so a failed load leaves it as it was.
        Log.e("FbNative", "native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
