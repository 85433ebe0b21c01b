/*
 * Relays download progress to the settings screen. Each value is handed to a SetProgressRunnable
 * on the UI thread to update the progress bar. The update dialog is dismissed at 100 or when the
 * download finishes.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.SetActivity;

import download.DownloadProgressListener;

public class SetDownloadListener implements DownloadProgressListener {
    public final SetActivity activity;

    public SetDownloadListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new SetProgressRunnable(this, progress));
        if (progress == 100) {
            activity.updateDialog.dismiss();
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onFinish() {
        activity.updateDialog.dismiss();
    }
}
