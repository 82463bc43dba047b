/*
 * Opens the blend screen on a 200x300 photo, red on the left half and blue on the right, and reads
 * real pixels of the masked top image: near the top each side keeps its colour, the bottom row has
 * alpha 0, and after a flip the colours trade sides at the same points.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The blend in real pixels: the photo masked by fade_2 (opaque top, clear bottom) and its mirror. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendPixelsTest {
    @Test
    public void photoIsFadedOutDownwardsAndFlipMirrorsIt() throws Exception {
        Imageselection a = BlendTest.openBlend(Color.RED, Color.BLUE);
        Bitmap masked = BlendTest.bitmapOf(a.topImage);
        int w = masked.getWidth();
        int h = masked.getHeight();
        assertEquals(Color.RED, masked.getPixel(5, 2));
        assertEquals(Color.BLUE, masked.getPixel(w - 5, 2));
        assertEquals(0, Color.alpha(masked.getPixel(5, h - 1)));
        assertEquals(0, Color.alpha(masked.getPixel(w - 5, h - 1)));

        // x = 5 and w - 5 sit on opposite halves, so a mirror must swap them.
        a.findViewById(R.id.flipview).performClick();
        Bitmap flipped = BlendTest.bitmapOf(a.topImage);
        assertEquals(Color.BLUE, flipped.getPixel(5, 2));
        assertEquals(Color.RED, flipped.getPixel(w - 5, 2));
    }
}
