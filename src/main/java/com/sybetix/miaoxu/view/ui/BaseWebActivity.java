/*
 * Shows one web page inside the activity. onCreate sets up the top bar and a WebView with
 * JavaScript and DOM storage, then loads the URL extra. The back key walks the page history before
 * it closes the screen, and the WebView is destroyed together with the activity.
 */
package com.sybetix.miaoxu.view.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.listener.BaseWebChromeClient;
import app.listener.BaseWebViewClient;
import app.util.StatusBarUtils;

/**
 * In-app web page (the group chat) for the "URL" and "TITLE" extras.
 */
public class BaseWebActivity extends AutoLayoutActivity implements Topbar.OnTopbarClickListener {

    public Topbar topbar;
    public WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        topbar = findView(R.id.topbar);
        webview = findView(R.id.webview);
        StatusBarUtils.setTransparentStatusBar(this);
        topbar.setTitle(getIntent().getStringExtra("TITLE")).setLeftVisible(true).build().setOnTopbarClickListener(this);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Page events and browser-level events go to the app's own clients, and both are given
        // this activity.
        webview.setWebViewClient(new BaseWebViewClient(this));
        webview.setWebChromeClient(new BaseWebChromeClient(this));
        String url = getIntent().getStringExtra("URL");
        // Before the profile has loaded the caller passes no URL; the page then stays empty.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public void onTobbarViewClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page can still go
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView frees its resources; the view must not be used after this.
        webview.destroy();
    }
}
