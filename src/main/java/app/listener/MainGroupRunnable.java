/*
 * Runnable that resets MainGroupActivity's exit-pending flag to false each time it runs.
 */
package app.listener;

import com.sybetix.miaoxu.view.ui.MainGroupActivity;

public class MainGroupRunnable implements Runnable {

  public final MainGroupActivity activity;

  public MainGroupRunnable(MainGroupActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    MainGroupActivity.setExitPending(activity, false);
  }
}
