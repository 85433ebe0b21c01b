/*
 * Dismiss handler for the JavaScript alert dialog that cancels the JsResult, so the page is
 * released however the dialog closes, including back or an outside touch.
 */
package app.listener;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class WebJsDismissListener implements DialogInterface.OnDismissListener {

  public final WebViewChromeClient chromeClient;

  public final JsResult result;

  public WebJsDismissListener(WebViewChromeClient chromeClient, JsResult result) {
    this.chromeClient = chromeClient;
    this.result = result;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    result.cancel();
  }
}
