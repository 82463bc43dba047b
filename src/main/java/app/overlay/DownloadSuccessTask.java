/*
 * Runnable that finishes a completed download. It clears the owner screen's downloading flag,
 * resets its download UI and shows a short toast, and it leaves the percentage label's visibility
 * as it was.
 */
package app.overlay;

import android.widget.Toast;

import com.tl.blend.photoeditor.Imageselection;

public class DownloadSuccessTask implements Runnable {
    public final Imageselection.ImageDownloadTask owner;

    public DownloadSuccessTask(Imageselection.ImageDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Imageselection imageselection = owner.imageSelection;
        imageselection.isDownloading = false;
        imageselection.resetDownloadUi();
        Toast.makeText(owner.imageSelection.getApplicationContext(), "Download Over", Toast.LENGTH_SHORT).show();
    }
}
