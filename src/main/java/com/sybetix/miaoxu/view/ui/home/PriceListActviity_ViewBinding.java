/*
 * Binds PriceListActviity's topbar and RecyclerView from a source view, using required id lookups,
 * and nulls both fields on unbind. No click listeners are attached, so no views are kept in the
 * binding. A second unbind throws, because target has already been cleared.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

public class PriceListActviity_ViewBinding<T extends PriceListActviity> implements Unbinder {
  public T target;

  @UiThread
  public PriceListActviity_ViewBinding(T target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard fails only after a previous unbind has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.recycle = null;

    this.target = null;
  }
}
