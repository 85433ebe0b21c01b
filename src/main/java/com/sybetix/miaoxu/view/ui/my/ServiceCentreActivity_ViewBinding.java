/*
 * Connects ServiceCentreActivity's views to its fields. The constructor looks up the top bar, both
 * rows and the phone text in source, and sets click listeners on the online and phone rows. unbind
 * clears the fields and listeners and may run only once.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.ServiceCentreClickListener;
import app.ui.callback.ServiceCentreSecondClickListener;

public class ServiceCentreActivity_ViewBinding<T extends ServiceCentreActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the guard in unbind checks for.
   */
  public T target;

  /**
   * The clickable rows are kept here so unbind can detach their listeners.
   */
  public View rlCenterView;

  public View rlTelView;

  @UiThread
  public ServiceCentreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", Topbar.class);
    // The description text uses the field name rlCenetr exactly as the activity declares it.
    view = Utils.findRequiredView(source, R.id.rlCenter, "field 'rlCenetr' and method 'onViewClicked'");
    target.rlCenetr = Utils.castView(view, R.id.rlCenter, "field 'rlCenetr'", RelativeLayout.class);
    rlCenterView = view;
    view.setOnClickListener(new ServiceCentreClickListener(this, target));
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTel, "field 'rlTel' and method 'onViewClicked'");
    target.rlTel = Utils.castView(view, R.id.rlTel, "field 'rlTel'", RelativeLayout.class);
    rlTelView = view;
    view.setOnClickListener(new ServiceCentreSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.rlCenetr = null;
    target.tvTel = null;
    target.rlTel = null;

    // Detaching the listeners drops the views' links to the listener objects that were given the
    // target.
    rlCenterView.setOnClickListener(null);
    rlCenterView = null;
    rlTelView.setOnClickListener(null);
    rlTelView = null;

    this.target = null;
  }
}
