/*
 * Connects BillActivity's fields to the views of its inflated layout and attaches click listeners
 * to the company, personal and submit views. Each clickable view is kept in a field of this
 * binding so unbind can remove its listener, while the other views are only assigned to the
 * activity. ButterKnife's required lookups throw when an id is missing or a view has another type,
 * so the layout must contain all nineteen bound ids.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.CleanableEditText;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.ui.callback.BillButtonClickListener;
import app.ui.callback.BillClickListener;
import app.ui.callback.BillViewClickListener;

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to spot a repeated call.
     */
    public T target;
    public View tvCompanyView;
    public View tvPersonalView;
    public View tvSubmitView;

    /**
     * Runs on the UI thread, as the annotation states, after the layout holding source has been
     * inflated.
     */
    @UiThread
    public BillActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);


        // Clickable views are fetched with findRequiredView, cast into the activity field and
        // stored here. The description names onViewClicked, but each view gets its own listener
        // class built from this binding and the target.
        View v = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
        target.tvCompany = Utils.castView(v, R.id.tv_company, "field 'tvCompany'", TextView.class);
        tvCompanyView = v;
        tvCompanyView.setOnClickListener(new BillClickListener(this, target));

        v = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'onViewClicked'");
        target.tvPersonal = Utils.castView(v, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        tvPersonalView = v;
        tvPersonalView.setOnClickListener(new BillButtonClickListener(this, target));

        v = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(v, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = v;
        tvSubmitView.setOnClickListener(new BillViewClickListener(this, target));


        // The remaining views have no listener, so only the activity field is set.
        target.ivTaitou = Utils.findRequiredViewAsType(source, R.id.iv_taitou, "field 'ivTaitou'", ImageView.class);
        target.ivTaxpayer = Utils.findRequiredViewAsType(source, R.id.iv_taxpayer, "field 'ivTaxpayer'", ImageView.class);
        target.etTaxpayer = Utils.findRequiredViewAsType(source, R.id.et_taxpayer, "field 'etTaxpayer'", CleanableEditText.class);
        target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CleanableEditText.class);
        target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
        target.tvFapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tvFapiao'", TextView.class);
        target.etTname = Utils.findRequiredViewAsType(source, R.id.et_tname, "field 'etTname'", CleanableEditText.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", CleanableEditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", CleanableEditText.class);
        target.etKaihuhang = Utils.findRequiredViewAsType(source, R.id.et_kaihuhang, "field 'etKaihuhang'", CleanableEditText.class);
        target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", CleanableEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws instead of quietly clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All nineteen activity view fields are set to null, so the activity keeps no references
        // to the layout after unbinding.
        target.topbar = null;
        target.tvCompany = null;
        target.tvPersonal = null;
        target.tvSubmit = null;
        target.ivTaitou = null;
        target.ivTaxpayer = null;
        target.etTaxpayer = null;
        target.ivEmail = null;
        target.etEmail = null;
        target.tvInvoiceMoney = null;
        target.tvFapiao = null;
        target.etTname = null;
        target.tv = null;
        target.tvEmail = null;
        target.llTop = null;
        target.etAddr = null;
        target.etTel = null;
        target.etKaihuhang = null;
        target.etZhanghao = null;

        // Each listener is removed before its view field is dropped; the listeners were built with
        // this binding and the activity.
        tvCompanyView.setOnClickListener(null);
        tvCompanyView = null;

        tvPersonalView.setOnClickListener(null);
        tvPersonalView = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

        // Clearing target last makes any later unbind hit the check above.
        this.target = null;
    }
}
