/*
 * Text overlay whose main view is a ShadowTextView, built lazily by getMainView with white,
 * horizontally centered text at size 100 and a black shadow. Most setters and getters check
 * textView for null, so before getMainView runs they do nothing and return null or 0. setFontType
 * has no such check. setShadow stores the shadow color and width in fields, and the shadow getters
 * read those fields.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TextOverlay extends OverlayView {
    public ShadowTextView textView;
    public int shadowColor, shadowWidth;
    public TextOverlay(Context c) {
        super(c);
    }

    /**
     * Empty override: the show argument is ignored and nothing changes.
     */
    @Override
    public void setControlsVisible(boolean show) {
    }

    public void setText_Allignment(int gravity) {
        if (textView != null)
            textView.setGravity(gravity);
    }

    public void setFontType(Typeface textType) {
        // There is no null check here, so calling this before getMainView throws.
        textView.setTypeface(textType);
    }

    public Typeface getFontType() {
        if (textView != null)
            return textView.getTypeface();
        else
            return null;
    }

    @Override
    public View getMainView() {
        if (textView == null) {
            textView = new ShadowTextView(getContext());
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextSize(100f);
            // This default shadow is not written to shadowColor or shadowWidth, so both getters
            // report 0 until setShadow is called.
            textView.setShadowLayer(10, 0, 0, Color.BLACK);
            textView.setMaxLines(10);
            // The view fills its FrameLayout parent and is centered in it, while the line
            // alignment comes from the gravity set above.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);

        }

        return textView;
    }

    /**
     * The fields are returned only once the view exists; before that the result is 0 even if the
     * fields hold values.
     */
    public int getShadowColor() {
        if (textView != null)
            return shadowColor;
        else
            return 0;
    }
    public int getShadowWidth() {
        if (textView != null)
            return shadowWidth;
        else
            return 0;
    }
    /**
     * Before getMainView runs this call is dropped and the fields keep their old values. Example:
     * setShadow(RED, 4) applies a radius-4 shadow with no offset.
     */
    public void setShadow(int col, int width) {
        if (textView != null) {
            this.shadowColor = col;
            this.shadowWidth = width;
            textView.setShadowLayer(width, 0, 0, col);
        }
    }

    public void setText(String newText) {
        if (textView != null) {
            textView.setText(newText);
        }
    }


    public void setTextColor(int c) {
        if (textView != null) textView.setTextColor(c);
    }

    /**
     * Returns null rather than an empty string when the view has not been built yet.
     */
    public String getText() {
        if (textView != null) {
            return textView.getText().toString();
        }
        return null;
    }

    public void setTextSize(float x) {
        if (textView != null) textView.setTextSize(x);
    }

    public float getTextSixe() {
        if (textView != null) {
            return textView.getTextSize();
        } else {
            return 0;
        }
    }

    /**
     * Returns this overlay itself, and TextSelectListener stores that value as the activity's
     * selected text.
     */
    @Override
    public TextOverlay getCurrentTextView() {
        return this;
    }
}
