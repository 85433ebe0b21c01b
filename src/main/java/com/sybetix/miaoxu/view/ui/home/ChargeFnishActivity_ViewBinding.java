/*
 * Binds ChargeFnishActivity's topbar and two text views from a source view. It attaches an
 * OrderDetailsClickListener and a HomeClickListener to the two text views, each built with this
 * binding and the target. Each clickable view is also stored in a field of the binding, so unbind
 * can remove its listener after clearing the target's fields. unbind throws IllegalStateException
 * if it is called again after target has been set to null.
 */
package com.sybetix.miaoxu.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import home.HomeClickListener;
import home.OrderDetailsClickListener;

public class ChargeFnishActivity_ViewBinding<T extends ChargeFnishActivity> implements Unbinder {
    public T target;

    public View viewTvOrderDetails;
    public View viewTvHome;

    @UiThread
    public ChargeFnishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is a temporary reused for each clickable lookup, so it must be copied to its field
        // before the next assignment overwrites it.
        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
        target.tvOrderDetails = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails' and method 'onViewClicked'"), R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
        // Saving the view here lets unbind detach the order-details listener even after
        // target.tvOrderDetails is nulled.
        viewTvOrderDetails = view;
        view.setOnClickListener(new OrderDetailsClickListener(this, target));
        target.tvHome = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'"), R.id.tv_home, "field 'tvHome'", TextView.class);
        // Saved for the same reason as viewTvOrderDetails: unbind needs it to remove the home
        // listener.
        viewTvHome = view;
        view.setOnClickListener(new HomeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.tvOrderDetails = null;
        target.tvHome = null;

        // Listeners are cleared through the saved views, since the target's own fields were nulled
        // just above.
        viewTvOrderDetails.setOnClickListener(null);
        viewTvOrderDetails = null;
        viewTvHome.setOnClickListener(null);
        viewTvHome = null;

        // Clearing target at the end marks the binding as used up for the guard at the top.
        this.target = null;
    }
}
