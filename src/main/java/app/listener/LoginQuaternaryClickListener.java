/*
 * Passes a debounced click on the login screen to LoginActivity.onViewClicked, which branches on
 * the view it receives. The stored view binding is kept alongside the activity but is never read
 * here.
 */
package app.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.LoginActivity_ViewBinding;

public class LoginQuaternaryClickListener extends DebouncingOnClickListener {
  public final LoginActivity_ViewBinding binding;
  public final LoginActivity activity;

  public LoginQuaternaryClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
