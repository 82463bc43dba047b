/*
 * Click handler that sets the given overlay's text view as the selected text on the activity
 * shared through EditorApplication, then notifies that activity. The println calls only trace
 * state.
 */
package app.overlay;

import android.view.View;

public class TextSelectListener implements View.OnClickListener {
    public final OverlayView view;

    public TextSelectListener(OverlayView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if(view.getCurrentTextView()== null)System.out.println("@@@@@@@@@@@@@@_null" + view.getCurrentTextView());
        else System.out.println("@@@@@@@@@@@@@@" + view.getCurrentTextView());
        if(EditorApplication.activity.selectedText != null)System.out.println("@@@@@@@@@@@@@@My_application");
        // A null from getCurrentTextView is stored as is before onTextSelected runs, and the
        // previous selection is overwritten.
        EditorApplication.activity.selectedText = view.getCurrentTextView();
        EditorApplication.activity.onTextSelected();
    }
}
