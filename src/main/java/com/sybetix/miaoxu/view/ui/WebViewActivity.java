/*
 * Shows one web page inside the app. The title and address come from the "title" and "web_url"
 * intent extras. initWebView configures the WebView and registers a JavaScript bridge and the
 * client objects. loadPage then either loads the address or shows a network error in the empty
 * view, whose reload listener calls loadPage again. File uploads are answered in onActivityResult
 * through one of two pending callbacks, chosen by request code and stored through the static
 * setters. The back key walks the page history before leaving, and onDestroy destroys the WebView.
 */
package com.sybetix.miaoxu.view.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.view.widget.RYEmptyView;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.util.SoftKeyboardHelper;
import app.util.StatusBarUtils;

import app.listener.WebViewUrlClient;
import app.listener.WebViewClickListener;
import app.listener.WebViewChromeClient;

import agreement.EmptyViewHelper;

public class WebViewActivity extends AutoLayoutActivity  implements Topbar.OnTopbarClickListener {

    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageLollipop;

    public static final int REQUEST_FILE_CHOOSER_LEGACY = 5173;
    public static final int REQUEST_FILE_CHOOSER = 5174;
    public String url="";
    public String title;

    @BindView(R.id.topbar)
    public Topbar topbar;
    @BindView(R.id.emptyview)
    public RYEmptyView emptyview;
    @BindView(R.id.llTop)
    public LinearLayout llTop;
    @BindView(R.id.webview)
    public WebView webview;

    /**
     * Returns the activity itself, for uses that need an activity context; getToastContext hands
     * out the application context instead.
     */
    @JavascriptInterface
    public static Context getDialogContext(WebViewActivity activity) {
        return activity;
    }

    public static Context getToastContext(WebViewActivity activity) {
        return activity.getApplicationContext();
    }

    public static ValueCallback<Uri[]> getUploadMessageLollipop(WebViewActivity activity) {
        return activity.uploadMessageLollipop;
    }

    public static void setUploadMessageLollipop(WebViewActivity activity, ValueCallback<Uri[]> uploadMessageLollipop) {
        activity.uploadMessageLollipop = uploadMessageLollipop;
    }

    public static void setUploadMessage(WebViewActivity activity, ValueCallback<Uri> uploadMessage) {
        activity.uploadMessage = uploadMessage;
    }

    /**
     * Called by the empty view's reload listener: loads the page again.
     */
    public static void callLoadPage(WebViewActivity activity) {
        activity.loadPage();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        StatusBarUtils.setTransparentStatusBar(this);
        SoftKeyboardHelper.attach(this);
        ButterKnife.bind(this);
        initWebView();
    }
    private void initWebView() {
        topbar.setTitle(getIntent().getStringExtra("title")).setLeftVisible(true).build().setOnTopbarClickListener(this);
        // url becomes null when the extra is missing, and loadPage passes it to loadUrl unchanged.
        url=getIntent().getStringExtra("web_url");
        Log.d(TAG, "=================url=="+url);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setLoadWithOverviewMode(false);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//如果版本号＞=21
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许混合内容网页自动请求并显示
        }
        webview.getSettings().setDomStorageEnabled(true);  // 设置可以使用 localStorage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // Page scripts reach the bridge under the name jsObj, and only its methods marked
        // @JavascriptInterface, here goBack, can be called from them.
        webview.addJavascriptInterface(new JsObject(), "jsObj");//第一个参数为JS对象实例，第二个为实例名，须和JS内的名字对应
        webview.setWebViewClient(new WebViewUrlClient(this));
        emptyview.bindContentView(webview);
        emptyview.setOnReloadListener(new WebViewClickListener(this));
        webview.setWebChromeClient(new WebViewChromeClient(this));
        loadPage();
    }

    private void loadPage() {
        // The network is checked before every load, including reloads. When offline, nothing is
        // requested and the empty view shows its network error instead.
        if (EmptyViewHelper.isNetworkAvailable(this.context)) {
            webview.loadUrl(url);
        } else {
            this.emptyview.showNetworkError();
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Example: with code 5173, a returned intent and resultCode -1, intent.getData() is
        // delivered, while a cancel or a null intent delivers null. In either case the callback is
        // then cleared, so it is answered only once.
        if(requestCode == REQUEST_FILE_CHOOSER_LEGACY) {
            if(uploadMessage == null) {
                return;
            } else {
                Uri result = intent == null?null:(resultCode == -1?intent.getData():null);
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if(requestCode == REQUEST_FILE_CHOOSER) {
            if(uploadMessageLollipop == null) {
                return;
            } else {
                // parseResult turns the chooser's reply into the Uri array the page expects, or
                // null when the chooser was cancelled.
                uploadMessageLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessageLollipop = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history, and the key reaches the default handling only
        // when no history is left.
        if(keyCode == KeyEvent.KEYCODE_BACK && this.webview.canGoBack()) {
            this.webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before the WebView is destroyed, and the empty view is released
        // afterwards.
        this.webview.removeAllViews();
        this.webview.destroy();
        emptyview.release();
    }


    private class JsObject {
        public JsObject() {
        }

        /**
         * Lets a page close the screen by calling jsObj.goBack(). This finishes the activity
         * rather than navigating the page history.
         */
        @JavascriptInterface
        public void goBack() {
            WebViewActivity.this.finish();
        }

    }

}
