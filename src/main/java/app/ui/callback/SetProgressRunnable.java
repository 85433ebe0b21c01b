/*
 * Sets the settings screen's download progress bar to one captured progress value;
 * SetDownloadListener posts it through runOnUiThread.
 */
package app.ui.callback;

public class SetProgressRunnable implements Runnable {
    public final SetDownloadListener outer;
    public final int progress;

    public SetProgressRunnable(SetDownloadListener outer, int progress) {
        this.outer = outer;
        this.progress = progress;
    }

    @Override
    public void run() {
        outer.activity.downloadProgress.setProgress(progress);
    }
}
