/*
 * Robolectric tests for the two interstitial managers, each with a fake ad object set into its ad
 * field. The fakes and the dismiss callbacks all update counters shared on the test instance, so
 * each test's assertions count across every call it makes. Each test clears the manager's static
 * instance, so getInstance builds a fresh one, and then wires a listener to it. The sequence
 * checks four things: a show with nothing loaded runs the callback at once, two failures reload
 * once, a shown ad runs the callback only on dismissal and then reloads, and after a show one
 * reload is allowed again.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.overlay.InterstitialAdManager;
import app.overlay.InterstitialAdManager2;
import app.overlay.InterstitialListener;
import app.overlay.InterstitialListener2;

import c.d.b.a.a.l;
import c.d.b.a.f.a.om2;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Counts load requests: FakeFb.loadAd and the b(...) override inside FakeAdMob both add to it.
     */
    private int loads;
    private int shows;
    /**
     * Set by the test to mark an ad as ready; each fake's show clears it.
     */
    private boolean loaded;
    /**
     * Counts runs of the callbacks passed to show.
     */
    private int dismissed;

    /** Facebook interstitial that reports loaded on demand and counts loads and shows. */
    private class FakeFb extends InterstitialAd {
        FakeFb() {
            super(context, "fb-interstitial-id");
        }

        @Override
        public void loadAd() {
            loads++;
        }

        @Override
        public boolean isAdLoaded() {
            return loaded;
        }

        @Override
        public boolean show() {
            shows++;
            // Clearing the flag means a second show without a reload finds nothing loaded.
            loaded = false;
            return true;
        }
    }

    /** AdMob interstitial the same way; its core counts the load requests. */
    private class FakeAdMob extends l {
        FakeAdMob() throws ReflectiveOperationException {
            super(context);
            // getField returns only public fields, so "a" is a public field declared on l; it is
            // replaced with an om2 whose b(...) only counts.
            java.lang.reflect.Field core = l.class.getField("a");
            core.setAccessible(true);
            core.set(this, new om2(context) {
                @Override
                public void b(Object request) {
                    loads++;
                }
            });
        }

        @Override
        public boolean a() {
            return loaded;
        }

        @Override
        public void f() {
            shows++;
            loaded = false;
        }
    }

    @Test
    public void facebookShowsOnlyWhenLoadedAndReloadsOnceAfterFailure() {
        // Clears the singleton so getInstance builds a new manager for this test.
        InterstitialAdManager.instance = null;
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        FakeFb ad = new FakeFb();
        manager.ad = ad;
        InterstitialListener listener = new InterstitialListener(manager);
        // Nothing is loaded, so the callback runs at once and nothing is shown.
        manager.showAd(() -> dismissed++);
        assertEquals(1, dismissed);
        // Two NO_FILL errors in a row give one reload, so loads is 1.
        listener.onError(ad, AdError.NO_FILL);
        listener.onError(ad, AdError.NO_FILL);
        assertEquals(1, loads);
        loaded = true;
        // With an ad loaded it is shown, and the callback waits for dismissal.
        manager.showAd(() -> dismissed++);
        assertEquals(1, shows);
        assertEquals(1, dismissed);
        // Dismissal runs the waiting callback and requests a new ad, so loads goes to 2.
        listener.onInterstitialDismissed(ad);
        assertEquals(2, dismissed);
        assertEquals(2, loads);
        // a shown ad allows one reload again
        listener.onError(ad, AdError.NO_FILL);
        listener.onError(ad, AdError.NO_FILL);
        assertEquals(3, loads);
    }

    @Test
    public void adMobShowsOnlyWhenLoadedAndReloadsOnceAfterFailure() throws Exception {
        InterstitialAdManager2.instance = null;
        InterstitialAdManager2 manager = InterstitialAdManager2.getInstance();
        manager.ad = new FakeAdMob();
        InterstitialListener2 listener = new InterstitialListener2(manager);
        manager.show(() -> dismissed++);
        assertEquals(1, dismissed);
        listener.o(3);
        listener.o(3);
        assertEquals(1, loads);
        loaded = true;
        // loadAd while an ad is already loaded makes no request, so loads stays at 1.
        manager.loadAd();
        assertEquals(1, loads);
        manager.show(() -> dismissed++);
        assertEquals(1, shows);
        assertEquals(1, dismissed);
        // n() runs the waiting callback and reloads, the same as the Facebook dismissal above.
        listener.n();
        assertEquals(2, dismissed);
        assertEquals(2, loads);
        listener.o(3);
        listener.o(3);
        assertEquals(3, loads);
    }
}
