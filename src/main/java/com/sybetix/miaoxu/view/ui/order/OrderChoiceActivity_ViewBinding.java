/*
 * Binds thirteen views of an OrderChoiceActivity into its fields and attaches click listeners to
 * the pay, start and coupon views. The constructor throws if any view is missing or mistyped.
 * unbind nulls the target's fields, detaches the three listeners through references kept here, and
 * clears the target, so a second call throws.
 */
package com.sybetix.miaoxu.view.ui.order;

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

import app.order.handlers.OrderChoiceClickListener;
import app.order.handlers.OrderChoiceStartChargeClickListener;
import app.order.handlers.OrderChoiceCouponClickListener;

public class OrderChoiceActivity_ViewBinding<T extends OrderChoiceActivity> implements Unbinder {
  public T target;

  /**
   * Raw references to the three clickable views, kept so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  public View tvPayView;

  public View tvSureView;

  public View llCouponsView;

  @UiThread
  public OrderChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycleCharge = Utils.findRequiredViewAsType(source, R.id.recycle_charge, "field 'recycleCharge'", RecyclerView.class);
    target.tvDianzhaungNum = Utils.findRequiredViewAsType(source, R.id.tvDianzhaungNum, "field 'tvDianzhaungNum'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvCompay = Utils.findRequiredViewAsType(source, R.id.tvCompay, "field 'tvCompay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tvYue, "field 'tvYue'", TextView.class);
    // One lookup serves both the field and the listener. castView checks the type, and the error
    // text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The listener is given this binding and the target activity.
    view.setOnClickListener(new OrderChoiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The start-charge view gets its own listener class, given the same binding and target.
    view.setOnClickListener(new OrderChoiceStartChargeClickListener(this, target));
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tvCoupons, "field 'tvCoupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    llCouponsView = view;
    // The coupon row is bound and wired the same way as the pay and start views.
    view.setOnClickListener(new OrderChoiceCouponClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.etMoney = null;
    target.recycle = null;
    target.recycleCharge = null;
    target.tvDianzhaungNum = null;
    target.tvAddr = null;
    target.tvCompay = null;
    target.tvMoney = null;
    target.tvYue = null;
    target.tvPay = null;
    target.tvSure = null;
    target.tvCoupons = null;
    target.llCoupons = null;

    // The saved view references are used here because the target fields were already nulled above.
    // Clearing the listeners removes their references to this binding and the target.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;

    // Clearing target last means any later unbind call fails at the null check.
    this.target = null;
  }
}
