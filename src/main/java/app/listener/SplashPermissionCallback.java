/*
 * Permission result handler for the splash screen. Whether permissions are granted or denied, the
 * user always ends on MainActivity; a denial first shows a toast saying some features may not work
 * without the permissions.
 */
package app.listener;

import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.MainActivity;
import com.sybetix.miaoxu.view.ui.SplashActivity;

import permission.PermissionCallback;

public class SplashPermissionCallback implements PermissionCallback {

  public final SplashActivity activity;

  public SplashPermissionCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onGranted() {
    SplashActivity.navigateTo(activity, MainActivity.class);
  }

  /**
   * The permission arrays are not inspected, so any denial, partial or full, takes this same path.
   */
  @Override public void onDenied(String[] permissions, String[] requested, String[] denied) {
    Toast.makeText(activity, "授权失败，可能会导致部分功能无法使用，请给予权限", Toast.LENGTH_SHORT).show();
    SplashActivity.navigateTo(activity, MainActivity.class);
  }
}
