/*
 * Binds an AppationOrderChoiceActivity to its layout: the constructor looks up each view by id in
 * the source tree, stores it in the matching target field and attaches click listeners to the pay,
 * confirm and coupons views. unbind reverses this by nulling the fields and detaching those
 * listeners. Because the three clickable views are kept in fields, unbind can reach them without
 * looking them up again. unbind must run at most once per binding, since a second call finds
 * target already null and throws.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import orderui.CouponsClickListener;
import orderui.PayClickListener;
import orderui.SureClickListener;

public class AppationOrderChoiceActivity_ViewBinding<T extends AppationOrderChoiceActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so null here means the bindings were
   * already released.
   */
  public T target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  public View payView;

  public View sureView;

  public View couponsView;

  @UiThread
  public AppationOrderChoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycle_charge_type = Utils.findRequiredViewAsType(source, R.id.recycle_charge_type, "field 'recycle_charge_type'", RecyclerView.class);
    target.tvDianzhaungNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzhaung_num, "field 'tvDianzhaungNum'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvCompay = Utils.findRequiredViewAsType(source, R.id.tv_compay, "field 'tvCompay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // The raw View is fetched first and cast separately, because the uncast view is still needed
    // below to receive the listener; the description string appears in the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // The listener gets both this binding and the target activity.
    view.setOnClickListener(new PayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new SureClickListener(this, target));
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    couponsView = view;
    view.setOnClickListener(new CouponsClickListener(this, target));
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llChoiceChargeType = Utils.findRequiredViewAsType(source, R.id.ll_choice_charge_type, "field 'llChoiceChargeType'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call stops here with an exception, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.et_count = null;
    target.recycle = null;
    target.recycle_charge_type = null;
    target.tvDianzhaungNum = null;
    target.tvAddr = null;
    target.tvCompay = null;
    target.tvMoney = null;
    target.tvYue = null;
    target.tvPay = null;
    target.tvSure = null;
    target.tvCoupons = null;
    target.llCoupons = null;
    target.tvTips = null;
    target.tvUnit = null;
    target.llChoiceChargeType = null;
    target.tvState = null;
    target.rlBg = null;

    // Detaching each listener drops its references to this binding and the activity, so a view
    // that outlives the activity does not keep the activity alive.
    payView.setOnClickListener(null);
    payView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;

    // Cleared last, so the guard above also fires if unbind is entered again.
    this.target = null;
  }
}
