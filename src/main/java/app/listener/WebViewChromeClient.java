/*
 * Chrome client for WebViewActivity that replaces the WebView's default JavaScript dialogs with
 * AlertDialogs, shows or hides the activity's empty view by load progress, and sends page
 * file-upload requests to a system picker. Each JavaScript dialog resolves its JsResult through
 * the WebJs listener classes. For uploads, the page's ValueCallback is stored on the activity and
 * a picker is started for a result, so the activity's result handling has to deliver the chosen
 * file back to that stored callback.
 */
package app.listener;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {

  public final WebViewActivity activity;

  public WebViewChromeClient(WebViewActivity activity) {
    this.activity = activity;
  }

  //扩展浏览器上传文件
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
    openFileChooser(uploadMsg, acceptType, null);
  }

  /**
   * Older WebView entry points for file input end in the three-argument openFileChooser; this one
   * asks for any type, the two-argument one passes a null capture.
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    openFileChooser(uploadMsg, "*/*");
  }

  @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    final AlertDialog dialog = new AlertDialog.Builder(WebViewActivity.getDialogContext(activity)).setTitle(null)
        .setMessage(message)
        .setPositiveButton("确定", new WebJsAlertClickListener(this, result))
        .create();
    dialog.show();
    // The dismiss listener is set after show(); the button and the dismiss both cancel the same
    // JsResult.
    dialog.setOnDismissListener(new WebJsDismissListener(this, result));
    return true;
  }

  @Override public boolean onJsConfirm(WebView view, String url, String message,
      JsResult result) {
    // Built on the activity itself, whereas alerts use the activity's dialog context.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(message);
    builder.setPositiveButton("确定", new WebJsConfirmListener(this, result));
    builder.setNegativeButton("", new WebJsCancelListener(this, result));
    // Not cancelable, so the page's confirm() resolves only through one of the two buttons.
    builder.setCancelable(false);
    builder.create();
    builder.show();
    return true;
  }

  @Override public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // At 100 the empty view is hidden; any lower value, such as 40, shows it again, so it covers
    // the page while it loads.
    if (newProgress >= 100) {
      activity.emptyview.hide();
    } else {
      activity.emptyview.show();
    }
  }

  @Override public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    // A callback still pending from an earlier chooser is answered with null first, ending that
    // page request before the new callback is stored.
    if (WebViewActivity.getUploadMessageLollipop(activity) != null) {
      WebViewActivity.getUploadMessageLollipop(activity).onReceiveValue(null);
      WebViewActivity.setUploadMessageLollipop(activity, null);
    }

    WebViewActivity.setUploadMessageLollipop(activity, filePathCallback);

    Intent intent = fileChooserParams.createIntent();
    try {
      // The chosen file comes back to the activity's onActivityResult under request code 5174.
      activity.startActivityForResult(intent, 5174);
    } catch (ActivityNotFoundException e) {
      WebViewActivity.setUploadMessageLollipop(activity, null);
      return false;
    }
    return true;
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    Toast.makeText(WebViewActivity.getToastContext(activity), "类型" + acceptType, Toast.LENGTH_SHORT).show();

    WebViewActivity.setUploadMessage(activity, uploadMsg);

    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("*/*");
    // Results for this older path arrive under request code 5173, apart from the 5174 used by
    // onShowFileChooser.
    activity.startActivityForResult(Intent.createChooser(i, "File Browser"), 5173);
  }
}
