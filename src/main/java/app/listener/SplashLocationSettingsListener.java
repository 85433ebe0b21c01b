/*
 * Dialog button handler that closes the dialog and opens the system location-source settings
 * screen through Settings.ACTION_LOCATION_SOURCE_SETTINGS, whichever button was pressed.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.sybetix.miaoxu.view.ui.SplashActivity;

public class SplashLocationSettingsListener implements DialogInterface.OnClickListener {

  public final SplashActivity activity;

  public SplashLocationSettingsListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    // 转到手机设置界面，用户设置GPS
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    activity.startActivity(intent);
  }
}
