/*
 * Connects HomeFragment's thirteen view fields to its layout and attaches click listeners to the
 * six clickable views. Each clickable view is found with findRequiredView, cast into its field,
 * kept in a matching Click field and given a listener built from this binding and the fragment.
 * unbind reverses all of this: it nulls the fragment's fields, removes each stored listener and
 * clears the target, so it may run only once.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.stx.xhb.xbanner.XBanner;

import app.callback.HomeFragmentClickListener;
import app.callback.HomeNearbyTabClickListener;
import app.callback.HomeRecommendedTabClickListener;
import app.callback.HomeMoreStationsClickListener;
import app.callback.HomeSearchBoxClickListener;
import app.callback.HomeCityChooseClickListener;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind.
   */
  public T target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  public View btSeachClick;

  public View tvSeachClick;

  public View tvTejiaClick;

  public View tvMoreClick;

  public View etContentClick;

  public View llAddrClick;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn.
    View view;
    target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", RecyclerView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    // findRequiredView throws when the id is missing, and the message names both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_seach, "field 'btSeach' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.btSeach = Utils.castView(view, R.id.bt_seach, "field 'btSeach'", Button.class);
    btSeachClick = view;
    // Each clickable view gets its own listener class built from this binding and the fragment,
    // rather than one shared listener.
    view.setOnClickListener(new HomeFragmentClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_seach, "field 'tvSeach' and method 'onViewClicked'");
    target.tvSeach = Utils.castView(view, R.id.tv_seach, "field 'tvSeach'", TextView.class);
    tvSeachClick = view;
    view.setOnClickListener(new HomeNearbyTabClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_tejia, "field 'tvTejia' and method 'onViewClicked'");
    target.tvTejia = Utils.castView(view, R.id.tv_tejia, "field 'tvTejia'", TextView.class);
    tvTejiaClick = view;
    view.setOnClickListener(new HomeRecommendedTabClickListener(this,target));
    // Views without click handling use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClick = view;
    view.setOnClickListener(new HomeMoreStationsClickListener(this,target));
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.swiplayout = Utils.findRequiredViewAsType(source, R.id.swiplayout, "field 'swiplayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    etContentClick = view;
    view.setOnClickListener(new HomeSearchBoxClickListener(this,target));
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_addr, "field 'llAddr' and method 'onViewClicked'");
    target.llAddr = Utils.castView(view, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    llAddrClick = view;
    // The address row is the last clickable view bound; its stored reference is released last in
    // unbind.
    view.setOnClickListener(new HomeCityChooseClickListener(this,target));
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are nulled first; the stored Click references below are still
    // set, so the listeners can be removed afterwards.
    target.recyclelist = null;
    target.grid = null;
    target.btSeach = null;
    target.tvSeach = null;
    target.tvTejia = null;
    target.banner = null;
    target.tvAddr = null;
    target.tvMore = null;
    target.recycle = null;
    target.swiplayout = null;
    target.etContent = null;
    target.tips = null;
    target.llAddr = null;

    // Removing each listener means the views no longer hold the listener objects built with this
    // binding and the fragment.
    btSeachClick.setOnClickListener(null);
    btSeachClick = null;
    tvSeachClick.setOnClickListener(null);
    tvSeachClick = null;
    tvTejiaClick.setOnClickListener(null);
    tvTejiaClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    etContentClick.setOnClickListener(null);
    etContentClick = null;
    llAddrClick.setOnClickListener(null);
    llAddrClick = null;

    // Clearing target last marks the binding as used up.
    this.target = null;
  }
}
