/*
 * Runs the Alipay payment away from the calling thread, using the order string from the reply,
 * logs the result map, and posts that map to PayActivity's handler as a message.
 */
package app.callback;

import android.os.Message;

import com.sybetix.miaoxu.model.PayInfos;
import com.alipay.sdk.app.PayTask;

import app.util.LogUtil;

import java.util.Map;

import retrofit2.Response;

public class AlipayPayRunnable implements Runnable {

    public final AlipayPayCallback owner;
    public final Response response;

    public AlipayPayRunnable(AlipayPayCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(owner.activity);
        // The reply's msg field is passed to payV2 as the order string; the call returns the
        // result map that is logged and posted below.
        Map<String, String> result = payTask.payV2(((PayInfos) response.body()).getMsg(), true);
        LogUtil.log(owner.activity.getTag(), result.toString());
        Message msg = new Message();
        // The handler tells this message apart by what = 1 and reads the result map from obj.
        msg.what = 1;
        msg.obj = result;
        owner.activity.getHandler().sendMessage(msg);
    }
}
