// Stand-in for the Google ad SDK's remote interstitial: never loading.
package c.d.b.a.f.a;

import android.os.RemoteException;

public class vk2 {
    /** Whether a load is running. */
    public boolean x() throws RemoteException {
        return false;
    }
}
