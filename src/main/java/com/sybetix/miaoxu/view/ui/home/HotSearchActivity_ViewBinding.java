/*
 * Wires the hot-search screen's views into its activity and tears that wiring down again. The
 * constructor looks up each required view in source, casts it to its field type, stores it on
 * target, and gives the back and search views click listeners built from this binding and target.
 * unbind reverses every step and may run only once per binding.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.callback.HotSearchButtonClickListener;
import app.callback.HotSearchViewClickListener;

/**
 * Binds the hot-search result screen and routes its back and search clicks to onViewClicked.
 */
public class HotSearchActivity_ViewBinding<T extends HotSearchActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks a binding that has already
   * been released, which is how a second unbind is caught.
   */
  public T target;

  /**
   * Kept so unbind can still detach the click listener after target's field has been cleared.
   */
  public View viewIvBack;

  public View viewTvSear;

  @UiThread
  public HotSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text ends up in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new HotSearchButtonClickListener(this, target));
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sear, "field 'tvSear' and method 'onViewClicked'");
    target.tvSear = Utils.castView(view, R.id.tv_sear, "field 'tvSear'", TextView.class);
    viewTvSear = view;
    view.setOnClickListener(new HotSearchViewClickListener(this, target));
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.etContent = null;
    target.tvSear = null;
    target.recycle = null;
    target.swip = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSear.setOnClickListener(null);
    viewTvSear = null;

    this.target = null;
  }
}
