/*
 * Parses the ad-config JSON handed to a() and stores one AdConfig in the static
 * Splashscreen.adConfigs list. From that entry it runs a one-time ad SDK setup with the g_app_id
 * value and starts loading one interstitial. It then posts LaunchMainRunnable, which reads
 * activity back from this listener. When no entry is stored, the same activity and dialog go to
 * AdsConfigErrorListener and nothing else runs. An adsStatus of "0" chooses the c.d.b.a.a.l
 * interstitial kept in InterstitialAdManager2, and any other value chooses the Facebook
 * InterstitialAd kept in InterstitialAdManager.
 */
package app.overlay;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import c.d.b.a.f.a.ab;
import c.d.b.a.f.a.fk2;
import c.d.b.a.f.a.gb;
import c.d.b.a.f.a.jl2;
import c.d.b.a.f.a.nm2;
import c.d.b.a.f.a.pm2;
import c.d.b.a.f.a.qm2;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.tl.blend.photoeditor.Splashscreen;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigResponseListener implements c.a.b.p.b_2 {
    /**
     * activity is the Context for every SDK and ad call below, and it is also the screen that
     * LaunchMainRunnable finishes.
     */
    public final Splashscreen activity;
    /**
     * The dialog is cancelled as soon as a response arrives, before any parsing, and is passed on
     * unchanged on the error path.
     */
    public final ProgressDialog progressDialog;

    public AdsConfigResponseListener(Splashscreen activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(Object o) {
        // The cast assumes the delivered object is the raw JSON body as a String.
        String response = (String) o;
        Log.e("Response",response+"reeee");
        progressDialog.cancel();
        try {
            // The list is replaced before parsing, so entries from an earlier response never
            // remain, and a parse failure leaves it empty.
            Splashscreen.adConfigs=new ArrayList<AdConfig>();
            JSONObject jsonObject= new JSONObject(response);
            String status=jsonObject.getString("status");
            // The status must be the exact string "1"; for example, "0" skips the block and leads
            // to the error path.
            if (status.equals("1")){
                JSONObject ads = jsonObject.getJSONObject("ads");
                AdConfig adConfig = new AdConfig();
                // Each getString throws JSONException on a missing key, which jumps to the catch
                // before add, so a partial config is never stored.
                adConfig.banner=ads.getString("banner");
                adConfig.fbBanner = ads.getString("fb_banner");
                adConfig.fbInterstitial=ads.getString("fb_interstrial");
                adConfig.nativeAd= ads.getString("native");
                adConfig.glNativeKey=ads.getString("gl_native_key");
                adConfig.interstitial=ads.getString("interstrial");
                adConfig.gAppId=ads.getString("g_app_id");
                adConfig.adsStatus=ads.getString("ads_status");
                adConfig.moreAppId=ads.getString("more_app_id");
                // Exactly one entry is added, which is why every later read uses index 0.
                Splashscreen.adConfigs.add(adConfig);
                Log.e("Banner",ads.getString("banner"));
                // The version value is only logged; a missing version key throws after the add, so
                // the list stays filled and setup still continues.
                Log.e("Version",ads.getString("version"));
            }
        } catch (JSONException e) {
            Log.e("TAG--------", "onResponse: " + e.getMessage());
            e.printStackTrace();
        }
        // Without an entry (status other than "1", no JSON, a missing key) the splash screen
        // stays, as when the request fails.
        if (Splashscreen.adConfigs.isEmpty()) {
            new AdsConfigErrorListener(activity, progressDialog).a(new c.a.b.u("No ad config in the response", null));
            return;
        }

        // Initialize the Google mobile ads SDK once with the received app id
        String appId = Splashscreen.adConfigs.get(0).gAppId;
        // The block runs under the lock manager.b and only while both manager.d and manager.e are
        // false; d is set first, so a later response skips it.
        nm2 manager = nm2.c();
        synchronized (manager.b) {
            if (!manager.d && !manager.e) {
                manager.d = true;
                if (activity == null) {
                    // This throw happens after d is already true, so later calls skip the block as
                    // well.
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (ab.b == null) {
                        ab.b = new ab();
                    }
                    ab.b.a(activity, appId);
                    manager.b(activity);
                    manager.c_4.P4(new gb());
                    manager.c_4.initialize();
                    jl2 client = manager.c_4;
                    pm2 initListener = new pm2(manager, activity);
                    client.V6(appId, new c.d.b.a.d.b_2<>(initListener));
                    manager.g.getClass();
                    manager.g.getClass();
                    c.d.b.a.f.a.d0.a(activity);
                    c.d.b.a.f.a.p<Boolean> flag = c.d.b.a.f.a.d0.G2;
                    if (!fk2.j.f.a(flag).booleanValue() && !manager.a().endsWith("0")) {
                        c.d.b.a.c.k.q3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.h = new qm2(manager);
                    }
                } catch (RemoteException e) {
                    c.d.b.a.c.k.f3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        Log.e("Google app id", "onCreate: " + Splashscreen.adConfigs.get(0).gAppId);
        Log.e("FB Nativ Banner", "onCreate: " + Splashscreen.adConfigs.get(0).nativeAd);

        // The comparison ignores case; the first branch loads the interstitial unit id, and the
        // second uses fbInterstitial.
        if (Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {
            InterstitialAdManager2 adMobManager = InterstitialAdManager2.getInstance();
            adMobManager.ad = new c.d.b.a.a.l(activity);
            adMobManager.ad.d(Splashscreen.adConfigs.get(0).interstitial);
            // The listener is built around the same singleton that holds ad.
            adMobManager.ad.c(new InterstitialListener2(adMobManager));
            adMobManager.loadAd();
        } else {
            InterstitialAdManager facebookManager = InterstitialAdManager.getInstance();
            // The second call replaces this setting, so callback mode is the one in effect.
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
            InterstitialAd interstitialAd = new InterstitialAd(activity, Splashscreen.adConfigs.get(0).fbInterstitial);
            facebookManager.ad = interstitialAd;
            // The load is started without waiting; ad is stored first, so the manager holds the
            // object while it loads.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(facebookManager)).build());
        }

        // Handler() uses the calling thread's Looper, and the switch happens 500 ms later whether
        // or not the interstitial has loaded.
        new Handler().postDelayed(new LaunchMainRunnable(this), 500);
    }
}
