// Stand-in for the Google ad SDK's settings client: keeps what init hands it.
package c.d.b.a.f.a;

import android.os.RemoteException;

import c.d.b.a.d.b_2;

public class jl2 {
    public gb adapterHelper;
    public boolean initialized;
    public String appId;

    public void P4(gb adapterHelper) throws RemoteException {
        this.adapterHelper = adapterHelper;
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    public void V6(String appId, b_2<?> initListener) throws RemoteException {
        this.appId = appId;
    }
}
