/*
 * Opens an item's link in whatever activity handles viewing that URI, started from the adapter's
 * context.
 */
package app.overlay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class OpenLinkOnClickListener implements View.OnClickListener {
    public final ItemData item;
    public final HistoryAdapter adapter;

    public OpenLinkOnClickListener(HistoryAdapter adapter, ItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        Uri uri = Uri.parse(item.link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // NEW_TASK is required when the context is not an Activity; if no app can view the
            // URI, a toast appears instead of a crash.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, " unable to find market app",
                    Toast.LENGTH_LONG).show();
        }

    }
}
