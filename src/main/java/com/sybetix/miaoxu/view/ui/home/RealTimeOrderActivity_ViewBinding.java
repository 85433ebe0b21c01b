/*
 * Connects the views of a RealTimeOrderActivity to its fields, wires the finish button to a click
 * listener, and clears all of it on unbind. Fourteen views are only assigned, while tv_finish is
 * also kept as tvFinishView so its listener can be removed later.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Loading1View;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.callback.FinishClickListener;

public class RealTimeOrderActivity_ViewBinding<T extends RealTimeOrderActivity> implements Unbinder {
  public T target;

  public View tvFinishView;

  @UiThread
  public RealTimeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", Loading1View.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvBatteryType = Utils.findRequiredViewAsType(source, R.id.tv_battery_type, "field 'tvBatteryType'", TextView.class);
    target.tvElectricityFees = Utils.findRequiredViewAsType(source, R.id.tv_electricity_fees, "field 'tvElectricityFees'", TextView.class);
    target.tvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'tvServerMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // tv_finish is found first as a plain View, so the same reference can be cast into the field,
    // stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The listener receives this binding and the activity; the lookup description ties the button
    // to onViewClicked.
    view.setOnClickListener(new FinishClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is set to null, so the activity no longer holds these views after unbind.
    target.topbar = null;
    target.ivBar = null;
    target.progress = null;
    target.tvState = null;
    target.view = null;
    target.tvPre = null;
    target.tvElectric = null;
    target.tvVoltage = null;
    target.tvPower = null;
    target.tvTemperature = null;
    target.tvBatteryType = null;
    target.tvElectricityFees = null;
    target.tvServerMoney = null;
    target.tvTotalMoney = null;
    target.tvFinish = null;

    // The listener is cleared before the reference is dropped, so afterwards a tap on the button
    // does nothing.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    this.target = null;
  }
}
