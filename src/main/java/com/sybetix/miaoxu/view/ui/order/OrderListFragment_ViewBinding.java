/*
 * Connects OrderListFragment's tabTitle, contentPanle and topbar fields to the views with those
 * ids in the given root, and nulls them again on unbind. Each lookup throws if its view is missing
 * or has another type. OrderListFragment keeps the Unbinder and calls it in onDestroyView.
 */
package com.sybetix.miaoxu.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;
import com.sybetix.miaoxu.view.widget.lazyviewpager.LazyViewPager;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
    public T target;

    @UiThread
    public OrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
        target.contentPanle = Utils.findRequiredViewAsType(source, R.id.content_panle, "field 'contentPanle'", LazyViewPager.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabTitle = null;
        target.contentPanle = null;
        target.topbar = null;

        this.target = null;
    }
}
