/*
 * Robolectric tests for the launch path: Splashscreen shows a wait dialog, fetches the ad config,
 * fills the static Splashscreen.adConfigs and sets up one interstitial manager, then starts
 * StartActivity after a delay. Because that state is static, fresh() clears the config and both
 * manager singletons before each test. Other tests point the fetch at a missing path, remove the
 * network, or feed responses straight into AdsConfigResponseListener to check what it accepts.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.overlay.AdConfig;
import app.overlay.AdsConfigResponseListener;
import app.overlay.InterstitialAdManager;
import app.overlay.InterstitialAdManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void fresh() {
        Splashscreen.adConfigs = null;
        InterstitialAdManager.instance = null;
        InterstitialAdManager2.instance = null;
        // Calls AppRun.server() before the activity is launched.
        AppRun.server();
    }

    private static Splashscreen launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
    }

    private static long logs(String message) {
        // Counts the log entries under the tag "interstitialAd" whose message matches exactly.
        return ShadowLog.getLogsForTag("interstitialAd").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void launchFetchesConfigThenOpensStartScreen() {
        Splashscreen splash = launch();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait..", shadowOf(wait).getMessage().toString());
        // The config arrives after launch returns, so the test polls for it.
        AppRun.waitFor(() -> Splashscreen.adConfigs != null);
        assertFalse(wait.isShowing());
        AdConfig config = Splashscreen.adConfigs.get(0);
        assertEquals("placeholder-admob-banner", config.banner);
        assertEquals("placeholder-fb-interstitial", config.fbInterstitial);
        assertEquals("placeholder-admob-interstitial", config.interstitial);
        assertEquals("placeholder-fb-native", config.nativeAd);
        assertEquals("placeholder-admob-app-id", config.gAppId);
        assertEquals("1", config.adsStatus);
        assertEquals("55", config.moreAppId);
        // Nothing is started as soon as the config arrives; StartActivity follows only after the
        // 500 ms idle.
        assertNull(AppRun.nextStarted(splash));
        AppRun.idleFor(500);
        assertEquals(StartActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the stand-in never fills: exactly one reload of the Facebook interstitial
        assertEquals(1, logs("false one time load"));
        assertEquals(1, logs("true no more load"));
    }

    @Test
    public void launchWithoutConfigStaysOnSplash() {
        // The system property "blendme.server" sends the config request to a "/missing" path, so
        // the fetch fails.
        System.setProperty("blendme.server", AppRun.server().baseUrl() + "/missing");
        Splashscreen splash = launch();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unable to reach the server, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(wait.isShowing());
        // Even a second later no screen has been started and adConfigs is still null.
        AppRun.idleFor(1000);
        assertNull(AppRun.nextStarted(splash));
        assertNull(Splashscreen.adConfigs);
    }

    @Test
    public void offlineShowsDialogWhoseOkFinishes() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline, so the splash shows the alert
        // instead of fetching.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splashscreen splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet is available", shadowOf(dialog).getMessage().toString());
        assertFalse(splash.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK finishes the splash without starting another screen.
        AppRun.idleFor(1000);
        assertTrue(splash.isFinishing());
        assertNull(AppRun.nextStarted(splash));
    }

    /**
     * Builds a config response with "status" at the top level and the keys inside "ads" spelled as
     * the parser expects; version adds "version":"1". For example, json("1", "0", false) gives
     * ads_status "0" and no version key.
     */
    private static String json(String status, String adsStatus, boolean version) {
        return "{\"status\":\"" + status + "\",\"ads\":{\"banner\":\"b\",\"fb_banner\":\"fb\",\"fb_interstrial\":\"fi\","
                + "\"native\":\"n\",\"gl_native_key\":\"g\",\"interstrial\":\"i\",\"g_app_id\":\"a\","
                + "\"ads_status\":\"" + adsStatus + "\",\"more_app_id\":\"7\"" + (version ? ",\"version\":\"1\"" : "") + "}}";
    }

    @Test
    public void configResponseRules() {
        // The activity is built but not set up, so onCreate does not run and no fetch starts; the
        // listener gets the responses directly.
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).get();
        AdsConfigResponseListener listener = new AdsConfigResponseListener(splash, new ProgressDialog(splash));
        // no "version": the entry stays; adsStatus "0" sets up AdMob only
        listener.a(json("1", "0", false));
        assertEquals(1, Splashscreen.adConfigs.size());
        assertEquals("i", Splashscreen.adConfigs.get(0).interstitial);
        assertEquals("7", Splashscreen.adConfigs.get(0).moreAppId);
        assertNotNull(InterstitialAdManager2.getInstance().ad);
        assertNull(InterstitialAdManager.instance);
        AppRun.waitFor(() -> true);
        assertEquals(2, logs("is loding")); // the stand-in's no-fill: exactly one reload
        // any other adsStatus sets up Facebook
        InterstitialAdManager2.instance = null;
        listener.a(json("1", "2", true));
        // After a second good response the list still holds one entry.
        assertEquals(1, Splashscreen.adConfigs.size());
        assertNotNull(InterstitialAdManager.getInstance().ad);
        assertNull(InterstitialAdManager2.instance);
        // status other than "1", or no JSON: no entry, and the splash screen stays with the failure message
        listener.a(json("0", "1", true));
        assertTrue(Splashscreen.adConfigs.isEmpty());
        listener.a("no json");
        assertTrue(Splashscreen.adConfigs.isEmpty());
        // Two toasts, one for status "0" and one for the text that is not JSON.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Unable to reach the server, please try again", ShadowToast.getTextOfLatestToast());
    }
}
