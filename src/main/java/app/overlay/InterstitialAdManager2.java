/*
 * Lazily created single instance that checks whether its ad object is loading or ready, starts
 * loads, and shows it. InterstitialListener2 reads callback and retryUsed from this instance, so
 * show must run before a close event for the callback to be found; show also rearms the one load
 * retry.
 */
package app.overlay;

import android.os.RemoteException;
import android.util.Log;

import c.d.b.a.f.a.om2;
import c.d.b.a.f.a.vk2;

public class InterstitialAdManager2 {
    public static InterstitialAdManager2 instance;
    public c.d.b.a.a.l ad;
    public AdCloseCallback callback;
    public boolean retryUsed = false;

    public static InterstitialAdManager2 getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager2();
        }
        return instance;
    }

    public void loadAd() {
        if (ad == null) {
            return;
        }
        // Skip loading while a load is running or an ad is already loaded
        om2 internalAd = ad.a;
        // A RemoteException leaves loading false, so a load still starts if ad.a() is false.
        boolean loading = false;
        try {
            vk2 remoteAd = internalAd.e;
            if (remoteAd != null) {
                loading = remoteAd.x();
            }
        } catch (RemoteException e) {
            c.d.b.a.c.k.j3("#007 Could not call remote method.", e);
        }
        if (!loading && !ad.a()) {
            c.d.b.a.a.e request = new c.d.b.a.a.e.a_2().a();
            ad.a.b(request.a);
            Log.e("interstitialAd", "is loding");
        }
    }

    public void show(AdCloseCallback callback) {
        // With no ad, or ad.a() false, the callback runs at once, so callers continue the same way
        // whether or not anything is shown.
        if (ad == null || !ad.a()) {
            callback.onDismissed();
        } else {
            retryUsed = false;
            this.callback = callback;
            ad.f();
        }
    }


    public interface AdCloseCallback {
        void onDismissed();
    }

}
