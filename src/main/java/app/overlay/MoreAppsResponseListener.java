/*
 * Parses the response as a JSON array of objects with title, link and icon, appends one ItemData
 * per object to StartActivity's moreAppsList, then shows the whole list through a new
 * HistoryAdapter on moreAppsRecycler.
 */
package app.overlay;

import android.util.Log;

import com.tl.blend.photoeditor.StartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills moreAppsList from the JSON array of apps and shows it on moreAppsRecycler.
 */
public class MoreAppsResponseListener implements c.a.b.p.b_2 {
    public final StartActivity activity;

    public MoreAppsResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        try {
            JSONArray apps = new JSONArray((String) o);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                ItemData item = new ItemData();
                item.title = app.getString("title");
                item.link = app.getString("link");
                item.imageUrl = app.getString("icon");
                // Appends to the existing list, so a second response adds its apps after the
                // first.
                activity.moreAppsList.add(item);
            }
        } catch (JSONException e) {
            // A bad entry ends the loop there; items already added stay and the adapter below is
            // still set.
            Log.e("MoreApps", "onResponse: " + e.getMessage());
        }
        activity.moreAppsRecycler.setAdapter(new HistoryAdapter(activity, activity.moreAppsList));
    }
}
