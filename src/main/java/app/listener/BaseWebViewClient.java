/*
 * AgentWeb view client for BaseWebActivity that writes a log line each time a page starts loading
 * and leaves all URL overriding to the base class.
 */
package app.listener;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.sybetix.miaoxu.view.ui.BaseWebActivity;
import com.just.agentweb.WebViewClient;

public class BaseWebViewClient extends WebViewClient {

  public final BaseWebActivity activity;

  public BaseWebViewClient(BaseWebActivity activity) {
    this.activity = activity;
  }

  /**
   * Only logs; the superclass onPageStarted is not called here.
   */
  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    Log.i("Info", "BaseWebActivity onPageStarted");
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return super.shouldOverrideUrlLoading(view, request);
  }
}
