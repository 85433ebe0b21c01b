/*
 * Routes a click on the submit order screen to the activity's onViewClicked. It extends Butter
 * Knife's DebouncingOnClickListener, which filters repeated rapid clicks before doClick runs.
 */
package app.order.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;
import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity_ViewBinding;

/**
 * 订单提交页面UI点击监听。
 */
public class SubmitOrderClickListener extends DebouncingOnClickListener {

    public final SubmitOrderActivity_ViewBinding binding;
    public final SubmitOrderActivity activity;

    public SubmitOrderClickListener(SubmitOrderActivity_ViewBinding binding, SubmitOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        // The clicked view is not passed on, so every view bound to this listener triggers the
        // same handler.
        activity.onViewClicked();

    }
}
