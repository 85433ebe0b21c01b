/*
 * Binds the recycler, tips text and top bar of a VinListSActiity by id and type, and nulls them on
 * unbind. The constructor throws when a view is missing or mistyped. Unbind clears the stored
 * target, so it works only once.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

public class VinListSActiity_ViewBinding<T extends VinListSActiity> implements Unbinder {
  public T target;

  @UiThread
  public VinListSActiity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind sees a null target and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycle = null;
    target.tips = null;
    target.topbar = null;

    this.target = null;
  }
}
