// Small working replacement for Volley's StringRequest.
package c.a.b.v;

import c.a.b.n;
import c.a.b.p;

public class h extends n {
    private final p.b_2 listener;

    public h(int method, String url, p.b_2 listener, p.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(String body) {
        if (listener != null) {
            listener.a(body);
        }
    }
}
