/*
 * Picks where the splash screen goes next and replaces it with that screen. When
 * SplashActivity.checkFirstLogin returns true, the app version code is stored as 1 before
 * GuideActivity opens; otherwise MainActivity opens.
 */
package app.listener;

import com.sybetix.miaoxu.view.ui.GuideActivity;
import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.SplashActivity;

import app.util.ConfigPrefs;

public class SplashNavigateRunnable implements Runnable {

  public final SplashActivity activity;

  public SplashNavigateRunnable(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    if (SplashActivity.checkFirstLogin(activity)) {
      ConfigPrefs.setAppVersionCode(SplashActivity.getAppContext(activity), 1L);
      activity.launchActivityAndFinish(GuideActivity.class);
    } else {
      activity.launchActivityAndFinish(MainActivity.class);
    }
  }
}
