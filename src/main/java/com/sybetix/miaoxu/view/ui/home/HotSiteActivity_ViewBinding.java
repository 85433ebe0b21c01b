/*
 * Wires a HotSiteActivity to its layout. The constructor finds each required view in source by id,
 * checks its type and stores it on the target's fields. It also attaches click listeners to the
 * search text and the back image, and keeps those two views so unbind can detach them. unbind
 * undoes this work and leaves the binding unusable, so it must run once, after construction.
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

import app.callback.HotSiteButtonClickListener;
import app.callback.HotSiteViewClickListener;

public class HotSiteActivity_ViewBinding<T extends HotSiteActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  public T target;

  public View tvSearView;

  public View ivBacksView;

  @UiThread
  public HotSiteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is fetched untyped first because it is both stored in a field and given a listener;
    // findRequiredView throws if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_sear, "field 'tvSear' and method 'onViewClicked'");
    target.tvSear = Utils.castView(view, R.id.tv_sear, "field 'tvSear'", TextView.class);
    tvSearView = view;
    view.setOnClickListener(new HotSiteViewClickListener(
        this, target));
    target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", RecyclerView.class);
    target.recycleBusiness = Utils.findRequiredViewAsType(source, R.id.recycle_business, "field 'recycleBusiness'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_backs, "field 'ivBacks' and method 'onViewClicked'");
    target.ivBacks = Utils.castView(view, R.id.iv_backs, "field 'ivBacks'", ImageView.class);
    ivBacksView = view;
    view.setOnClickListener(new HotSiteButtonClickListener(
        this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.tvSear = null;
    target.recycleSearch = null;
    target.recycleBusiness = null;
    target.ivBacks = null;

    // Removing each listener drops the view's reference to an object built with this binding and
    // the activity.
    tvSearView.setOnClickListener(null);
    tvSearView = null;
    ivBacksView.setOnClickListener(null);
    ivBacksView = null;

    this.target = null;
  }
}
