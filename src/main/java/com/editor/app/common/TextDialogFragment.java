package com.editor.app.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.overlay.TextOverlay;

import com.tl.blend.photoeditor.R;

/**
 * Edits the text of the selected overlay: an edit field holding its text and an OK that sets the
 * new text on the overlay.
 */
public class TextDialogFragment extends b.l.a.c {
    public TextOverlay textOverlay;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_text);
        final EditText editText = dialog.findViewById(R.id.text_dialog_edit);
        editText.setText(textOverlay.getText());
        Button ok = dialog.findViewById(R.id.text_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textOverlay.setText(editText.getText().toString());
                dismiss();
            }
        });
        return dialog;
    }
}
