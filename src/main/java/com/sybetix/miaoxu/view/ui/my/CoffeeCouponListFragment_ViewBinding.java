/*
 * Binds six view fields of CoffeeCouponListFragment from a source view. It attaches one click
 * listener to each tab view, UserTabClickListener, NewTabClickListener and OldTabClickListener,
 * each built with this binding and the target. The three tab views are also kept in fields, so
 * unbind can detach their listeners after nulling the target's fields. A second unbind throws
 * IllegalStateException, because target is null by then.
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

import coupon.NewTabClickListener;
import coupon.OldTabClickListener;
import coupon.UserTabClickListener;

public class CoffeeCouponListFragment_ViewBinding<T extends CoffeeCouponListFragment> implements Unbinder {
    public T target;

    public View viewTvUser;
    public View viewTvNew;
    public View viewTvOld;

    @UiThread
    public CoffeeCouponListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // view holds each clickable view only until its field and listener are set; the next
        // lookup overwrites it.
        View view;
        // Required lookups: a layout without any of these ids fails here rather than later, when
        // the field is used.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SmartRefreshLayout.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.tvUser = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'"), R.id.tv_user, "field 'tvUser'", TextView.class);
        // Saved so unbind can remove the user tab listener without going through the target's
        // field.
        viewTvUser = view;
        view.setOnClickListener(new UserTabClickListener(this, target));
        target.tvNew = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'"), R.id.tv_new, "field 'tvNew'", TextView.class);
        // Saved for the same reason as viewTvUser, for the new tab.
        viewTvNew = view;
        view.setOnClickListener(new NewTabClickListener(this, target));
        target.tvOld = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_old, "field 'tvOld' and method 'onViewClicked'"), R.id.tv_old, "field 'tvOld'", TextView.class);
        // Saved for the same reason as viewTvUser, for the old tab.
        viewTvOld = view;
        view.setOnClickListener(new OldTabClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycle = null;
        target.swip = null;
        target.tips = null;
        target.tvUser = null;
        target.tvNew = null;
        target.tvOld = null;

        // Listeners are removed through the saved views, because the target's fields were already
        // nulled above.
        viewTvUser.setOnClickListener(null);
        viewTvUser = null;
        viewTvNew.setOnClickListener(null);
        viewTvNew = null;
        viewTvOld.setOnClickListener(null);
        viewTvOld = null;

        // Clearing target last is what makes the guard at the top reject a repeated unbind.
        this.target = null;
    }
}
