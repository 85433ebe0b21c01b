/*
 * Wires the order summary screen into a SubmitOrderActivity: seven display fields, the topbar and
 * the pay button. Only the pay button gets a click listener, built from this binding and the
 * target. unbind clears every field, removes that listener and drops the references; it must run
 * only once, after the constructor. The pay button is also kept in viewBtPay, so its listener can
 * still be removed after the target's fields are nulled.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.order.handlers.SubmitOrderClickListener;

/**
 * Binds the order summary's views and routes the pay button to onViewClicked.
 */
public class SubmitOrderActivity_ViewBinding<T extends SubmitOrderActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  public T target;

  public View viewBtPay;

  @UiThread
  public SubmitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    // Each of these fails at bind time if the layout lacks the id or holds a different view type
    // there; field and id names differ for some, e.g. tvCompany comes from R.id.tv_com.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tvCompany'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvZhaung = Utils.findRequiredViewAsType(source, R.id.tv_zhuang, "field 'tvZhaung'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Found as a plain View first so the same instance becomes both btPay and the click source.
    view = Utils.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.btPay, "field 'btPay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new SubmitOrderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvCompany = null;
    target.tvType = null;
    target.tvZhaung = null;
    target.tvYue = null;
    target.tvNum = null;
    target.tvAddr = null;
    target.tvMoney = null;
    target.btPay = null;

    // Removing the listener drops its references to this binding and the activity.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;

    this.target = null;
  }
}
