/*
 * Connects BalanceaActivty's fields to views in the inflated layout and attaches click listeners
 * to four views. Each clickable view is kept in its own field so unbind can detach its listener
 * later. The lookups run in a fixed order in the constructor, and ButterKnife's required lookup
 * throws on a missing id or a wrong view type, so the layout must contain every id used here.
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

import app.ui.callback.BalanceActivityClickListener;
import app.ui.callback.BalanceRechargeClickListener;
import app.ui.callback.BalanceRefundClickListener;
import app.ui.callback.BalanceTipsClickListener;

public class BalanceaActivty_ViewBinding<T extends BalanceaActivty> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to spot a repeated call.
     */
    public T target;
    public View tvRechargeView;
    public View tvRefundView;
    public View tvTipsView;
    public View rulesView;

    @UiThread
    public BalanceaActivty_ViewBinding(final T target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);


        // A clickable field's view is fetched once, cast into the activity field, kept here, and
        // given a listener built from this binding and the target. The description string names
        // both the field and onViewClicked for the error message.
        View v = Utils.findRequiredView(source, R.id.tvRecharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(v, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
        tvRechargeView = v;
        tvRechargeView.setOnClickListener(new BalanceRechargeClickListener(this, target));


        v = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onViewClicked'");
        target.tv_refund = Utils.castView(v, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        tvRefundView = v;
        tvRefundView.setOnClickListener(new BalanceRefundClickListener(this, target));


        // These views have no listener, so only the activity field is set.
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_frozen_money = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tv_frozen_money'", TextView.class);
        v = Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onViewClicked'");
        target.tv_tips = Utils.castView(v, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        tvTipsView = v;
        tvTipsView.setOnClickListener(new BalanceTipsClickListener(this, target));


        // The rules view gets a listener but has no activity field, so only this binding holds it.
        v = Utils.findRequiredView(source, R.id.rules, "method 'onViewClicked'");
        rulesView = v;
        rulesView.setOnClickListener(new BalanceActivityClickListener(this, target));

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than acting on state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.list = null;
        target.swip = null;
        target.tvRecharge = null;
        target.tv_refund = null;
        target.tv_total = null;
        target.tv_user = null;
        target.tv_frozen_money = null;
        target.tv_tips = null;

        // Clearing each listener removes the view's reference to a listener object that was given
        // this binding and the activity; then the view field is dropped.
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        tvRefundView.setOnClickListener(null);
        tvRefundView = null;

        tvTipsView.setOnClickListener(null);
        tvTipsView = null;

        rulesView.setOnClickListener(null);
        rulesView = null;

        this.target = null;
    }
}
