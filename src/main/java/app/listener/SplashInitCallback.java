/*
 * Message dialog on the splash screen whose confirm action asks SplashActivity to check whether
 * location is enabled; the input string passed to onConfirm is ignored.
 */
package app.listener;

import android.content.Context;

import com.sybetix.miaoxu.view.ui.SplashActivity;

import agreement.MessageDialog;

public class SplashInitCallback extends MessageDialog {

  public final SplashActivity activity;

  public SplashInitCallback(SplashActivity activity, Context context, String title, String confirm) {
    super(context, title, confirm);
    this.activity = activity;
  }

  @Override public void onConfirm(String input) {
    SplashActivity.callCheckLocationEnabled(activity);
  }
}
