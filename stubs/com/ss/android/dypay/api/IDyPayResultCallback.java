// Stand-in for DyPay (com.ss.android.dypay): the result of one payment.
package com.ss.android.dypay.api;

import java.util.Map;

public interface IDyPayResultCallback {
    void onResult(Map<String, String> result);
}
