/*
 * Shows a message dialog whose confirm action hands the main activity's location permission
 * request to MainActivity.callRequestLocationPermission. Cancelling the dialog does not request
 * anything.
 */
package app.listener;

import android.content.Context;

import agreement.MessageDialog;

import com.sybetix.miaoxu.view.ui.MainActivity;

public class LocationPermissionRequest extends MessageDialog {
    public final MainActivity activity;

    public LocationPermissionRequest(MainActivity activity, Context context, String title, String message) {
        super(context, title, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        MainActivity.callRequestLocationPermission(activity);
    }
}
