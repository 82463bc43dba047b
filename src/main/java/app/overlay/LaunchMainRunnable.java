/*
 * Moves from the splash screen to StartActivity with NEW_TASK and CLEAR_TOP set, using the
 * activity held by the owning AdsConfigResponseListener.
 */
package app.overlay;

import android.content.Intent;

import com.tl.blend.photoeditor.StartActivity;

public class LaunchMainRunnable implements Runnable {
    public final AdsConfigResponseListener owner;

    public LaunchMainRunnable(AdsConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent i = new Intent(owner.activity, StartActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(i);
        // The activity is finished right after the start, so going back does not return to the
        // splash screen.
        owner.activity.finish();
    }
}
