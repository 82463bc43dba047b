// Stand-in for the Google ad SDK's ad request: carries nothing.
package c.d.b.a.a;

public class e {
    /** The request payload handed to the loader (empty here). */
    public final Object a = new Object();

    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
