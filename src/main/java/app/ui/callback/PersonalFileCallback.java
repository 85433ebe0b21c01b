/*
 * Passes a produced file on to the avatar upload through PersonalActivity.invokeUploadAvatar.
 * Start and error events are ignored, so a failure shows nothing.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.PersonalActivity;

import java.io.File;

import file.FileCallback;

public class PersonalFileCallback implements FileCallback {

    public final PersonalActivity activity;

    public PersonalFileCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        PersonalActivity.invokeUploadAvatar(activity, file);
    }

    @Override
    public void onError(Throwable t) {

    }
}
