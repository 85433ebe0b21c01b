/*
 * Binds ApplyRefundActivity's eleven view fields to the views of its layout by id, and throws if
 * any is missing or has the wrong type. Three of them, the refund button, the service-centre
 * container and the history link, each get their own listener class, built from this binding and
 * the target. Those three views are also kept in fields of the binding. unbind nulls all eleven
 * target fields, then detaches the three listeners through the kept views and drops target;
 * calling it again throws.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.callback.ApplyRefundClickListenerAlt;
import app.ui.callback.ApplyRefundClickListener;
import app.ui.callback.ApplyRefundClickListenerSecond;

public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> implements Unbinder {
    public T target;

    @UiThread
    public ApplyRefundActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // Plain lookups like this one attach no click listener; only the three views fetched with
        // findRequiredView get one.
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", Topbar.class);
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(view, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
        target.tips = Utils.findRequiredViewAsType(view, R.id.tips, "field 'tips'", TextView.class);
        View refundView = Utils.findRequiredView(view, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.castView(refundView, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        // Kept so unbind can clear this listener after target.tvRefund has been nulled.
        tvRefundClickView = refundView;
        refundView.setOnClickListener(new ApplyRefundClickListener(this, target));
        target.tvCenter = Utils.findRequiredViewAsType(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        View centerView = Utils.findRequiredView(view, R.id.ll_cenetr, "field 'llCenetr' and method 'onViewClicked'");
        target.llCenetr = Utils.castView(centerView, R.id.ll_cenetr, "field 'llCenetr'", LinearLayout.class);
        // Same pattern for the service-centre container, with its own listener class.
        llCenterClickView = centerView;
        centerView.setOnClickListener(new ApplyRefundClickListenerAlt(this, target));
        View historyView = Utils.findRequiredView(view, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
        target.tvHistory = Utils.castView(historyView, R.id.tv_history, "field 'tvHistory'", TextView.class);
        // Same pattern for the history link, with a third listener class.
        tvHistoryClickView = historyView;
        historyView.setOnClickListener(new ApplyRefundClickListenerSecond(this, target));
        target.tvBalce = Utils.findRequiredViewAsType(view, R.id.tv_balce, "field 'tvBalce'", TextView.class);
        target.tvUserBanale = Utils.findRequiredViewAsType(view, R.id.tv_user_banale, "field 'tvUserBanale'", TextView.class);
        }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is used because this.target is set to null only after everything else is
        // cleared.
        T target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.topbar = null;
        target.list = null;
        target.swip = null;
        target.tips = null;
        target.tvRefund = null;
        target.tvCenter = null;
        target.llTop = null;
        target.llCenetr = null;
        target.tvHistory = null;
        target.tvBalce = null;
        target.tvUserBanale = null;

        // Listeners are detached through the kept views because the matching target fields were
        // cleared just above; each kept reference is then dropped.
        tvRefundClickView.setOnClickListener(null);
        tvRefundClickView = null;
        llCenterClickView.setOnClickListener(null);
        llCenterClickView = null;
        tvHistoryClickView.setOnClickListener(null);
        tvHistoryClickView = null;
        // Clearing target last means any later unbind hits the IllegalStateException above.
        this.target = null;
    }
    public View tvRefundClickView;

    public View llCenterClickView;

    public View tvHistoryClickView;

}
