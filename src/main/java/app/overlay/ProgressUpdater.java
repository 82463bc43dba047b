/*
 * Runnable that carries one progress value, fixed at construction. When run, it writes that value
 * to the owner screen's percentage label, so 42 shows as "42%".
 */
package app.overlay;

import com.tl.blend.photoeditor.Imageselection;

public class ProgressUpdater implements Runnable {
    public final Imageselection.ImageDownloadTask owner;
    public final int progress;

    public ProgressUpdater(Imageselection.ImageDownloadTask owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        owner.imageSelection.downloadPercentage.setText(progress + "%");
    }
}
