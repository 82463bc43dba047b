// Small working replacement for the support FragmentManager implementation.
package b.l.a;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class k extends j {
    final Activity host;
    final List<c> added = new ArrayList<>();

    public k(Activity host) {
        this.host = host;
    }
}
