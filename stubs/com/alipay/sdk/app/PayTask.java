/*
 * Stand-in for the Alipay app-payment SDK (com.alipay.sdk.app.PayTask). Payment is a remote
 * service that cannot run here: no payment is made, and every call answers as if the user had
 * cancelled (resultStatus 6001), so the app's own unpaid path runs.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string. Answers resultStatus "6001" (cancelled by the user).
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
