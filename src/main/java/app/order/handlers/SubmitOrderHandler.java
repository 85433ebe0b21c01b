/*
 * Turns messages on the submit order screen's handler into order detail requests: a message whose
 * what is 1 calls loadOrderDetailFor, and other values are ignored.
 */
package app.order.handlers;

import android.os.Handler;
import android.os.Message;

import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;

/**
 * 订单提交Handler。
 */
public class SubmitOrderHandler extends Handler {

    public final SubmitOrderActivity activity;

    public SubmitOrderHandler(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // SubmitOrderPollRunnable sends this value once on every poll tick.
            case 1:
                SubmitOrderActivity.loadOrderDetailFor(activity);
                break;
        }
    }
}
