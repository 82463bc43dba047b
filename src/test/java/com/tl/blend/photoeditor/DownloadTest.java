/*
 * Tests the background that imgButton19 downloads from imageUrl1 into the BlendMe folder. The
 * success test serves the image from the replacement server over Wi-Fi marked connected, checks
 * the toasts, the 320-wide background and the cached file, then goes offline and expects the
 * cached copy instead of a dialog. The failure test covers a missing image, a server sending fewer
 * bytes than promised, and an offline tap with no cache, whose dialog's yes button closes it
 * without a download.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A background downloaded from imageUrl1 by imgButton19, and its failure paths. Real
 * decoding (NATIVE), so that a file that is gone decodes to nothing, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {
    private static File blendMe(String name) {
        // Files under BlendMe at the top of external storage, where the screen keeps its
        // downloads.
        return new File(Environment.getExternalStorageDirectory(), "BlendMe/" + name);
    }

    /** Networks named as a device names them (Robolectric's own have no type name): Wi-Fi in the given state, mobile off. */
    private static void wifi(Imageselection a, NetworkInfo.State state) {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE));
        String[] names = {"MOBILE", "WIFI"};
        // Type 0 is TYPE_MOBILE and 1 is TYPE_WIFI; only Wi-Fi takes the given state, mobile is
        // always disconnected.
        for (int type = 0; type < 2; type++) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                    type == ConnectivityManager.TYPE_WIFI ? state : NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", names[type]);
            cm.setNetworkInfo(type, info);
        }
    }

    @Test
    public void downloadSetsBackgroundAndCachesIt() throws Exception {
        Imageselection a = BlendTest.openBlend(Color.RED, Color.RED);
        wifi(a, NetworkInfo.State.CONNECTED);
        a.imageUrl1 = AppRun.server().baseUrl() + "/overlays/image_1.png";
        a.findViewById(R.id.imgButton19).performClick();
        a.findViewById(R.id.imgButton20).performClick();
        // A tap on imgButton20 during the download gets this toast instead.
        assertEquals("Please wait until  download finish", ShadowToast.getTextOfLatestToast());
        File cache = blendMe("downloadedImage1.png");
        // waitFor idles the main looper and sleeps until the cache file appears, up to 15 seconds.
        AppRun.waitFor(cache::exists);
        assertEquals("Download Over", ShadowToast.getTextOfLatestToast());
        assertEquals(320, BlendTest.bitmapOf(a.bottomImage).getWidth());
        assertFalse(a.isDownloading);
        // No downloadedFile1.png is left behind after a good download.
        assertFalse(blendMe("downloadedFile1.png").exists());

        // A second tap, offline, shows the cached copy instead of the no-internet dialog.
        wifi(a, NetworkInfo.State.DISCONNECTED);
        // imgButton1 first puts img_1 back, so the check below proves the cached file replaced it.
        a.findViewById(R.id.imgButton1).performClick();
        a.findViewById(R.id.imgButton19).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotEquals(R.drawable.img_1, shadowOf(a.bottomImage.getDrawable()).getCreatedFromResId());
        assertEquals(320, BlendTest.bitmapOf(a.bottomImage).getWidth());
    }

    @Test
    public void failedShortAndOfflineDownloads() throws Exception {
        Imageselection a = BlendTest.openBlend(Color.RED, Color.RED);
        wifi(a, NetworkInfo.State.CONNECTED);
        a.imageUrl1 = AppRun.server().baseUrl() + "/overlays/image_99.png";
        a.findViewById(R.id.imgButton19).performClick();
        AppRun.waitFor(() -> !a.isDownloading);
        // A path the server does not have ends the download with this toast and no cache file.
        assertEquals("Download failed Please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(blendMe("downloadedImage1.png").exists());

        // A server that promises 5000 bytes, sends 100 and hangs up.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread serve = new Thread(() -> {
            while (true) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads the request headers up to the blank line before answering.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    }
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 5000\r\n\r\n".getBytes());
                    // 100 of the promised 5000 bytes, then the socket closes at the end of the
                    // try.
                    out.write(new byte[100]);
                } catch (Exception e) {
                    // After server.close() the accept throws and the thread ends; being a daemon,
                    // it cannot keep the test JVM alive.
                    return;
                }
            }
        });
        serve.setDaemon(true);
        serve.start();
        // Reset so the null check below shows the short download raised no toast at all.
        ShadowToast.reset();
        a.imageUrl1 = "http://127.0.0.1:" + server.getLocalPort() + "/overlays/image_1.png";
        a.findViewById(R.id.imgButton19).performClick();
        AppRun.waitFor(() -> !a.isDownloading);
        server.close();
        assertNull(ShadowToast.getTextOfLatestToast());
        // The partial file is not kept.
        assertFalse(blendMe("downloadedFile1.png").exists());

        wifi(a, NetworkInfo.State.DISCONNECTED);
        a.findViewById(R.id.imgButton19).performClick();
        // Offline with no cached copy, the tap shows the no-internet dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialogButtonyes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.isDownloading);
    }
}
