/*
 * Handler that turns message code 1 into a charge status request on the held activity.
 * ChargeStatusPoller sends exactly that code on each cycle, and any other code only reaches the
 * base handler.
 */
package app.callback;

import android.os.Message;

import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;

/**
 * 消息处理器
 */
public class ChargeStatusHandler extends android.os.Handler {

    public final RealTimeOrderActivity activity;

    public ChargeStatusHandler(RealTimeOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            RealTimeOrderActivity.requestChargeStatus(activity);
        }
    }
}
