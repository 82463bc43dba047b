/*
 * Robolectric tests that open StickerAndTextViewActivity on a small PNG written to the cache
 * directory, drive its buttons, and check the overlays that land in canvasLayout along with their
 * TextView and ImageView state. The helpers all share the editor field and the time clock, so
 * openEditor must run first in each test. Touches are built near an overlay's bottom-right corner,
 * and a down followed by a move with an offset checks dragging. The save test fills and then
 * blocks the "Blend Me" folder through SaveBlendTest's helpers, so it checks both the success path
 * and the failure path.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.overlay.EditorApplication;
import app.overlay.ImageOverlay;
import app.overlay.TextOverlay;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Text, fonts, stickers and saving on the editor screen. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Set by openEditor and null until then; addText, last, click and the assertions all read it.
     */
    private StickerAndTextViewActivity editor;
    /**
     * Event clock for touch; each call adds 100 ms, so every synthetic event is later than the one
     * before and the two tap pairs in addAndEditText are 100 ms apart.
     */
    private long time = SystemClock.uptimeMillis();

    /** The editor as SaveImageTask opens it, on a picture the test wrote. */
    static Uri picture() throws Exception {
        // A new BufferedImage starts with all pixels zero, so this writes a black 40×30 PNG into
        // the cache directory.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        return Uri.fromFile(png);
    }

    private void openEditor() throws Exception {
        AppRun.config("1");
        // The picture's URI is passed as a string under "imageToShare-uri", the same extra the
        // save tests read back from the intents that are started.
        editor = AppRun.open(StickerAndTextViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StickerAndTextViewActivity.class).putExtra("imageToShare-uri", picture().toString()));
    }

    private TextOverlay addText() {
        editor.findViewById(R.id.add_On_text).performClick();
        // The add button appends the new overlay as the last child of canvasLayout, so last()
        // returns it; the cast throws if that child is not a TextOverlay.
        return (TextOverlay) last();
    }

    private View last() {
        // On an empty canvas the index is -1, and ViewGroup.getChildAt returns null for it.
        return editor.canvasLayout.getChildAt(editor.canvasLayout.getChildCount() - 1);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** A touch near the view's bottom-right corner, clear of its controls, moved by (dx, dy). */
    private void touch(View v, int action, int dx, int dy) {
        time += 100;
        // The coordinates are relative to v: on a 100×50 view, a down at (0,0) lands at (98,48)
        // and a move with (30,15) lands at (128,63), a shift of exactly 30 and 15 pixels.
        MotionEvent e = MotionEvent.obtain(time, time, action, v.getWidth() - 2 + dx, v.getHeight() - 2 + dy, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool right after dispatch and must not be touched after this.
        e.recycle();
    }

    private static String font(TextView v) {
        // Robolectric's shadow keeps the family name the typeface was made from, here the asset
        // path such as "fonts/forte.TTF".
        return shadowOf(v.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void addAndEditText() throws Exception {
        openEditor();
        TextOverlay text = addText();
        TextView tv = text.textView;
        assertEquals("Double tap to Edit", text.getText());
        assertSame(text, editor.selectedText);
        assertEquals(View.VISIBLE, text.deleteControl.getVisibility());
        // once laid out, the controls sit side by side on a strip above the text, covering none of it
        AppRun.idleFor(20);
        assertTrue(text.deleteControl.getRight() <= text.selectControl.getLeft());
        assertTrue(text.selectControl.getBottom() <= tv.getTop() && text.deleteControl.getBottom() <= tv.getTop());

        // Two down/up pairs on the overlay body open the edit dialog; its OK button writes the
        // typed text into the overlay and closes the dialog.
        touch(text, MotionEvent.ACTION_DOWN, 0, 0);
        touch(text, MotionEvent.ACTION_UP, 0, 0);
        touch(text, MotionEvent.ACTION_DOWN, 0, 0);
        touch(text, MotionEvent.ACTION_UP, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.text_dialog_edit)).setText("Hello");
        dialog.findViewById(R.id.text_dialog_ok).performClick();
        assertEquals("Hello", text.getText());
        assertFalse(dialog.isShowing());

        click(R.id.color3);
        assertEquals(Color.RED, tv.getCurrentTextColor());
        click(R.id.right_align);
        assertEquals(Gravity.RIGHT, tv.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.bold);
        assertSame(Typeface.DEFAULT_BOLD, tv.getTypeface());
        click(R.id.underline);
        // 8 is Paint.UNDERLINE_TEXT_FLAG, and it is the only flag set.
        assertEquals(8, tv.getPaintFlags());
        editor.textSizeSeek.setProgress(40);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
                editor.getResources().getDisplayMetrics()), tv.getTextSize(), 0.01);
        click(R.id.shadow_color10);
        // The shadow radius follows the seek bar's progress directly: a progress of 7 gives a
        // radius of 7.
        editor.shadowWidthSeek.setProgress(7);
        assertEquals(Color.RED, tv.getShadowColor());
        assertEquals(7, tv.getShadowRadius(), 0.01);

        touch(text, MotionEvent.ACTION_DOWN, 0, 0);
        // The overlay starts with margins 0,0, so a 30,15 drag leaves it at leftMargin 30 and
        // topMargin 15.
        touch(text, MotionEvent.ACTION_MOVE, 30, 15);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) text.getLayoutParams();
        assertEquals(30, lp.leftMargin);
        assertEquals(15, lp.topMargin);

        TextOverlay second = addText();
        assertEquals(7, tv.getShadowRadius(), 0.01); // the new text's shadow settings leave this one's alone
        // Adding a second text deselects the first, and its select control is hidden.
        assertEquals(View.INVISIBLE, text.selectControl.getVisibility());
        // performClick runs the listener even on an invisible view, so this selects the first text
        // again and swaps which delete control is shown.
        text.selectControl.performClick();
        assertSame(text, EditorApplication.activity.selectedText);
        assertEquals(View.VISIBLE, text.deleteControl.getVisibility());
        assertEquals(View.INVISIBLE, second.deleteControl.getVisibility());
        text.deleteControl.performClick();
        // Delete takes the overlay out of the canvas, so the second text becomes the last child
        // again.
        assertNull(text.getParent());
        assertSame(second, last());
    }

    @Test
    public void formatAndShadowRules() throws Exception {
        openEditor();
        click(R.id.color3); // no text yet: ignored
        TextView tv = addText().textView;
        click(R.id.bold);
        // Bold toggles: a second click returns the typeface to Typeface.DEFAULT. Underline works
        // the same way and returns the flags to 0.
        click(R.id.bold);
        assertSame(Typeface.DEFAULT, tv.getTypeface());
        click(R.id.underline);
        click(R.id.underline);
        assertEquals(0, tv.getPaintFlags());
        // The width is set before the colour here: the colour click takes the stored radius of 4,
        // and a later width change keeps the colour green.
        editor.shadowWidthSeek.setProgress(4);
        click(R.id.shadow_color1);
        assertEquals(Color.GREEN, tv.getShadowColor());
        assertEquals(4, tv.getShadowRadius(), 0.01);
        editor.shadowWidthSeek.setProgress(9);
        assertEquals(Color.GREEN, tv.getShadowColor());
        assertEquals(9, tv.getShadowRadius(), 0.01);
    }

    @Test
    public void pickFont() throws Exception {
        openEditor();
        TextView tv = addText().textView;
        click(R.id.font_changing);
        // The font button starts the picker for a result with request code 102.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(102, started.requestCode);
        // The picker is opened with the exact intent the editor started, so it sees the same
        // extras.
        FontCategory_withText fonts = AppRun.open(FontCategory_withText.class, started.intent);
        // 39 rows, so valid positions run from 0 to 38.
        assertEquals(39, fonts.fontList.getAdapter().getCount());
        TextView row = (TextView) fonts.fontList.getAdapter().getView(9, null, fonts.fontList)
                .findViewById(R.id.fontTextappear);
        assertEquals("fonts/forte.TTF", font(row));
        // Choosing row 9 finishes the picker with result code 101 and puts the row's position
        // under "positionValue".
        fonts.fontList.performItemClick(row, 9, 9);
        assertTrue(fonts.isFinishing());
        assertEquals(101, shadowOf(fonts).getResultCode());
        Intent result = shadowOf(fonts).getResultIntent();
        assertEquals(9, result.getIntExtra("positionValue", -1));
        // Hands the result back through the editor's onActivityResult, as the framework would.
        shadowOf(editor).receiveResult(started.intent, 101, result);
        assertEquals("fonts/forte.TTF", font(tv));
    }

    @Test
    public void fontIndexRules() throws Exception {
        openEditor();
        TextView tv = addText().textView;
        // Each row is {resultCode, positionValue}. Position 0 gives ALGER.TTF, while 5, 14, 39
        // (one past the last row), -1 and a result code of 0 each leave showg.TTF.
        int[][] steps = {{101, 5}, {101, 0}, {101, 14}, {101, 39}, {101, -1}, {0, 0}};
        String[] expected = {"showg.TTF", "ALGER.TTF", "showg.TTF", "showg.TTF", "showg.TTF", "showg.TTF"};
        for (int i = 0; i < steps.length; i++) {
            editor.onActivityResult(102, steps[i][0], new Intent().putExtra("positionValue", steps[i][1]));
            assertEquals("fonts/" + expected[i], font(tv));
        }
    }

    @Test
    public void stickers() throws Exception {
        openEditor();
        // The first sticker is added and selected at once, and the sticker strip is shown.
        click(R.id.stickers);
        ImageOverlay sticker = (ImageOverlay) last();
        assertSame(sticker, editor.selectedSticker);
        assertEquals(View.VISIBLE, editor.stickerScroll.getVisibility());
        // The drawable is set after the click returns, so the test polls until it is there.
        AppRun.waitFor(() -> sticker.imageView.getDrawable() != null);
        assertEquals(R.drawable.hey, shadowOf(sticker.imageView.getDrawable()).getCreatedFromResId());

        // newSticker0 adds a second overlay rather than changing the first, and hides the first
        // overlay's delete control.
        click(R.id.newSticker0);
        ImageOverlay second = (ImageOverlay) last();
        assertNotSame(sticker, second);
        assertEquals(View.INVISIBLE, sticker.deleteControl.getVisibility());
        assertSame(second, editor.selectedSticker);
        assertEquals(R.drawable.hey, shadowOf(second.imageView.getDrawable()).getCreatedFromResId());
        // newSticker5 changes the image of the selected (second) sticker to love_4 and leaves the
        // first one showing hey.
        click(R.id.newSticker5);
        AppRun.waitFor(() -> shadowOf(second.imageView.getDrawable()).getCreatedFromResId() == R.drawable.love_4);
        assertEquals(R.drawable.hey, shadowOf(sticker.imageView.getDrawable()).getCreatedFromResId());

        // Dragging the first sticker by 30,15 selects it again and hides the second sticker's
        // delete control.
        touch(sticker, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sticker, MotionEvent.ACTION_MOVE, 30, 15);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        assertEquals(30, lp.leftMargin);
        assertEquals(15, lp.topMargin);
        assertSame(sticker, editor.selectedSticker);
        assertEquals(View.INVISIBLE, second.deleteControl.getVisibility());
        sticker.deleteControl.performClick();
        assertNull(sticker.getParent());
    }

    @Test
    public void saveEdit() throws Exception {
        openEditor();
        TextOverlay text = addText();
        // Fills "Blend Me" with the files Blend Me_0.png to Blend Me_999.png before saving.
        File dir = SaveBlendTest.earlierSaves();
        click(R.id.save_image);
        // The delete control is hidden as soon as the click returns, before the save finishes.
        assertEquals(View.INVISIBLE, text.deleteControl.getVisibility());
        AppRun.waitFor(() -> "Image is Saved ".equals(ShadowToast.getTextOfLatestToast()));
        Intent share = AppRun.nextStarted(editor);
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        File saved = new File(Uri.parse(share.getStringExtra("imageToShare-uri")).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Blend Me"), saved.getParentFile());
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // A PNG file begins with byte 0x89 followed by "PNG", so bytes 1 to 3 spell the format.
        assertEquals("PNG", new String(bytes, 1, 3));
        // The first MediaStore insert records the saved file's absolute path in the DATA column.
        assertEquals(saved.getAbsolutePath(), shadowOf(editor.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.ImageColumns.DATA));
        assertFalse(editor.progressDialog.isShowing());
        // 1000 earlier files plus 1 makes 1001, so the new save overwrote none of them.
        assertEquals(1001, dir.list().length);

        // a second save where the folder can't be written: nothing is registered, said saved or shared
        SaveBlendTest.blockFolder(dir);
        click(R.id.save_image);
        AppRun.waitFor(() -> !editor.progressDialog.isShowing());
        assertNull(AppRun.nextStarted(editor));
        // The count is still 1: the failed save added no MediaStore row.
        assertEquals(1, shadowOf(editor.getContentResolver()).getInsertStatements().size());
        assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
    }
}
