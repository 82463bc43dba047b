/*
 * Tests MainActivity, the legacy start screen. start() points its two ad-feed URLs at AppRun's
 * server before setup, so onCreate fetches from there, and then idles the main looper. The first
 * start checks that the start button opens ChooseOption and waits for both feeds to be written as
 * complete files to external storage. A second start then fills apkIds, appNames and imageUrls,
 * checked against the server's values.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.*;

import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The legacy start screen and its ad feeds. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        String base = AppRun.server().baseUrl();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The fields are set on the activity before setup(), so onCreate already sees the test
        // URLs.
        controller.get().startAdUrl = base + "/adfiles/StartAdFile.xml";
        controller.get().exitAdUrl = base + "/adfiles/exitad.xml";
        controller.setup();
        // Runs the work onCreate posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static boolean complete(File file) {
        try {
            // A file counts as complete only once it holds the closing "</applications>" tag, so a
            // partly written file is not accepted; a read error also counts as not ready.
            return file.exists() && Files.readString(file.toPath()).contains("</applications>");
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void startButtonAndAdFeeds() throws Exception {
        MainActivity first = start();
        first.startButton.performClick();
        assertEquals(ChooseOption.class.getName(), AppRun.nextStarted(first).getComponent().getClassName());

        File demo = new File(Environment.getExternalStorageDirectory(), "2131099719Demo.xml");
        File exit = new File(Environment.getExternalStorageDirectory(), "2131099719exitadd.xml");
        AppRun.waitFor(() -> complete(demo) && complete(exit));
        assertTrue(Files.readString(demo.toPath()).contains("com.example.one"));

        MainActivity second = start();
        // Waits until the second icon URL is set, the last of the three arrays checked below.
        AppRun.waitFor(() -> second.imageUrls != null && second.imageUrls[1] != null);
        String base = AppRun.server().baseUrl();
        assertArrayEquals(new String[] {"com.example.three", "com.example.four"}, second.apkIds);
        assertArrayEquals(new String[] {"Example Three", "Example Four"}, second.appNames);
        assertArrayEquals(new String[] {base + "/icons/app3.png", base + "/icons/app4.png"}, second.imageUrls);
    }
}
