/*
 * Binds SearchActivity's views for ButterKnife. The constructor finds each required view in the
 * source layout, stores it in the activity's fields, and attaches click listeners to the tv_sear
 * and iv_back views. unbind reverses all of this, and may run only once per binding.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.RYEmptyView;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.callback.SearchBackClickListener;
import app.callback.SearchButtonClickListener;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public T target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields are nulled.
   */
  public View viewTvSear;

  public View viewIvBack;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView methods throw if the id is missing or the view has another
    // type, so a layout without these views fails at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sear, "field 'tvSear' and method 'onViewClicked'");
    target.tvSear = Utils.castView(view, R.id.tv_sear, "field 'tvSear'", TextView.class);
    viewTvSear = view;
    // The listener gets both this binding and the activity; see SearchBackClickListener for what
    // the click then does.
    view.setOnClickListener(new SearchBackClickListener(this, target));
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", RYEmptyView.class);
    // iv_back has no field on the activity; it is looked up only to attach its click listener and
    // is kept in viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new SearchButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.etContent = null;
    target.recycle = null;
    target.swip = null;
    target.tips = null;
    target.tvSear = null;
    target.emptyview = null;

    // Detaches the listeners so the views no longer hold listener objects tied to this binding and
    // the activity.
    viewTvSear.setOnClickListener(null);
    viewTvSear = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
