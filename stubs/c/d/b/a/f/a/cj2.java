// Stand-in for the Google ad SDK's ad listener wrapper.
package c.d.b.a.f.a;

import c.d.b.a.a.c_2;

public class cj2 {
    public final c_2 a;

    public cj2(c_2 listener) {
        a = listener;
    }
}
