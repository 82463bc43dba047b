// Stand-in for the Google ad SDK's app-id holder: keeps the id it is given.
package c.d.b.a.f.a;

import android.content.Context;

public class ab {
    public static ab b;

    public String appId;

    public void a(Context context, String appId) {
        this.appId = appId;
    }
}
