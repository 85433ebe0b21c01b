/*
 * Binds a PayActivity to its layout. The constructor finds ten views by id and stores each on the
 * target. It gives the WeChat row, the Alipay row and the confirm text each its own click
 * listener, built from this binding and the target, and keeps those three views so the listeners
 * can be removed. unbind clears the target's fields, detaches the three listeners and nulls
 * target, so it may run only once, after construction.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.callback.PayActivityClickListener;
import app.callback.PayActivityViewClickListener;
import app.callback.PayActivityBackClickListener;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  public T target;

  public View llWxView;

  public View llZfbView;

  public View tvSureView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recycleCharge = Utils.findRequiredViewAsType(source, R.id.recycle_charge, "field 'recycleCharge'", RecyclerView.class);
    // Each clickable view is fetched untyped, cast into its field, kept, and then given a
    // listener; findRequiredView throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new PayActivityClickListener(
        this, target));
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new PayActivityViewClickListener(
        this, target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new PayActivityBackClickListener(
        this, target));
    // The labels, the amount field and the amount text get only field assignments, with no
    // listeners.
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call, which would otherwise fail on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.llTop = null;
    target.recycleCharge = null;
    target.llWx = null;
    target.llZfb = null;
    target.tvSure = null;
    target.tvWx = null;
    target.tvZfb = null;
    target.etMoney = null;
    target.tvMoney = null;

    // Removing each listener drops the view's reference to an object that was built with this
    // binding and the activity.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;

    this.target = null;
  }
}
