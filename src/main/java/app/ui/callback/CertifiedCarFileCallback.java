/*
 * File-step callback for the certified-car screen: a produced file goes straight to uploadFileFor.
 * onStart and onError are empty, so an error changes nothing on screen.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.CertifiedCarActivity;

import file.FileCallback;

import java.io.File;

public class CertifiedCarFileCallback implements FileCallback {
    public final CertifiedCarActivity activity;

    public CertifiedCarFileCallback(CertifiedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        CertifiedCarActivity.uploadFileFor(activity, file);
    }

    @Override
    public void onError(Throwable e) {

    }
}
