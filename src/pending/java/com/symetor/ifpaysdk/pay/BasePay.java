/*
 * Runs the first step of a payment. startPay prepares the shared helper, validates the activity
 * and merchant string, and cuts a leading URL down to its query; sendRequest then builds a form
 * query and posts it through HttpUtil. parseResponse reads the JSON reply, prefers the app route
 * over the H5 route, and hands the URL to launchApp or launchH5, which subclasses override. Each
 * failure goes through showError, which resets helper state before reporting, and all shared state
 * lives in the helper singleton returned by CcbPayUtil.h().
 */
package com.symetor.ifpaysdk.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.symetor.ifpaysdk.util.CcbPayUtil;
import com.symetor.ifpaysdk.util.HttpUtil;
import com.symetor.ifpaysdk.util.SdkLogUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public abstract class BasePay {
    public Activity activity;
    public String params;

    /**
     * Resets shared helper state first, then passes the status and message to the helper. status
     * is "-1" for local failures, or the server's ERRCODE.
     */
    public void showError(String status, String error) {
        resetState();
        CcbPayUtil util = CcbPayUtil.h();
        util.o(util.a(status, error));
    }

    /**
     * Checks both conditions instead of stopping at the first, so with no activity and empty
     * params showError runs twice and false is returned.
     */
    public final boolean checkParams() {
        boolean flag = true;
        if (this.activity == null) {
            flag = false;
            showError("-1", "请传入当前Activity");
        }
        if (TextUtils.isEmpty(this.params)) {
            flag = false;
            showError("-1", "商户串不能为空");
        }
        return flag;
    }

    public final void parseResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Branches on the helper's check of the response object; when the check fails, the
            // server's ERRCODE and ERRMSG are reported instead.
            if (CcbPayUtil.h().l(jsonObject)) {
                JSONObject appUrlObj = jsonObject.getJSONObject("APPURL");
                boolean isAppEnable = appUrlObj.getBoolean("enable");
                // Both APPURL and H5URL must be present with an enable field even though only one
                // is used; a missing key throws, and the catch below reports a generic failure.
                boolean isH5Enable = jsonObject.getJSONObject("H5URL").getBoolean("enable");
                // The app route wins when both are enabled: with APPURL enable true and H5URL
                // enable true, launchApp gets the CCBMB value.
                if (isAppEnable) {
                    String appUrlMsg = appUrlObj.getString("CCBMB");
                    if (TextUtils.isEmpty(appUrlMsg)) {
                        showError("-1", "支付失败，请重试。");
                    } else {
                        launchApp(appUrlMsg);
                    }
                } else if (isH5Enable) {
                    // The H5 URL is read from the top-level H5PAY field, not from inside H5URL.
                    String h5UrlMsg = jsonObject.getString("H5PAY");
                    if (TextUtils.isEmpty(h5UrlMsg)) {
                        showError("-1", "支付失败，请重试。");
                    } else {
                        launchH5(h5UrlMsg);
                    }
                } else {
                    showError("-1", "暂不支持APP和H5支付方式。");
                }
            } else {
                String errorMess = jsonObject.getString("ERRMSG");
                String errorCode = jsonObject.getString("ERRCODE");
                showError(errorCode, errorMess);
            }
        } catch (Exception e) {
            SdkLogUtil.g("---解析SDKWL1结果异常---", e.getMessage());
            showError("-1", "支付失败，请重试。参考码：SDKWL1");
        }
    }

    /**
     * Empty hooks; subclasses decide how to open each route.
     */
    public void launchApp(String appPayUrl) {
    }

    public void launchH5(String h5PayUrl) {
    }

    /**
     * activity must be non-null; returns true only when the package has a launchable entry.
     */
    public final boolean isPackageInstalled(String packageName) {
        return this.activity.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public void resetState() {
        CcbPayUtil.h().d();
    }

    /**
     * Fixed prefix that starts every request query.
     */
    public String getBaseParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("SERVLET_NAME=").append("B2CMainPlat_00");
        builder.append("&");
        builder.append("CCB_IBSVersion=").append("V6");
        return builder.toString();
    }

    public final void sendRequest() {
        // The value after "epccGwMsg=" in the merchant string is URL-encoded only when non-empty;
        // if encoding fails, the raw value is sent.
        String epccGwMsg = CcbPayUtil.h().i(this.params, "epccGwMsg=");
        if (!TextUtils.isEmpty(epccGwMsg)) {
            try {
                epccGwMsg = URLEncoder.encode(epccGwMsg, "UTF-8");
            } catch (Exception e) {
                SdkLogUtil.g("---URLEncoder Exception---", e.getMessage());
            }
        }
        StringBuilder paramsBuilder = new StringBuilder();
        paramsBuilder.append(getBaseParams());
        paramsBuilder.append("&");
        paramsBuilder.append("TXCODE").append("=").append("SDKWL1");
        paramsBuilder.append("&");
        paramsBuilder.append("payChannel").append("=").append("APP,H5");
        paramsBuilder.append("&");
        // THIRDAPPINFO is copied from params without URL-encoding.
        paramsBuilder.append("THIRDAPPINFO").append("=").append(CcbPayUtil.h().i(this.params, "THIRDAPPINFO="));
        paramsBuilder.append("&");
        paramsBuilder.append("epccGwMsg").append("=").append(epccGwMsg);
        String requestUrl = "https://ibsbjstar.symetor.com.cn/CCBIS/B2CMainPlat_13";
        String params = paramsBuilder.toString();
        SdkLogUtil.g("---SDKWL1请求参数---", requestUrl + "?" + params);
        // A failure and an empty body both end in the same SDKWL1 error; a non-empty body goes to
        // parseResponse.
        HttpUtil.f(requestUrl, params, new HttpUtil.SendCallBack() {

            @Override // com.symetor.ifpaysdk.util.HttpUtil.SendCallBack
            public void a(Exception e) {
                SdkLogUtil.g("---SDKWL1请求异常---", e.getMessage());
                BasePay.this.showError("-1", "支付失败，请重试。参考码：SDKWL1");
            }

            @Override // com.symetor.ifpaysdk.util.HttpUtil.SendCallBack
            public void success(String sdkWl1Result) {
                SdkLogUtil.g("---SDKWL1请求结果---", sdkWl1Result);
                if (TextUtils.isEmpty(sdkWl1Result)) {
                    BasePay.this.showError("-1", "支付失败，请重试。参考码：SDKWL1");
                } else {
                    BasePay.this.parseResponse(sdkWl1Result);
                }
            }
        });
    }

    public void startPay() {
        prepareSdk();
        if (checkParams()) {
            int index = this.params.indexOf("?");
            if (this.params.startsWith("http") && -1 != index) {
                this.params = this.params.substring(index + 1);
            }
            SdkLogUtil.g("---sdk params---", this.params);
            sendRequest();
        }
    }

    /**
     * startPay calls this before checkParams, so it runs even when validation then fails.
     */
    public void prepareSdk() {
        CcbPayUtil.h().s();
    }
}
