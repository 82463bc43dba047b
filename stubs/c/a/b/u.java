// Small working replacement for Volley's VolleyError.
package c.a.b;

public class u extends Exception {
    private static final long serialVersionUID = 1L;
    /** HTTP status, -1 when there was no HTTP answer. */
    public int statusCode = -1;

    public u(String message, Throwable cause) {
        super(message, cause);
    }
}
