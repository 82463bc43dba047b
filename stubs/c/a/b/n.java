// Small working replacement for Volley's Request.
package c.a.b;

import java.util.Map;

public abstract class n {
    final int method;
    final String url;
    final p.a_2 errorListener;
    /** Retry policy. */
    public f m = new f(2500, 1, 1.0f);

    /** method 0 = GET, 1 = POST. */
    public n(int method, String url, p.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Form fields a POST sends (form-url-encoded); null sends no body. */
    public Map<String, String> getParams() {
        return null;
    }

    /** Turns the body text (UTF-8) into the response and hands it on; runs on the main thread. */
    protected abstract void deliverResponse(String body);

    /** Hands the error on; runs on the main thread. */
    protected void deliverError(u error) {
        if (errorListener != null) {
            errorListener.a(error);
        }
    }
}
