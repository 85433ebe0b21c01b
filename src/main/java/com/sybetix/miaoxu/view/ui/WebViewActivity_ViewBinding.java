/*
 * Binds the topbar, WebView, empty view and top layout of a WebViewActivity by id from source,
 * with no click listeners to manage. unbind clears those four fields and the target, so a second
 * call throws IllegalStateException.
 */
package com.sybetix.miaoxu.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.RYEmptyView;
import com.sybetix.miaoxu.view.widget.Topbar;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  public T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source; the quoted text names the field in the
    // error raised when a view is missing or of another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", RYEmptyView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.webview = null;
    target.emptyview = null;
    target.llTop = null;

    this.target = null;
  }
}
