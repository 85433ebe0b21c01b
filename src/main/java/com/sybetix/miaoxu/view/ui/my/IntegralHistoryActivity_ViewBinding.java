/*
 * Connects IntegralHistoryActivity's top bar, list and refresh layout to views found under a
 * source view. No click listeners are attached here. unbind nulls those three fields and clears
 * target, so a second unbind throws.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralHistoryActivity_ViewBinding<T extends IntegralHistoryActivity> implements Unbinder {
    public T target;

    @UiThread
    public IntegralHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.recycle = null;
        target.swip = null;

        this.target = null;
    }
}
