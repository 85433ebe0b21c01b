/*
 * Binds an InvoiceActivity to its layout. The constructor finds the topbar, the list, the history
 * row, the phone row and the refresh layout by id, and stores them on the target. It attaches
 * click listeners to the two rows and keeps those rows so unbind can detach them. unbind clears
 * every bound field, detaches both listeners and nulls target, so it may run only once.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.callback.InvoiceViewClickListener;
import app.callback.InvoiceButtonClickListener;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  public T target;

  public View llHisroryView;

  public View llTelView;

  @UiThread
  public InvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Fetched untyped because the view is both cast into a field and given a listener; a missing
    // id throws.
    view = Utils.findRequiredView(source, R.id.ll_hisrory, "field 'llHisrory' and method 'onViewClicked'");
    target.llHisrory = Utils.castView(view, R.id.ll_hisrory, "field 'llHisrory'", LinearLayout.class);
    llHisroryView = view;
    view.setOnClickListener(new InvoiceViewClickListener(
        this, target));
    view = Utils.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onViewClicked'");
    target.llTel = Utils.castView(view, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    llTelView = view;
    view.setOnClickListener(new InvoiceButtonClickListener(
        this, target));
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it reaches the nulled row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.recycle = null;
    target.llHisrory = null;
    target.llTel = null;
    target.swip = null;

    llHisroryView.setOnClickListener(null);
    llHisroryView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;

    // Cleared last so the check above rejects any later call.
    this.target = null;
  }
}
