/*
 * Runnable that drives charge status polling. Each run first reposts the activity's statusPoller
 * on the poll handler to run again 5000 ms later, then sends a message with what set to 1 so that
 * the status is requested right away.
 */
package app.callback;

import android.os.Message;

import com.sybetix.miaoxu.view.ui.home.RealTimeOrderActivity;

/**
 * 每 5 秒重新投递自身，并发消息请求充电状态
 */
public class ChargeStatusPoller implements Runnable {

    public final RealTimeOrderActivity activity;

    public ChargeStatusPoller(RealTimeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The repost comes before the send so the cycle continues, and calling
        // removeCallbacks(activity.statusPoller) on the poll handler cancels this pending repost,
        // which ends polling.
        RealTimeOrderActivity.getPollHandler(activity).postDelayed(activity.statusPoller, 5000);
        //发送消息
        Message msg = new Message();
        msg.what = 1;
        RealTimeOrderActivity.getPollHandler(activity).sendMessage(msg);
    }
}
