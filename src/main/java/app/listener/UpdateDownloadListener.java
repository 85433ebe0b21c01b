/*
 * Tracks an APK download for the main activity by moving the progress bar and closing the update
 * dialog when the download ends. Each progress value is wrapped in a runnable and posted through
 * runOnUiThread, so the bar is changed on the UI thread.
 */
package app.listener;

import com.sybetix.miaoxu.view.ui.MainActivity;

import download.DownloadProgressListener;

public class UpdateDownloadListener implements DownloadProgressListener {
    public final MainActivity activity;

    public UpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
        // Reaching 100 dismisses the dialog here, and onComplete dismisses it again.
        if (progress == 100) {
            activity.updateDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        activity.updateDialog.dismiss();
    }

    @Override
    public void onError(Exception e) {
    }
}
