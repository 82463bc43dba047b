/*
 * Lazily created singleton that holds one interstitial ad. showAd either shows the ad and keeps
 * the listener for the dismissal callback, or calls the listener at once when no usable ad is
 * loaded.
 */
package app.overlay;

import com.facebook.ads.InterstitialAd;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public InterstitialAd ad;
    public boolean retried = false;
    public static InterstitialAdManager getInstance() {
        if (instance == null)
            instance = new InterstitialAdManager();
        return instance;
    }

    public interface AdDismissListener {
        void onDismissed();
    }

    public AdDismissListener listener;

    public void showAd(AdDismissListener listener) {
        if (ad != null && ad.isAdLoaded()) {
            // A loaded but invalidated ad counts as no ad, so the caller continues immediately.
            if (ad.isAdInvalidated()) {
                listener.onDismissed();
            } else {
                // A successful show clears the retry flag, so a later load error may again trigger
                // one reload.
                retried = false;
                this.listener = listener;
                ad.show();
            }
        } else {
            listener.onDismissed();
        }
    }
}
