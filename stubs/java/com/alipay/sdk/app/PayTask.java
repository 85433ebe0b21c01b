// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): there is no Alipay app to pay with, so every
// payment answers as cancelled by the user (resultStatus 6001) and nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, ignoring its arguments; the SDK's payV2 blocks.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
