// Small working replacement for Volley's Response (listener interfaces).
package c.a.b;

public final class p {
    private p() {
    }

    /** Response listener. */
    public interface b_2 {
        void a(Object response);
    }

    /** Error listener. */
    public interface a_2 {
        void a(u error);
    }
}
