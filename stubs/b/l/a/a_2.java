// Small working replacement for the support fragment transaction (BackStackRecord).
package b.l.a;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final k manager;
    private final List<c> toAdd = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();

    public a_2(k manager) {
        this.manager = manager;
    }

    /** Adds the fragment under the tag when committed. */
    public a_2 b(c fragment, String tag) {
        toAdd.add(fragment);
        tags.add(tag);
        return this;
    }

    /** Commits: attaches each fragment to the host activity and shows its dialog. */
    public int f(boolean allowStateLoss) {
        for (int i = 0; i < toAdd.size(); i++) {
            c fragment = toAdd.get(i);
            fragment.manager = manager;
            fragment.activity = manager.host;
            fragment.tag = tags.get(i);
            manager.added.add(fragment);
            Dialog dialog = fragment.onCreateDialog(null);
            fragment.dialog = dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        toAdd.clear();
        tags.clear();
        return -1;
    }
}
