// Stand-in for the Google ad SDK's loaded native ad: none is ever loaded.
package c.d.b.a.a.u;

public abstract class j {
    public interface a_2 {
        void a(j ad);
    }
}
