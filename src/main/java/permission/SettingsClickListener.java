/*
 * A dialog button handler that opens the system application-details screen for this app, using a
 * package URI built from the activity's package name. It ignores which dialog and which button
 * fired it.
 */
package permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where the user can grant the permissions.
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
