// Stand-in for the Google ad SDK's interstitial: never loads, a load reports no fill.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.f.a.om2;

public class l {
    public final om2 a;

    public l(Context context) {
        a = new om2(context);
    }

    public void d(String adUnitId) {
        a.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        a.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows nothing, since no ad is ever loaded. */
    public void f() {
    }
}
