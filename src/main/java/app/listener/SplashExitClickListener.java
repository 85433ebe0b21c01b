/*
 * Dialog button handler that closes the dialog first and then exits the app through
 * SplashActivity.exitApp, whichever button was pressed.
 */
package app.listener;

import android.content.DialogInterface;

import com.sybetix.miaoxu.view.ui.SplashActivity;

public class SplashExitClickListener implements DialogInterface.OnClickListener {

  public final SplashActivity activity;

  public SplashExitClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    SplashActivity.exitApp(activity);
  }
}
