// Stand-in for the Google ad SDK's native options wrapper.
package c.d.b.a.f.a;

import c.d.b.a.a.u.c_2;

public class q2 {
    public final c_2 a;

    public q2(c_2 options) {
        a = options;
    }
}
