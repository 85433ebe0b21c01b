/*
 * Dialog button handler that closes its activity on click, and prints any Throwable from finish()
 * instead of letting it escape the click callback.
 */
package app.offline.ui;

import android.content.DialogInterface;

import com.amap.api.offlineservice.AMapPermissionActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final AMapPermissionActivity activity;

    public FinishClickListener(AMapPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
