/*
 * Web view client for WebViewActivity that keeps all link navigation inside the activity's own
 * webview.
 */
package app.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sybetix.miaoxu.view.ui.WebViewActivity;

public class WebViewUrlClient extends WebViewClient {

  public final WebViewActivity activity;

  public WebViewUrlClient(WebViewActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  /**
   * Loads every URL in the same webview and returns true, so this overload never passes a link to
   * another app.
   */
  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    activity.webview.loadUrl(url);
    return true;
  }
}
