/*
 * Connects MyFragment's annotated fields to views in its inflated layout, attaches click listeners
 * to six of them, and undoes all of it in unbind. The constructor looks up each required view by
 * id in source and casts it to the field's declared type, so a missing or mistyped view fails at
 * binding time instead of later. The six clickable views are also kept in this class's own fields,
 * because unbind needs them to clear their listeners after the fragment's fields are already null.
 * unbind can succeed only once.
 */
package com.sybetix.miaoxu.view.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.MyFragmentClickListener;
import app.ui.callback.MyOrdersClickListener;
import app.ui.callback.MyIntegralClickListener;
import app.ui.callback.MyCouponClickListener;
import app.ui.callback.MyBalanceClickListener;
import app.ui.callback.MyFragmentClickListenerAlt;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  public T target;

  public View ivHeaderView;

  public View llOrderView;

  public View llIntegralView;

  public View llCouponView;

  public View llBalanceView;

  public View ivPersonView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied into the matching field before
    // it is overwritten.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new MyFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new MyOrdersClickListener(this, target));
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new MyIntegralClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new MyCouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new MyBalanceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onViewClicked'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    ivPersonView = view;
    view.setOnClickListener(new MyFragmentClickListenerAlt(this, target));
    target.tvBanbal = Utils.findRequiredViewAsType(source, R.id.tv_banbal, "field 'tvBanbal'", TextView.class);
    target.swipLayout = Utils.findRequiredViewAsType(source, R.id.swip_layout, "field 'swipLayout'", SwipeRefreshLayout.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields drops its references to views from the destroyed layout.
    target.tvName = null;
    target.ivHeader = null;
    target.llOrder = null;
    target.recycle = null;
    target.llIntegral = null;
    target.llCoupon = null;
    target.llBalance = null;
    target.ivPerson = null;
    target.tvBanbal = null;
    target.swipLayout = null;
    target.tvCouponCount = null;

    // Uses the views held here because the target's fields are already null. Removing each
    // listener stops the view from referring to a listener that holds this binding and the
    // fragment.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;

    // Done last, so any later call hits the check at the top.
    this.target = null;
  }
}
