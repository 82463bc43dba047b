// Stand-in for the Google ad SDK's init-complete listener: never called.
package c.d.b.a.f.a;

import android.content.Context;

public class pm2 {
    public pm2(nm2 manager, Context context) {
    }
}
