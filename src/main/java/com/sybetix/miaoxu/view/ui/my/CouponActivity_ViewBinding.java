/*
 * Binds CouponActivity's top bar, pager and three tab text views from a source view. Each tab gets
 * a click listener, ChargeTabClickListener, CoffeeTabClickListener or InternetTabClickListener,
 * built with this binding and the target. The tab views are kept in fields of the binding so
 * unbind can remove their listeners. unbind nulls the target's fields, detaches the listeners and
 * then clears target, so a second call throws IllegalStateException.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import coupon.ChargeTabClickListener;
import coupon.CoffeeTabClickListener;
import coupon.InternetTabClickListener;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
    public T target;

    public View viewTvCharge;
    public View viewTvCoffee;
    public View viewTvInterner;

    @UiThread
    public CouponActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reassigned for each tab lookup, so each tab view is saved and given its listener
        // before the next lookup.
        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
        target.tvCharge = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'"), R.id.tv_charge, "field 'tvCharge'", TextView.class);
        viewTvCharge = view;
        view.setOnClickListener(new ChargeTabClickListener(this, target));
        target.tvCoffee = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_coffee, "field 'tvCoffee' and method 'onViewClicked'"), R.id.tv_coffee, "field 'tvCoffee'", TextView.class);
        viewTvCoffee = view;
        view.setOnClickListener(new CoffeeTabClickListener(this, target));
        // The pager gets no listener here, so it is bound by type only and is not kept in the
        // binding.
        target.contentPanle = Utils.findRequiredViewAsType(source, R.id.content_panle, "field 'contentPanle'", ViewPager.class);
        target.tvInterner = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_interner, "field 'tvInterner' and method 'onViewClicked'"), R.id.tv_interner, "field 'tvInterner'", TextView.class);
        viewTvInterner = view;
        view.setOnClickListener(new InternetTabClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared only at the very end, so this check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.tvCharge = null;
        target.tvCoffee = null;
        target.contentPanle = null;
        target.tvInterner = null;

        // The listeners are detached through the saved views, because the target's tab fields were
        // nulled just above.
        viewTvCharge.setOnClickListener(null);
        viewTvCharge = null;
        viewTvCoffee.setOnClickListener(null);
        viewTvCoffee = null;
        viewTvInterner.setOnClickListener(null);
        viewTvInterner = null;

        this.target = null;
    }
}
