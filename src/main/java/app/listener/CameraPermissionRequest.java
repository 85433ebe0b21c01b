/*
 * Shows a message dialog whose confirm action asks Android for the camera permission for the main
 * activity. The user's answer is delivered to that activity's permission-result callback with
 * request code 60.
 */
package app.listener;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import agreement.MessageDialog;

import com.sybetix.miaoxu.view.ui.MainActivity;

public class CameraPermissionRequest extends MessageDialog {
    public final MainActivity activity;

    public CameraPermissionRequest(MainActivity activity, Context context, String title, String message) {
        super(context, title, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 60);
    }
}
