package app.util;

import java.util.Map;

/**
 * 支付宝支付结果: payV2 返回的 resultStatus、result、memo
 */
public class PayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
