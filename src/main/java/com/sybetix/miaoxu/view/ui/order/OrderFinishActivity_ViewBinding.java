/*
 * Connects OrderFinishActivity's public view fields to its layout. The constructor looks up each
 * view by id in the given root and stores it on the target, and unbind clears those fields again.
 * The tv_back view also gets an OrderFinishClickListener holding this binding and the target. That
 * view is kept in backView so unbind can detach the listener. ButterKnife.bind(activity) finds
 * this class by name, so the name must stay the activity's class name plus "_ViewBinding".
 */
package com.sybetix.miaoxu.view.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.view.widget.Topbar;

import app.order.handlers.OrderFinishClickListener;

public class OrderFinishActivity_ViewBinding<T extends OrderFinishActivity> implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
     */
    public T target;

    /**
     * The tv_back view, kept only so unbind can remove its click listener.
     */
    public View backView;

    /**
     * Each findRequiredViewAsType call throws IllegalStateException, naming the field, if the id
     * is absent from source or the view has another type. Every id here must therefore exist in
     * the layout that is set before binding.
     */
    @UiThread
    public OrderFinishActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Holds the tv_back view between its lookup, the cast and the listener setup.
        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
        target.tvMoneys = Utils.findRequiredViewAsType(source, R.id.tv_money_s, "field 'tvMoneys'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDuankou = Utils.findRequiredViewAsType(source, R.id.tv_duankou, "field 'tvDuankou'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        target.tvAveprice = Utils.findRequiredViewAsType(source, R.id.tv_aveprice, "field 'tvAveprice'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvDianliang = Utils.findRequiredViewAsType(source, R.id.tv_dianliang, "field 'tvDianliang'", TextView.class);
        target.tvSoc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tvSoc'", TextView.class);
        target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvServerPay = Utils.findRequiredViewAsType(source, R.id.tv_server_pay, "field 'tvServerPay'", TextView.class);
        target.tvJianmian = Utils.findRequiredViewAsType(source, R.id.tv_jianmian, "field 'tvJianmian'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        // Looked up untyped first, so that the same View can be cast into tvBack and also receive
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        // The listener gets both this binding and the target activity.
        view.setOnClickListener(new OrderFinishClickListener(this,target));
        target.tvStateName = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tvStateName'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.llCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
        target.tvEleFree = Utils.findRequiredViewAsType(source, R.id.tv_elec_free, "field 'tvEleFree'", TextView.class);
        target.tvSeverFree = Utils.findRequiredViewAsType(source, R.id.tv_server_free, "field 'tvSeverFree'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbar = null;
        target.tvMoneys = null;
        target.tvOrderNum = null;
        target.tvNum = null;
        target.tvDuankou = null;
        target.tv_order_state = null;
        target.tvAveprice = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDianliang = null;
        target.tvSoc = null;
        target.tvJine = null;
        target.tvMoney = null;
        target.tvServerPay = null;
        target.tvJianmian = null;
        target.tvPayTime = null;
        target.tvPayType = null;
        target.tvBack = null;
        target.tvStateName = null;
        target.llPay = null;
        target.llCharge = null;
        target.tvEleFree = null;
        target.tvSeverFree = null;

        // Removing the listener drops the view's references to the listener, and through it to
        // this binding and the activity.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
