// Stand-in for DyPay (com.ss.android.dypay): events of the pay SDK.
package com.ss.android.dypay.api;

import org.json.JSONObject;

public interface IDyPayEventCallback {
    void onEvent(String actionName, JSONObject params);
}
