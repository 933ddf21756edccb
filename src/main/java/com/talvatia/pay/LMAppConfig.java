/*
 * Holds static SDK settings and picks per-environment values by asking FUPayManager's singleton
 * for its environment type on every getter call, so nothing is cached here. signKey starts null
 * and HttpUtils reads it when it signs, so assign it before sending signed requests.
 */
package com.talvatia.pay;

import android.os.Build;

import com.talvatia.pay.sdk.FUPayManager;

public final class LMAppConfig {

    // 请求签名所用的密钥
    public static String signKey = null;

    /**
     * Read once when the class loads; it is not final, so other code can reassign it.
     */
    public static String serial = Build.SERIAL;
    public static final String wechatAppId = "YOUR_MINI_PROGRAM_ID";

    /**
     * DEV gets one value, PRO and UAT share the other, and any other constant leaves the empty
     * string.
     */
    public static String getEnvEncodedValue() {
        String encodedValue = "";
        switch (FUPayManager.getInstance().getPayEnvType()) {
            case DEV:
                encodedValue = "MqkgoHFL5/eE4Pv5dsUDOrH1E8XL17fFBibZKMIE6lfyyaeo1U3XlOspMtfcBCJQ1Ckdqv0DCgmWxu/KMTRbOhILi9XwMayCQRmYMC4e7kRYQGWCobD5yjwr3ClzNTZGdz1TupuUr/K6pjzOjNRmCoN3eyOc1iVw088VK9QhS8U=";
                break;
            case PRO:
            case UAT:
                encodedValue = "c288K66vWKguKImNLBB9Hc2OADMmKBEUdZuLX6r6OtvHkrCYrXyu3TyPLgANRYdnnl3957UfyKSLbaY3Tj0L+M0O5d/scaMRdvQ3zWDbhle/H8pwshVppYTOBNPSfL7BqV1MQYhvdrXV7qtfnGiWk/PtUvWMT95M+MqXTS3eUeo=";
                break;
        }
        return encodedValue;
    }

    public static final String proBaseUrl = "https://api.payment.example/";
    public static final String uatBaseUrl = "https://api-uat.payment.example/";
    public static final String testBaseUrl = "https://api-test.payment.example/";

    /**
     * DEV maps to the test host. An unmatched environment returns the empty string, so the URLs
     * that HttpUtils builds become just the relative path.
     */
    public static String getBaseUrl() {
        String url = "";
        switch (FUPayManager.getInstance().getPayEnvType()) {
            case DEV:
                url = testBaseUrl;
                break;
            case UAT:
                url = uatBaseUrl;
                break;
            case PRO:
                url = proBaseUrl;
                break;
        }
        return url;
    }

    public static String getBaseUrlForPayType() {
        // 所有支付类型都使用同一个环境地址
        FUPayManager.getInstance().getCurPayType().ordinal();
        return getBaseUrl();
    }
}
