// Small working replacement for the AppCompat activity base (AppCompatActivity).
package b.b.c;

import android.app.Activity;

public class h extends Activity {
    private b.l.a.k fragmentManager;

    /** The action bar wrapper of this activity. */
    public a v() {
        return new a(this);
    }

    /** The fragment manager of this activity (one per activity). */
    public b.l.a.j q() {
        if (fragmentManager == null) {
            fragmentManager = new b.l.a.k(this);
        }
        return fragmentManager;
    }
}
