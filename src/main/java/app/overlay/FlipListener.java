package app.overlay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.tl.blend.photoeditor.Imageselection;
import com.tl.blend.photoeditor.R;

public class FlipListener implements View.OnClickListener {
    public final Imageselection editor;
    public final Bitmap original;

    public FlipListener(Imageselection editor, Bitmap original) {
        this.editor = editor;
        this.original = original;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while topImage has no drawable.
        if (editor.topImage.getDrawable() != null) {
            // enabled true means the unflipped image is showing. Each flip is made from original,
            // so repeated toggles never stack.
            if (editor.enabled) {
                editor.enabled = false;
                Bitmap bmp = original;
                Matrix matrix = new Matrix();
                // Mirrors horizontally. createBitmap shifts the result back into view, so width
                // and height stay unchanged.
                matrix.preScale(-1.0f, 1.0f);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                editor.topImage.setImageBitmap(bmp);
                editor.flipViewButton.setImageResource(R.drawable.flip_1);
            } else {
                editor.enabled = true;
                editor.topImage.setImageBitmap(original);
                editor.flipViewButton.setImageResource(R.drawable.flip_2);
            }
        }
    }
}
