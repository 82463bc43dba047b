// Stand-in for the Google ad SDK's native loader factory: builds an nk2 for the unit id.
package c.d.b.a.f.a;

import android.content.Context;

public class bk2 {
    private final String adUnitId;

    public bk2(sj2 client, Context context, String adUnitId, gb adapterHelper) {
        this.adUnitId = adUnitId;
    }

    public nk2 b(Context context, boolean remote) {
        return new nk2(adUnitId);
    }
}
