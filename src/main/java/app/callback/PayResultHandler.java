/*
 * Receives payment results for PayActivity as messages. A message whose what is 1 carries a map of
 * result fields. PayResult wraps that map, and its resultStatus picks which toast is shown.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sybetix.miaoxu.view.ui.home.PayActivity;

import java.util.Map;

import app.util.PayResult;

public class PayResultHandler extends Handler {

    public final PayActivity activity;
    public PayResultHandler(PayActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 1) {

            Log.d("msg", "============" + msg.obj);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            Log.d("pay2222", "==========pay=" + resultInfo);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                Toast.makeText(activity.getApplicationContext(), "支付成功", Toast.LENGTH_SHORT).show();
                // Only success closes PayActivity. Status 8000 (result being confirmed), 6001
                // (cancelled) and every other status leave it open after their toast.
                activity.finish();
            } else if(TextUtils.equals(resultInfo, "8000")){
                Toast.makeText(activity.getApplicationContext(), "支付结果确认中", Toast.LENGTH_SHORT).show();
            }else if(TextUtils.equals(resultInfo, "6001")){
                Toast.makeText(activity.getApplicationContext(), "取消支付", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(activity.getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
