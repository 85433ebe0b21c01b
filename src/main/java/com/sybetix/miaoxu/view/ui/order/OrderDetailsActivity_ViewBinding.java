/*
 * Binds an OrderDetailsActivity to its layout: the constructor finds each view by id, casts it and
 * stores it in the matching target field. It also attaches a click listener to the back/pay text
 * view. unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import orderui.BackClickListener;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  public T target;

  /**
   * Kept only so unbind can remove its click listener without looking the view up again.
   */
  public View backView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class. Every lookup here therefore needs its view present in the layout, or
    // construction fails.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.tvMoneys = Utils.findRequiredViewAsType(source, R.id.tv_moneys, "field 'tvMoneys'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDuankou = Utils.findRequiredViewAsType(source, R.id.tv_duankou, "field 'tvDuankou'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tvAveprice = Utils.findRequiredViewAsType(source, R.id.tv_aveprice, "field 'tvAveprice'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDianliang = Utils.findRequiredViewAsType(source, R.id.tv_dianliang, "field 'tvDianliang'", TextView.class);
    target.tvSoc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvServerPay = Utils.findRequiredViewAsType(source, R.id.tv_server_pay, "field 'tvServerPay'", TextView.class);
    target.tvJianmian = Utils.findRequiredViewAsType(source, R.id.tv_jianmian, "field 'tvJianmian'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The view is fetched uncast first, because the plain View also receives the listener below.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    // The listener holds both this binding and the activity.
    view.setOnClickListener(new BackClickListener(this, target));
    target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvEleFree = Utils.findRequiredViewAsType(source, R.id.tv_ele_free, "field 'tvEleFree'", TextView.class);
    target.tvSeverFree = Utils.findRequiredViewAsType(source, R.id.tv_sever_free, "field 'tvSeverFree'", TextView.class);
    target.tvAppointFee = Utils.findRequiredViewAsType(source, R.id.tv_appoint_fee, "field 'tvAppointFee'", TextView.class);
    target.llAppotion = Utils.findRequiredViewAsType(source, R.id.ll_appotion, "field 'llAppotion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvMoneys = null;
    target.tvOrderNum = null;
    target.tvNum = null;
    target.tvDuankou = null;
    target.tv_order_state = null;
    target.tvAveprice = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDianliang = null;
    target.tvSoc = null;
    target.tvJine = null;
    target.tvServerPay = null;
    target.tvJianmian = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.tvBack = null;
    target.tvStateName = null;
    target.llPay = null;
    target.tvEleFree = null;
    target.tvSeverFree = null;
    target.tvAppointFee = null;
    target.llAppotion = null;

    // Removing the listener drops its references to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last so the guard above detects a repeated unbind.
    this.target = null;
  }
}
