/*
 * Agreement dialog on the splash screen that stores the user's choice in AppPrefs under
 * XIEYI_TIPS, true on agree and false on reject.
 */
package app.listener;

import android.content.Context;
import android.util.Log;

import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.SplashActivity;

import agreement.AgreementDialog;
import app.util.AppPrefs;

public class SplashAgreementCallback extends AgreementDialog {

  public final SplashActivity activity;

  public SplashAgreementCallback(SplashActivity activity, Context context, String display) {
    super(context, display);
    this.activity = activity;
  }

  /**
   * Agreeing stores true and finishes the splash activity without opening another screen.
   */
  @Override public void onAgree() {
    AppPrefs.putBoolean("XIEYI_TIPS", true);
    activity.finish();
  }

  /**
   * Rejecting stores false, closes the activity's agreementDialog and then navigates to
   * MainActivity.
   */
  @Override public void onReject(String msg) {
    Log.d("podsds", "==================umeng==");
    AppPrefs.putBoolean("XIEYI_TIPS", false);
    activity.agreementDialog.dismiss();
    SplashActivity.navigateTo(activity, MainActivity.class);
  }
}
