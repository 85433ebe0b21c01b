/*
 * Binds the top bar, tab layout and lazy pager of a VinListActivity by id and type, and clears
 * them on unbind. The constructor throws if any view is missing or mistyped. Unbind nulls the
 * stored target, so it can succeed only once.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.widget.lazyviewpager.LazyViewPager;

public class VinListActivity_ViewBinding<T extends VinListActivity> implements Unbinder {
  public T target;

  @UiThread
  public VinListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'tabTitle'", TabLayout.class);
    target.contentPanle = Utils.findRequiredViewAsType(source, R.id.contentPanle, "field 'contentPanle'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the bindings are cleared, target is null and a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tabTitle = null;
    target.contentPanle = null;

    this.target = null;
  }
}
