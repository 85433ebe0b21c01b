/*
 * Runnable that resets MainBaseActivity's exit-pending flag to false each time it runs.
 */
package app.listener;

import com.sybetix.miaoxu.view.ui.MainBaseActivity;

public class MainBaseRunnable implements Runnable {

  public final MainBaseActivity activity;

  public MainBaseRunnable(MainBaseActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MainBaseActivity.setExitPending(activity, false);
  }
}
