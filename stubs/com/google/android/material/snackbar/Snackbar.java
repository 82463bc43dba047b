// Small working replacement for the Material Snackbar (a bar at the bottom of the screen's content).
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tl.blend.photoeditor.R;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final View anchor;
    private final Button actionView;
    /** The bar's view: a layout holding the message (R.id.snackbar_text) and the action button. */
    public final LinearLayout c_4;

    private Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        c_4 = new LinearLayout(anchor.getContext());
        c_4.setOrientation(LinearLayout.HORIZONTAL);
        c_4.setGravity(Gravity.CENTER_VERTICAL);
        c_4.setBackgroundColor(Color.parseColor("#323232"));
        int pad = Math.round(12 * anchor.getResources().getDisplayMetrics().density);
        c_4.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(anchor.getContext());
        message.setId(R.id.snackbar_text);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        c_4.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        actionView = new Button(anchor.getContext());
        actionView.setVisibility(View.GONE);
        c_4.addView(actionView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /** Sets the action button; a click runs the listener and removes the bar. */
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    /** Sets the action text colour. */
    public Snackbar l(int color) {
        actionView.setTextColor(color);
        return this;
    }

    /** Shows the bar at the bottom of the content view of the anchor's window until its action dismisses it (the app's bars are LENGTH_INDEFINITE). */
    public void m() {
        ViewGroup root = findRoot(anchor);
        if (root == null || c_4.getParent() != null) {
            return;
        }
        root.addView(c_4, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void dismiss() {
        ViewParent parent = c_4.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(c_4);
        }
    }

    private static ViewGroup findRoot(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }
}
