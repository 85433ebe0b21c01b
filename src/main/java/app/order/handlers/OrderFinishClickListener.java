/*
 * Routes a click on the order detail screen to the activity's onViewClicked. It extends Butter
 * Knife's DebouncingOnClickListener, which filters repeated rapid clicks before doClick runs.
 */
package app.order.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity;
import com.sybetix.miaoxu.view.ui.order.OrderFinishActivity_ViewBinding;

/**
 * 订单详情页面UI点击监听。
 */
public class OrderFinishClickListener extends DebouncingOnClickListener {

    public final OrderFinishActivity_ViewBinding binding;
    public final OrderFinishActivity activity;

    public OrderFinishClickListener(OrderFinishActivity_ViewBinding binding, OrderFinishActivity activity) {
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
