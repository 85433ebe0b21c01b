/*
 * Runs one tick of the order status poll: it posts the activity's refreshRunnable again 2000 ms
 * later, then sends the handler a what-1 message that starts an order detail request.
 */
package app.order.handlers;

import android.os.Message;

import com.sybetix.miaoxu.view.ui.order.SubmitOrderActivity;

/**
 * 执行轮询订单状态逻辑。
 */
public class SubmitOrderPollRunnable implements Runnable {

    public final SubmitOrderActivity activity;

    public SubmitOrderPollRunnable(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posting before the request keeps the poll going until PersonalOrderCallback removes
        // refreshRunnable from the handler.
        SubmitOrderActivity.getHandler(activity).postDelayed(activity.refreshRunnable, 2000);
        Message message = new Message();
        message.what = 1;
        SubmitOrderActivity.getHandler(activity).sendMessage(message);
    }
}
