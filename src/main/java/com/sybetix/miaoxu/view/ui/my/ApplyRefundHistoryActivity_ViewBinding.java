/*
 * Wires ApplyRefundHistoryActivity to its layout. The constructor looks up four views under the
 * given root and stores them in the activity's fields, and unbind later clears those fields and
 * drops the activity reference, so a binding is unbound at most once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyRefundHistoryActivity_ViewBinding<T extends ApplyRefundHistoryActivity> implements Unbinder {
    public T target;

    @UiThread
    public ApplyRefundHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call fails fast instead of silently
        // doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.recycle = null;
        target.swip = null;
        target.tips = null;

        this.target = null;
    }
}
