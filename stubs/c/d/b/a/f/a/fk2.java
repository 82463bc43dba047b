// Stand-in for the Google ad SDK's shared client registry.
package c.d.b.a.f.a;

public class fk2 {
    public static final fk2 j = new fk2();

    public final sj2 b = new sj2();
    public final Flags f = new Flags();

    /** Reads flag values. */
    public static class Flags {
        public <T> T a(p<T> flag) {
            return flag.value;
        }
    }
}
