/*
 * Request that carries one form parameter, "id", taken from moreAppId of the first entry in
 * Splashscreen.adConfigs when getParams is called.
 */
package app.overlay;

import com.tl.blend.photoeditor.Splashscreen;
import com.tl.blend.photoeditor.StartActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * POSTs the config's more_app_id to the more-apps service.
 */
public class MoreAppsRequest extends c.a.b.v.h {
    public final StartActivity activity;

    public MoreAppsRequest(StartActivity activity, int method, String url, c.a.b.p.b_2 listener, c.a.b.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Read at call time, so adConfigs must already hold at least one entry; an empty list
        // makes get(0) throw.
        params.put("id", Splashscreen.adConfigs.get(0).moreAppId);
        return params;
    }
}
