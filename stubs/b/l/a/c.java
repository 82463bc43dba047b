// Small working replacement for the support DialogFragment.
package b.l.a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public class c {
    /** Dismissed. */
    public boolean e0;
    /** Shown by me. */
    public boolean f0;
    k manager;
    Activity activity;
    String tag;
    Dialog dialog;

    public Activity getActivity() {
        return activity;
    }

    public String getTag() {
        return tag;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Closes the dialog and removes this fragment from its manager. */
    public void dismiss() {
        e0 = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (manager != null) {
            manager.added.remove(this);
        }
    }
}
