/*
 * Positive-button handler for the JavaScript alert dialog; it dismisses the dialog and cancels the
 * pending JsResult so the page's alert call can return.
 */
package app.listener;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class WebJsAlertClickListener implements DialogInterface.OnClickListener {

  public final WebViewChromeClient chromeClient;

  public final JsResult result;

  public WebJsAlertClickListener(WebViewChromeClient chromeClient, JsResult result) {
    this.chromeClient = chromeClient;
    this.result = result;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    result.cancel();
  }
}
