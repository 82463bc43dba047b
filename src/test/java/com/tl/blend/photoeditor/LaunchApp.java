/*
 * Starts Splashscreen from the package's launcher intent with native graphics, prints the server's
 * address, and saves a picture of the screen. It then waits for the ad config and a further 500
 * ms, opens the screen the splash started (StartActivity), waits for its more-apps list to fill
 * the recycler, and prints a second picture and each list entry. Output lines begin with "== ".
 */
package com.tl.blend.photoeditor;

import android.content.Intent;

import app.overlay.ItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the replacement server on loopback, then the app as Android's launcher
 * starts it, left to run on by itself. Not part of the test suite (run with -Dtest=LaunchApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        System.out.println("== replacement server at " + AppRun.server().baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, launcher).setup().get();
        System.out.println("== screen: Splashscreen, picture " + AppRun.picture(splash, "1-splashscreen"));
        // The splash moves on only after the config has arrived; the extra idle time lets its
        // delayed start happen.
        AppRun.waitFor(() -> Splashscreen.adConfigs != null);
        AppRun.idleFor(500);
        Intent next = AppRun.nextStarted(splash);
        System.out.println("== next screen: " + next.getComponent().getClassName());
        StartActivity start = AppRun.open(StartActivity.class, next);
        // Ready once the recycler has one child per list item and the list is not empty.
        AppRun.waitFor(() -> start.moreAppsRecycler.getChildCount() == start.moreAppsList.size()
                && !start.moreAppsList.isEmpty());
        AppRun.waitFor(() -> true);
        System.out.println("== screen: StartActivity, picture " + AppRun.picture(start, "2-startactivity"));
        for (ItemData item : start.moreAppsList) {
            System.out.println("== more apps: " + item.title + " -> " + item.link + " (icon " + item.imageUrl + ")");
        }
    }
}
