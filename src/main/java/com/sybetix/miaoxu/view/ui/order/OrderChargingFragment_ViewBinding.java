/*
 * Assigns the top bar, list, refresh layout and tips view of an OrderChargingFragment from its
 * root view, and nulls them again in unbind. A missing view or a view of the wrong type makes the
 * constructor throw. A second unbind call throws because target has already been cleared.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderChargingFragment_ViewBinding<T extends OrderChargingFragment> implements Unbinder {
  public T target;

  @UiThread
  public OrderChargingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard stops a repeated unbind, which would otherwise null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.recycle = null;
    target.swip = null;
    target.tips = null;

    // Cleared last, so the guard above trips if unbind is called again.
    this.target = null;
  }
}
