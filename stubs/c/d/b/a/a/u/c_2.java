// Stand-in for the Google ad SDK's native ad options and their builder.
package c.d.b.a.a.u;

import c.d.b.a.a.s;

public class c_2 {
    public final s d;

    private c_2(a_2 builder) {
        d = builder.d;
    }

    public static class a_2 {
        public s d;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
