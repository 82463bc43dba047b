// Stand-in for the Google ad SDK's settings manager: init runs through and keeps what it is given.
package c.d.b.a.f.a;

import android.content.Context;

public class nm2 {
    private static nm2 instance;

    /** Lock for the one-time init. */
    public final Object b = new Object();
    /** Init started / finished. */
    public boolean d;
    public boolean e;
    public jl2 c_4;
    /** Request configuration (holds nothing). */
    public final Object g = new Object();
    public qm2 h;

    public static synchronized nm2 c() {
        if (instance == null) {
            instance = new nm2();
        }
        return instance;
    }

    /** Creates the settings client on first use. */
    public void b(Context context) {
        if (c_4 == null) {
            c_4 = new jl2();
        }
    }

    /** SDK version string. */
    public String a() {
        return "0.0.0";
    }
}
