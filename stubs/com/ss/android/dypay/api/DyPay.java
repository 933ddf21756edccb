// Stand-in for DyPay (com.ss.android.dypay): payment through the Douyin app. That app is not
// installed here, so it counts as unusable, and a payment started anyway is answered as cancelled
// by the user (resultCode "1"), unpaid.
package com.ss.android.dypay.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DyPay {
    public static class Settings {
        public Settings setDyPayCallback(IDyPayEventCallback callback) {
            return this;
        }
    }

    public DyPay(Activity activity) {
    }

    public static Settings setAppId(String appId) {
        return new Settings();
    }

    public static boolean isDypayAppUsable(Context context) {
        return false;
    }

    public void pay(Map<String, String> params, IDyPayResultCallback callback, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultCode", "1");
        result.put("errorMsg", "用户取消支付");
        callback.onResult(result);
    }
}
