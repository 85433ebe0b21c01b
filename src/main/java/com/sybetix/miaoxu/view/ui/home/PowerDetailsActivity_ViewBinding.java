/*
 * Connects the views of a PowerDetailsActivity to its fields and click handlers, and undoes all of
 * it on unbind. The constructor looks up each required view inside the given source view, stores
 * it on the target, and sends taps on tv_json and iv_back to listener objects; unbind reverses
 * every one of these assignments.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.callback.PowerDetailsClickListener;
import app.callback.PowerDetailsBackClickListener;

public class PowerDetailsActivity_ViewBinding<T extends PowerDetailsActivity> implements Unbinder {
  public T target;

  /**
   * Kept so that unbind can remove the click listeners set here.
   */
  public View tvJsonView;
  public View ivBackView;

  @UiThread
  public PowerDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_json, "field 'tvJson' and method 'onViewClicked'");
    target.tvJson = Utils.castView(view, R.id.tv_json, "field 'tvJson'", TextView.class);
    tvJsonView = view;
    view.setOnClickListener(new PowerDetailsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new PowerDetailsBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.recycle = null;
    target.swip = null;
    target.tvJson = null;
    target.ivBack = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    tvJsonView.setOnClickListener(null);
    tvJsonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
