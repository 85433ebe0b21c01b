/*
 * Sets the main activity's progress bar, reached through the owning download listener, to the
 * progress captured when this runnable was built.
 */
package app.listener;

public class ProgressUpdateRunnable implements Runnable {
    public final UpdateDownloadListener outer;
    public final int progress;

    public ProgressUpdateRunnable(UpdateDownloadListener outer, int progress) {
        this.outer = outer;
        this.progress = progress;
    }

    @Override
    public void run() {
        outer.activity.progressBar.setProgress(progress);
    }
}
