// Stand-in for the Google ad SDK's native loader builder: a load reports no fill (3) on the main thread.
package c.d.b.a.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class nk2 {
    public final String adUnitId;
    public i5 nativeListener;
    public q2 options;
    public cj2 adListener;

    public nk2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void R1(i5 nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void k3(q2 options) throws RemoteException {
        this.options = options;
    }

    public void O1(cj2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    /** Builds the loader, which here is this object. */
    public nk2 a3() throws RemoteException {
        return this;
    }

    /** Loads a native ad: never fills. */
    public void b(Object request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.a.o(3);
            }
        });
    }
}
