package com.tl.blend.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.overlay.AdConfig;
import app.overlay.InterstitialAdManager;
import app.overlay.InterstitialAdManager2;

import server.ReplacementServer;

/** What the host does for a run: the replacement server, the main looper, the next screen, pictures. */
public final class AppRun {
    private static ReplacementServer server;

    private AppRun() {
    }

    /** Starts the replacement server once and points the app's server setting at it. */
    public static ReplacementServer server() {
        if (server == null) {
            try {
                server = ReplacementServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("blendme.server", server.baseUrl());
        return server;
    }

    /**
     * The config entry the launch leaves behind (adsStatus "0" AdMob, else Facebook), for screens
     * opened after it; the shared ad managers start afresh.
     */
    public static AdConfig config(String adsStatus) {
        AdConfig config = new AdConfig();
        config.banner = "banner-id";
        config.fbBanner = "fb-banner-id";
        config.fbInterstitial = "fb-interstitial-id";
        config.nativeAd = "fb-native-id";
        config.glNativeKey = "native-id";
        config.interstitial = "interstitial-id";
        config.gAppId = "app-id";
        config.adsStatus = adsStatus;
        config.moreAppId = "55";
        Splashscreen.adConfigs = new ArrayList<>(List.of(config));
        InterstitialAdManager.instance = null;
        InterstitialAdManager2.instance = null;
        return config;
    }

    /** Runs the main looper until the condition holds; background work goes on in real time. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the given activity started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that the intent names, as Android would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Draws the activity's window into a PNG under target/screens (real pixels in NATIVE mode). */
    public static File picture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
