// Stand-in for the Google ad SDK's interstitial core: a load reports no fill (3) on the main thread.
package c.d.b.a.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.a.c_2;

public class om2 {
    public final Context context;
    public final vk2 e = new vk2();
    public String adUnitId;
    public c_2 listener;

    public om2(Context context) {
        this.context = context;
    }

    /** Loads an interstitial: never fills. */
    public void b(Object request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.o(3);
            }
        });
    }
}
