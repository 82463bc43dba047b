/*
 * Robolectric tests of StartActivity, opened with NEW_TASK and CLEAR_TOP after AppRun.server() has
 * run for each test. They cover the start button under either ads status, screens reopened without
 * Splashscreen.adConfigs, and the more-apps list the server supplies. The list arrives after the
 * screen opens, so openWithList waits until both moreAppsList and the recycler hold three entries
 * before anything indexes children 0 to 2. tap and dragLeft send raw touch events so the
 * recycler's own touch handling decides the outcome, while clickCard calls the card's click
 * directly.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Runs before every test; moreAppsListShownFromServer compares the icon URL against this
     * server's baseUrl.
     */
    @Before
    public void serve() {
        AppRun.server();
    }

    /** StartActivity opened with the intent LaunchMainRunnable sends. */
    private static StartActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return AppRun.open(StartActivity.class, intent);
    }

    private static StartActivity openWithList() {
        AppRun.config("1");
        StartActivity start = open();
        // Both counts are awaited because the data list can fill before the recycler has added its
        // children.
        AppRun.waitFor(() -> start.moreAppsList.size() == 3 && start.moreAppsRecycler.getChildCount() == 3);
        return start;
    }

    @Test
    public void startOpensChooseOptionForEitherNetwork() {
        // Both ads statuses in one test, each with its own config and a freshly opened activity.
        for (String adsStatus : new String[] {"1", "0"}) {
            AppRun.config(adsStatus);
            StartActivity start = open();
            AppRun.waitFor(() -> true);
            // the native ad of the chosen network: Facebook's only for adsStatus other than "0"
            assertEquals(adsStatus.equals("1"), start.nativeAd != null);
            start.findViewById(R.id.start).performClick();
            assertEquals(ChooseOption.class.getName(), AppRun.nextStarted(start).getComponent().getClassName());
        }
    }

    @Test
    public void screensBroughtBackWithoutConfigStartFromSplash() {
        // Android brings a screen back in a new process: the config from the launch is gone
        Splashscreen.adConfigs = null;
        // Each of the four screens is opened with a bare intent and must finish itself and start
        // Splashscreen rather than run without a config.
        for (Class<? extends Activity> screen : List.of(StartActivity.class, Imageselection.class,
                StickerAndTextViewActivity.class, ShareImage.class)) {
            Activity activity = AppRun.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
            assertTrue(activity.isFinishing());
            assertEquals(Splashscreen.class.getName(), AppRun.nextStarted(activity).getComponent().getClassName());
        }
    }

    @Test
    public void moreAppsListShownFromServer() {
        StartActivity start = openWithList();
        // Entry i of the server's answer is expected in child i, in this order.
        String[] titles = {"Example One", "Example Two", "Example Three"};
        for (int i = 0; i < 3; i++) {
            View child = start.moreAppsRecycler.getChildAt(i);
            assertEquals(titles[i], ((TextView) child.findViewById(R.id.name)).getText().toString());
        }
        assertEquals("market://details?id=com.example.one", start.moreAppsList.get(0).link);
        // The link is kept as given, while the icon URL is expected as the server's baseUrl plus
        // /icons/app1.png.
        assertEquals(AppRun.server().baseUrl() + "/icons/app1.png", start.moreAppsList.get(0).imageUrl);
        ImageView icon = start.moreAppsRecycler.getChildAt(0).findViewById(R.id.icon);
        // The icon is set after binding, so the test waits for a drawable instead of checking at
        // once.
        AppRun.waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void unknownMoreAppIdLeavesListEmpty() {
        AppRun.config("1").moreAppId = "999";
        StartActivity start = open();
        // An empty list gives no size change to wait on, so the test waits for a MoreApps log line
        // before expecting no entries and no children.
        AppRun.waitFor(() -> !ShadowLog.getLogsForTag("MoreApps").isEmpty());
        assertTrue(start.moreAppsList.isEmpty());
        assertEquals(0, start.moreAppsRecycler.getChildCount());
    }

    private static void tap(StartActivity start, int index) {
        View child = start.moreAppsRecycler.getChildAt(index);
        // Child bounds are in content coordinates, so the list's scrollX is subtracted to get a
        // point in its view; for example left 300, right 500 and scrollX 200 give x = 400 - 200 =
        // 200.
        float x = (child.getLeft() + child.getRight()) / 2f - start.moreAppsRecycler.getScrollX();
        float y = (child.getTop() + child.getBottom()) / 2f;
        // DOWN and UP 50 ms apart at one point with no move between, so the list sees a tap and
        // not a drag.
        long t = SystemClock.uptimeMillis();
        start.moreAppsRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        start.moreAppsRecycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A drag along the list from its right edge to its left, starting on an entry. */
    private static void dragLeft(StartActivity start) {
        View list = start.moreAppsRecycler;
        // Half the height, so the DOWN at the right edge lands on an entry.
        float y = list.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 1, y, 0));
        // Steps of 20 px, each event 10 ms later: with a width of 480 the moves run 479, 459 down
        // to 19, 24 in all, far past the touch slop.
        for (int x = list.getWidth() - 1; x >= 0; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 0, y, 0));
    }

    private static void clickCard(StartActivity start, int index) {
        // performClick bypasses touch handling and reaches the card's own click listener, the
        // second path to the same link.
        start.moreAppsRecycler.getChildAt(index).findViewById(R.id.cardview).performClick();
    }

    private static void assertOpened(StartActivity start, String link) {
        // The next intent the activity started must be ACTION_VIEW of exactly this link.
        Intent sent = AppRun.nextStarted(start);
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(Uri.parse(link), sent.getData());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: the third entry lies past the screen edge
    public void listedAppOpensItsLinkOrToasts() {
        StartActivity start = openWithList();
        // with an app for the link: a tap and the card's click each send ACTION_VIEW of its entry
        tap(start, 1);
        assertOpened(start, "market://details?id=com.example.two");
        ViewGroup list = start.moreAppsRecycler;
        View third = list.getChildAt(2);
        // Before the drag the third card ends past the list's right edge, so reaching it needs a
        // scroll.
        assertTrue(third.getRight() > list.getWidth());
        dragLeft(start);
        // the drag goes past the end, and the list stops at it: the third card and its 4 px margin
        assertEquals(third.getRight() + 4 - list.getWidth(), list.getScrollX());
        // tap subtracts scrollX, so after the scroll it still hits the third card.
        tap(start, 2);
        assertOpened(start, "market://details?id=com.example.three");
        clickCard(start, 2);
        assertOpened(start, "market://details?id=com.example.three");
        // No toast yet: until activity checks are turned on, every start succeeds.
        assertNull(ShadowToast.getLatestToast());
        // without one: the Toast, from either path
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent no
        // activity handles, so the same links now fail.
        tap(start, 0);
        // One toast per failed attempt: the tap gives the first and the card click the second.
        assertEquals(1, ShadowToast.shownToastCount());
        clickCard(start, 0);
        assertEquals(2, ShadowToast.shownToastCount());
        // The expected text begins with a space.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
