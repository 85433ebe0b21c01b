/*
 * Click handler on the login screen that opens WebViewActivity on a fixed user-agreement page with
 * a fixed heading.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.WebViewActivity;

public class LoginAgreementClickListener implements View.OnClickListener {

  public final LoginActivity activity;

  public LoginAgreementClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // The page address and heading are passed under the extras web_url and title, so the receiving
    // activity must read the same keys.
    Intent intent = new Intent(activity.getApplicationContext(), WebViewActivity.class);
    intent.putExtra("web_url", "http://api.charging.example/useagreeAndStatement.html");
    intent.putExtra("title", "用户协议以及保护声明");
    activity.startActivity(intent);
  }
}
