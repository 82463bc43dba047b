/*
 * Robolectric tests of ShareImage, opened the way SaveImageTask opens it on a picture the test
 * writes. One test clicks each share button and checks the intent started or the wallpaper set.
 * The other checks which banner each ads status puts in GadView and how adShown follows the
 * ad-loaded broadcast. open sets the ads config and the uri field first, and every EXTRA_STREAM is
 * compared with that uri. The Wallpaper shadow, registered for the whole class, replaces
 * WallpaperManager.setBitmap.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The share screen, its banner and the ad-loaded broadcast (NATIVE: ImageView.setImageURI decodes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShareTest.Wallpaper.class)
public class ShareTest {
    /** Robolectric 4.18.1's own wallpaper shadow needs an SDK 36 class: this one keeps what is set. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static, so it keeps the bitmap from the last setBitmap call across tests run in the same
         * runner; the wallpaper click is checked through it.
         */
        static Bitmap bitmap;

        /**
         * Crop, backup and which are ignored, and 1 is returned as the wallpaper id.
         */
        @Implementation
        protected int setBitmap(Bitmap image, Rect crop, boolean backup, int which) {
            bitmap = image;
            return 1;
        }
    }

    private Uri uri;

    /** ShareImage as SaveImageTask opens it, on a picture the test wrote. */
    private ShareImage open(String adsStatus) throws Exception {
        // The config has to be in place before the screen opens: StartScreenTest shows screens
        // opened without one finishing at once and starting Splashscreen.
        AppRun.config(adsStatus);
        uri = EditorTest.picture();
        return AppRun.open(ShareImage.class, new Intent(RuntimeEnvironment.getApplication(), ShareImage.class)
                .putExtra("imageToShare-uri", uri.toString()));
    }

    @Test
    public void share() throws Exception {
        ShareImage share = open("1");
        share.multipleButton.performClick();
        Intent chooser = AppRun.nextStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Registers a Facebook activity for ACTION_SEND of image/png, so the button's intent is
        // expected to name exactly this package and class.
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.name = "com.facebook.composer.ShareHandler";
        facebook.activityInfo.applicationInfo = new ApplicationInfo();
        facebook.activityInfo.applicationInfo.packageName = "com.facebook.katana";
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/png"), facebook);
        share.facebookButton.performClick();
        Intent toFacebook = AppRun.nextStarted(share);
        assertEquals(Intent.ACTION_SEND, toFacebook.getAction());
        assertEquals("com.facebook.katana", toFacebook.getComponent().getPackageName());
        assertEquals("com.facebook.composer.ShareHandler", toFacebook.getComponent().getClassName());
        assertEquals(uri, toFacebook.getParcelableExtra(Intent.EXTRA_STREAM));

        // Nothing is registered for Instagram, and the click is expected to open its market
        // details page with ACTION_VIEW instead.
        share.instagramButton.performClick();
        Intent market = AppRun.nextStarted(share);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.instagram.android", market.getDataString());

        // Goes through the Wallpaper shadow, so the set bitmap is read back from its static field.
        share.wallpaperButton.performClick();
        assertEquals(40, Wallpaper.bitmap.getWidth());
        assertEquals(30, Wallpaper.bitmap.getHeight());
        assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannersAndAdLoadedBroadcast() throws Exception {
        // Ads status 1 puts an AdView first in GadView and 0 puts a c.d.b.a.a.h there; each open
        // call creates a new activity.
        assertTrue(((ViewGroup) open("1").findViewById(R.id.GadView)).getChildAt(0) instanceof AdView);
        ShareImage share = open("0");
        assertTrue(((ViewGroup) share.findViewById(R.id.GadView)).getChildAt(0) instanceof c.d.b.a.a.h);

        share.adShown = false;
        // Sent through b.q.a.a_2 with adLoaded false; after idleFor(0), adShown must still be
        // false, so only a true value may show the ad.
        b.q.a.a_2.a(share).c(new Intent("AdLoadedNotification_share").putExtra("adLoaded", false));
        AppRun.idleFor(0);
        assertFalse(share.adShown);
        b.q.a.a_2.a(share).c(new Intent("AdLoadedNotification_share").putExtra("adLoaded", true));
        AppRun.waitFor(() -> share.adShown);
    }
}
