// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry here serves and whose
// payments need Alipay's servers. Billing stays in force: every payment answers unpaid
// (resultStatus 6001, "cancelled by the user"), so nothing is ever reported paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the order; the answer's "resultStatus" is "9000" only for a paid order (never here). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment not completed");
        return result;
    }
}
