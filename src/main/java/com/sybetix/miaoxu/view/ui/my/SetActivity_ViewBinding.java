/*
 * Wires the settings screen's views into a SetActivity and gives each of its four clickable rows a
 * click listener. unbind undoes all of this. The constructor finds each required view in source
 * and stores it in the target's field. For the four clickable views it also keeps its own
 * reference and installs a listener built from this binding and the target. unbind must follow the
 * constructor and run only once: it clears the target's fields, removes the four listeners and
 * drops every reference.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.SetCheckVersionClickListener;
import app.ui.callback.SetMinimumBalanceClickListener;
import app.ui.callback.SetCancelAccountClickListener;
import app.ui.callback.SetClickListener;

/**
 * Binds the settings screen and routes its four rows to onViewClicked.
 */
public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is caught.
   */
  public T target;

  /**
   * Held apart from target.rlVersion because unbind clears the target's fields before it removes
   * the listeners from these views.
   */
  public View viewRlVersion;

  public View viewRlMoney;

  public View viewLlCancellation;

  public View viewTvLogout;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Found as a plain View so one instance serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    viewRlVersion = view;
    view.setOnClickListener(new SetCheckVersionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onViewClicked'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    viewRlMoney = view;
    view.setOnClickListener(new SetMinimumBalanceClickListener(this, target));
    // A display field only; it gets no listener and so has no reference kept here.
    target.tvMoneys = Utils.findRequiredViewAsType(source, R.id.tv_moneys, "field 'tvMoneys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "field 'llCancellation' and method 'onViewClicked'");
    target.llCancellation = Utils.castView(view, R.id.ll_cancellation, "field 'llCancellation'", LinearLayout.class);
    viewLlCancellation = view;
    view.setOnClickListener(new SetCancelAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new SetClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.rlMoney = null;
    target.tvMoneys = null;
    target.llCancellation = null;
    target.tvLogout = null;

    // Removing each listener drops its references to this binding and the target before the views
    // themselves are released.
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;
    viewRlMoney.setOnClickListener(null);
    viewRlMoney = null;
    viewLlCancellation.setOnClickListener(null);
    viewLlCancellation = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;

    this.target = null;
  }
}
