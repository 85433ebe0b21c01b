/*
 * Click handler on the web view screen that triggers WebViewActivity.callLoadPage.
 */
package app.listener;

import android.view.View;

import com.sybetix.miaoxu.view.ui.WebViewActivity;

public class WebViewClickListener implements View.OnClickListener {

  public final WebViewActivity activity;

  public WebViewClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    WebViewActivity.callLoadPage(activity);
  }
}
