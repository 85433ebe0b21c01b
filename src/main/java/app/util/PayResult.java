/*
 * Reads resultStatus from the raw result map once, at construction. A map without that key leaves
 * the field null.
 */
package app.util;

import java.util.Map;

/**
 * 支付宝支付结果: payV2 返回的 resultStatus
 */
public class PayResult {

    public String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
