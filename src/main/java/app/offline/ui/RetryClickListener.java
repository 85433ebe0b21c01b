/*
 * Dialog button handler that passes its activity to the static method a on the activity's class
 * when clicked, and prints any Throwable raised there rather than letting it escape.
 */
package app.offline.ui;

import android.content.DialogInterface;

import com.amap.api.offlineservice.AMapPermissionActivity;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final AMapPermissionActivity activity;

    public RetryClickListener(AMapPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            AMapPermissionActivity.a(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
