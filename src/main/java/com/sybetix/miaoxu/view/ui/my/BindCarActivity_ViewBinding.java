/*
 * Binds BindCarActivity's topbar, refresh layout, tips text and list view by looking up their ids
 * in a source view, and clears those fields again on unbind.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindCarActivity_ViewBinding<T extends BindCarActivity> implements Unbinder {
  public T target;

  @UiThread
  public BindCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view has the wrong type, so
    // the layout must contain all four ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.swip = null;
    target.tips = null;
    target.listview = null;

    this.target = null;
  }
}
