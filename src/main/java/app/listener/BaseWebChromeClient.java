/*
 * Chrome client for a BaseWebActivity's web view that keeps a reference to the activity but passes
 * progress and title events straight to the AgentWeb base class, adding no behaviour of its own.
 */
package app.listener;

import android.webkit.WebView;

import com.sybetix.miaoxu.view.ui.BaseWebActivity;
import com.just.agentweb.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {

  public final BaseWebActivity activity;

  public BaseWebChromeClient(BaseWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String s) {
    super.onReceivedTitle(view, s);
  }
}
