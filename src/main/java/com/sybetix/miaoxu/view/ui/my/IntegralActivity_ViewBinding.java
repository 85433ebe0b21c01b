/*
 * Connects IntegralActivity's fields to views found under a source view, and attaches the click
 * listeners for the history entry and the back arrow. The constructor fills the target's fields
 * and keeps the two clicked views. unbind later nulls those fields, detaches both listeners and
 * clears target, so a second unbind throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import integral.BackClickListener;
import integral.TvIntegralListClickListener;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
    public T target;

    public View tvIntegralListView;
    public View ivBackView;

    @UiThread
    public IntegralActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        View view;
        // One lookup serves both the tvIntegralList field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_integral_list, "field 'tvIntegralList' and method 'onViewClicked'");
        target.tvIntegralList = Utils.castView(view, R.id.tv_integral_list, "field 'tvIntegralList'", TextView.class);
        tvIntegralListView = view;
        view.setOnClickListener(new TvIntegralListClickListener(this, target));
        // The back arrow has no field in the activity; it is held only here so unbind can detach
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycle = null;
        target.swip = null;
        target.tips = null;
        target.tvIntegralList = null;


        // Listeners are cleared before the references are dropped, so the views keep no link to
        // this binding.
        tvIntegralListView.setOnClickListener(null);
        tvIntegralListView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;



        this.target = null;
    }
}
