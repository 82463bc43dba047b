/*
 * Ad callbacks that link the interstitial back to InterstitialAdManager's shared state. On
 * dismissal, control goes to the listener that showAd stored, and loading of the next ad starts.
 * On an error it reloads at most once, guarded by the manager's retried flag, which showAd clears.
 * The remaining callbacks only log.
 */
package app.overlay;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;

    public InterstitialListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("FbInterAds", "Interstitial ad displayed.");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The stored listener is not cleared here, so it stays the one from the latest showAd
        // call.
        if(manager.listener!=null){
            manager.listener.onDismissed();
        }
        // Loads a replacement right after dismissal so the next showAd can find an ad already
        // loaded.
        manager.ad.loadAd();
        Log.e("FbInterAds", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Reload only once after a failure until the next successful show
        if(manager.retried){
            Log.e("interstitialAd", "true no more load");
        }
        else
        {
            manager.retried = true;
            // Example: the first error sets retried to true and reloads; if that load fails too,
            // the second error only logs until showAd resets the flag.
            manager.ad.loadAd();
            Log.e("interstitialAd", "false one time load");
        }
        Log.e("FbInterAds", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("FbInterAds", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FbInterAds", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FbInterAds", "Interstitial ad impression logged!");
    }
}
