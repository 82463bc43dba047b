// Stand-in for the Google ad SDK's native-ad-loaded callback wrapper.
package c.d.b.a.f.a;

import c.d.b.a.a.u.j;

public class i5 {
    public final j.a_2 a;

    public i5(j.a_2 listener) {
        a = listener;
    }
}
