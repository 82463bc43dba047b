/*
 * Exercises Imageselection through Robolectric: photo writes a two-colour PNG and openBlend opens
 * the screen with its URI, as ChooseOption would, while ev builds touch events for any number of
 * fingers. The tests check the masked photo's size, background choice, opacity and flip, drag,
 * rotate and pinch, the scaleBitmap fit, the hold on a second finger at the screen edge, and
 * cropping a background picked from the gallery.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The blend and an own background with crop on Imageselection, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BlendTest {
    static final int DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE;
    /**
     * ACTION_POINTER_DOWN with pointer index 1 in the action's index bits (shift 8): the second
     * finger going down.
     */
    static final int DOWN2 = MotionEvent.ACTION_POINTER_DOWN | 1 << 8;

    /** Writes a w x h PNG (left half, right half colours) and returns its file Uri. */
    static Uri photo(String name, int w, int h, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        // The left half keeps the erase colour; the right half from x = w/2 to w is painted over,
        // e.g. 100 to 200 for w = 200.
        new Canvas(bitmap).drawRect(w / 2f, 0, w, h, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The blend screen opened with the intent ChooseOption sends for a test photo. */
    static Imageselection openBlend(int left, int right) throws Exception {
        // Config with adsStatus "1" (the Facebook branch in AppRun's terms) and fresh ad managers,
        // set before the screen starts.
        AppRun.config("1");
        Context app = RuntimeEnvironment.getApplication();
        return AppRun.open(Imageselection.class, new Intent(app, Imageselection.class)
                .putExtra("image_Uri", photo("photo.png", 200, 300, left, right).toString()));
    }

    static MotionEvent ev(int action, float... xy) {
        // Coordinates come as x, y pairs, so n fingers need 2n values; pointer i gets id i,
        // pressure 1 and size 1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void photoOverBackgroundWithOpacityAndFlip() throws Exception {
        Imageselection a = openBlend(Color.RED, Color.BLUE);
        Bitmap masked = bitmapOf(a.topImage);
        // The 200x300 photo is scaled keeping its 2:3 shape: 410 x 2/3 = 273.3, which gives 273.
        assertEquals(273, masked.getWidth());
        assertEquals(410, masked.getHeight());

        a.findViewById(R.id.selectsuitbutton).performClick();
        assertEquals(View.VISIBLE, a.imagesScrollView.getVisibility());
        a.findViewById(R.id.imgButton5).performClick();
        assertEquals(R.drawable.img_5, shadowOf(a.bottomImage.getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.opacitybutton).performClick();
        assertEquals(View.VISIBLE, a.opacitySeekBar.getVisibility());
        // Seek progress goes to the image alpha as the same number: 100 gives alpha 100.
        a.opacitySeekBar.setProgress(100);
        assertEquals(100, a.topImage.getImageAlpha());

        a.findViewById(R.id.flipview).performClick();
        // The first flip draws a new mirrored bitmap and switches the button icon to flip_1.
        assertNotSame(masked, bitmapOf(a.topImage));
        assertEquals(R.drawable.flip_1, shadowOf(a.flipViewButton.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.flipview).performClick();
        // The second flip restores the very bitmap kept from before, not a mirror of the mirror.
        assertSame(masked, bitmapOf(a.topImage));
        assertEquals(R.drawable.flip_2, shadowOf(a.flipViewButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dragMovesTwistRotatesPinchScalesBackground() throws Exception {
        Imageselection a = openBlend(Color.RED, Color.RED);
        float x = a.centerX;
        float y = a.centerY;
        View top = a.findViewById(R.id.top);
        top.dispatchTouchEvent(ev(DOWN, 100, 200));
        top.dispatchTouchEvent(ev(MOVE, 110, 200));
        top.dispatchTouchEvent(ev(MOVE, 130, 250));
        // The drag adds up all moves from the DOWN point: (130 - 100, 250 - 200) = (30, 50).
        assertEquals(x + 30, a.centerX, 0.01f);
        assertEquals(y + 50, a.centerY, 0.01f);
        // A second finger: the midpoint jumps, but a change of pointer count moves nothing.
        top.dispatchTouchEvent(ev(DOWN2, 130, 250, 230, 250));
        top.dispatchTouchEvent(ev(MOVE, 130, 250, 230, 250));
        assertEquals(x + 30, a.centerX, 0.01f);
        // The second finger goes from (230, 250) to (130, 350), so the line from the first finger
        // turns from (100, 0) to (0, 100), a quarter turn: 90 degrees.
        top.dispatchTouchEvent(ev(MOVE, 130, 250, 130, 350));
        assertEquals(90f, a.rotationAngle, 0.01f);

        float[] v = new float[9];
        a.onTouchEvent(ev(DOWN, 0, 200));
        a.onTouchEvent(ev(DOWN2, 0, 200, 200, 200));
        a.onTouchEvent(ev(MOVE, 0, 200, 300, 200));
        a.onTouchEvent(ev(MOVE, 0, 200, 400, 200));
        a.scaleMatrix.getValues(v);
        assertEquals(4 / 3f, v[Matrix.MSCALE_X], 0.001f); // the spread from 300 to 400, from where the pinch began
        // Spread 400 to 3000 would multiply 4/3 by 7.5 to 10; the scale is clamped at 5.
        a.onTouchEvent(ev(MOVE, 0, 200, 3000, 200));
        a.scaleMatrix.getValues(v);
        assertEquals(5f, v[Matrix.MSCALE_Y], 0.001f); // held at 5
        // Each move multiplies by the new spread over the last one, clamp or not: 5 x 200/3000 =
        // 1/3.
        a.onTouchEvent(ev(MOVE, 0, 200, 200, 200));
        a.scaleMatrix.getValues(v);
        assertEquals(5f / 15, v[Matrix.MSCALE_Y], 0.001f);
    }

    @Test
    public void fitAndEdgeRules() throws Exception {
        Imageselection a = openBlend(Color.RED, Color.RED);
        Bitmap fit = a.scaleBitmap(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888), 1080, 1860);
        // 1000x2000 into 1080x1860: height binds, 1860/2000 = 0.93, so width 1000 x 0.93 = 930.
        assertEquals(930, fit.getWidth());
        assertEquals(1860, fit.getHeight());
        fit = a.scaleBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888), 1080, 1860);
        // 2000x1000: width binds, 1080/2000 = 0.54, so height 540.
        assertEquals(540, fit.getHeight());
        fit = a.scaleBitmap(Bitmap.createBitmap(1080, 1860, Bitmap.Config.ARGB_8888), 1080, 1860);
        // An exact fit comes back at the same size.
        assertEquals(1080, fit.getWidth());
        assertEquals(1860, fit.getHeight());

        // A second finger at the right edge is held back until a move takes it away.
        View top = a.findViewById(R.id.top);
        int edge = a.getResources().getDisplayMetrics().widthPixels - 2;
        top.dispatchTouchEvent(ev(DOWN, 100, 200));
        top.dispatchTouchEvent(ev(DOWN2, 100, 200, edge, 200));
        // The second finger lands two pixels from the right edge, so the rotation gesture does not
        // start.
        assertFalse(a.rotationDetector.gestureInProgress);
        top.dispatchTouchEvent(ev(MOVE, 100, 200, edge, 300));
        assertFalse(a.rotationDetector.gestureInProgress);
        top.dispatchTouchEvent(ev(MOVE, 100, 200, edge - 100, 300));
        // Once the finger moves 100 pixels in from the edge, rotation starts.
        assertTrue(a.rotationDetector.gestureInProgress);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: an unreadable pick decodes to nothing, as on a device
    public void ownBackgroundIsCroppedIntoPlace() throws Exception {
        Imageselection a = openBlend(Color.RED, Color.RED);
        Uri wide = photo("wide.png", 100, 50, Color.GREEN, Color.GREEN);
        int[][] rounds = {{R.id.rotate, R.id.free_size}, {R.id.square}};
        int[][] sizes = {{160, 320}, {160, 160}};
        // a picked item that can't be read: no crop panel, nothing changes
        a.findViewById(R.id.Gallery_ImageSe).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(a.getCacheDir(), "gone.png"))));
        assertEquals(View.INVISIBLE, a.cropLayout.getVisibility());
        for (int i = 0; i < 2; i++) {
            a.findViewById(R.id.Gallery_ImageSe).performClick();
            IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(20, pick.requestCode);
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(wide));
            // The condition is already true, so this only idles the main looper once, letting work
            // posted from the result run before the crop panel is checked.
            AppRun.waitFor(() -> true);
            assertEquals(View.VISIBLE, a.cropLayout.getVisibility());
            // The 100x50 pick is scaled into the crop panel at 320 wide.
            assertEquals(320, a.cropBitmap.getWidth());
            // Round one rotates and picks free size, giving a 160x320 background; round two only
            // picks square, giving 160x160.
            for (int id : rounds[i]) {
                a.findViewById(id).performClick();
            }
            a.findViewById(R.id.done).performClick();
            assertEquals(View.INVISIBLE, a.cropLayout.getVisibility());
            assertEquals(sizes[i][0], bitmapOf(a.bottomImage).getWidth());
            assertEquals(sizes[i][1], bitmapOf(a.bottomImage).getHeight());
        }
    }
}
