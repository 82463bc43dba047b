/*
 * Handles events for the manager's ad: logs success, retries a failed load once until
 * InterstitialAdManager2.show clears retryUsed, and on close runs the stored callback and then
 * starts the next load.
 */
package app.overlay;

import android.util.Log;

public class InterstitialListener2 extends c.d.b.a.a.c_2 {
    public final InterstitialAdManager2 manager;

    public InterstitialListener2(InterstitialAdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void I() {
        //Callback for interstitial load success.
        Log.e("interstitialAd", "is onAdLoaded");
    }

    @Override
    public void o(int errorCode) {
        //Callback for interstitial load fail, retried only once.
        Log.e("interstitialAd", "is onAdFailedToLoad");
        // After the single retry, later failures only log until the next show call clears
        // retryUsed.
        if (!manager.retryUsed) {
            manager.retryUsed = true;
            manager.loadAd();
            Log.e("interstitialAd", "false one time load");
        } else {
            Log.e("interstitialAd", "true no more load");

        }
    }

    @Override
    public void n() {
        Log.e("interstitialAd", "is onAdClosed");
        //Callback for interstitial close.
        InterstitialAdManager2.AdCloseCallback callback = manager.callback;
        if (callback != null) {
            callback.onDismissed();
        }
        manager.loadAd();
    }
}
