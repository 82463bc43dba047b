/*
 * Click handler that toggles the editor's top image between the bitmap it was given and a
 * horizontally mirrored copy. The shared editor.unflipped flag records which state is showing, and
 * the flip button's icon is swapped to match.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.tl.blend.photoeditor.Imageselection;
import com.tl.blend.photoeditor.R;

public class FlipListener implements View.OnClickListener {
    public final Imageselection editor;
    /**
     * This bitmap is never altered: it is shown as is in the unflipped state and is the source for
     * each mirrored copy.
     */
    public final Bitmap unflippedBitmap;

    public FlipListener(Imageselection editor, Bitmap unflippedBitmap) {
        this.editor = editor;
        this.unflippedBitmap = unflippedBitmap;
    }

    @Override
    public void onClick(View v) {
        // With no drawable in the top image, the click does nothing and the flag and icon stay
        // unchanged.
        if (editor.topImage.getDrawable() != null) {
            // Each flip is made from unflippedBitmap, so repeated toggles never stack.
            if (editor.unflipped) {
                editor.unflipped = false;
                Bitmap bmp = unflippedBitmap;
                Matrix matrix = new Matrix();
                // An x scale of -1 mirrors the image left to right. The last argument of
                // createBitmap turns on filtering for the transform.
                matrix.preScale(-1.0f, 1.0f);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                editor.topImage.setImageBitmap(bmp);
                editor.flipViewButton.setImageResource(R.drawable.flip_1);
            } else {
                editor.unflipped = true;
                editor.topImage.setImageBitmap(unflippedBitmap);
                // The icon follows the state: flip_2 while unflipped and flip_1 while mirrored.
                editor.flipViewButton.setImageResource(R.drawable.flip_2);
            }
        }
    }
}
