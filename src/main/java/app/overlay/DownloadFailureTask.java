/*
 * Runnable that reports a failed image download. It clears the owner screen's downloading flag,
 * resets its download UI, hides the percentage label and shows a short failure toast.
 */
package app.overlay;

import android.view.View;
import android.widget.Toast;

import com.tl.blend.photoeditor.Imageselection;

public class DownloadFailureTask implements Runnable {
    public final Imageselection.ImageDownloadTask owner;

    public DownloadFailureTask(Imageselection.ImageDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Imageselection imageselection = owner.imageSelection;
        imageselection.isDownloading = false;
        imageselection.resetDownloadUi();
        // Only the failure path hides the label, so a stale percent from the failed attempt is not
        // left on screen.
        owner.imageSelection.downloadPercentage.setVisibility(View.INVISIBLE);
        Toast.makeText(owner.imageSelection.getApplicationContext(), "Download failed Please try again", Toast.LENGTH_SHORT).show();
    }
}
