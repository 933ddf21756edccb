/*
 * Runs a payment through the DyPay SDK and reports the outcome through the callback stored in the
 * FUPayManager singleton. pay copies order fields from the server response into the SDK's request
 * map. When the SDK returns, its result map is ignored and the order is checked with the server
 * instead. Each report is followed by setFUPayCallBack(null), so a stored callback hears at most
 * one result, and a missing callback just skips the report.
 */
package com.talvatia.pay.pay.payimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvatia.pay.http.model.AllPayRes;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.lib.bank.activity.PayResultActivity;
import com.talvatia.pay.lib.quickpay.manager.PayQueryManager;
import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.utils.ActivityManager;
import com.talvatia.pay.utils.FUPayResultUtil;
import com.ss.android.dypay.api.DyPay;
import com.ss.android.dypay.api.IDyPayResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 抖音支付
 */
public class DouyinPay implements BaseFUPay {

    @Override
    public String bankCode() {
        return "";
    }

    @Override
    public boolean isInstallBankApp(Context context) {
        // Reports true for any context. Whether the pay app can be used is checked later, inside
        // pay.
        return true;
    }

    @Override
    public void pay(final Activity context, FUPayParamModel payParamModel, AllPayRes response, final FUPayCallBack fuPayCallBack) {
        try {
            if (DyPay.isDypayAppUsable(context)) {//判断是否安装抖音APP
                Map<String, String> map = new HashMap<>();
                map.put("appid", response.getOrderJsonKeyValue("appid"));
                map.put("partnerid", response.getOrderJsonKeyValue("partnerid"));
                map.put("prepayid", response.getOrderJsonKeyValue("prepayid"));
                // The SDK key package takes the order's signpackage value, while the other six
                // keys keep their names.
                map.put("package", response.getOrderJsonKeyValue("signpackage"));
                map.put("noncestr", response.getOrderJsonKeyValue("noncestr"));
                map.put("timestamp", response.getOrderJsonKeyValue("timestamp"));
                map.put("sign", response.getOrderJsonKeyValue("sign"));

                DyPay dyPay = new DyPay(context);
                dyPay.pay(map, new IDyPayResultCallback() {
                    @Override
                    public void onResult(Map<String, String> result) {
                        // The SDK's result map is not read; the server query decides success.
                        requestOrderResult(context);
                    }
                },true);

            } else {
                // Failure code 1 covers both an unusable app and an exception in the catch below,
                // with the same message.
                if(FUPayManager.getInstance().getFUPayCallBack()!=null){
                    FUPayManager.getInstance().getFUPayCallBack().payResultCallBack(false,"发生异常或未安装抖音APP","1");
                    FUPayManager.getInstance().setFUPayCallBack(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(FUPayManager.getInstance().getFUPayCallBack()!=null){
                FUPayManager.getInstance().getFUPayCallBack().payResultCallBack(false,"发生异常或未安装抖音APP","1");
                FUPayManager.getInstance().setFUPayCallBack(null);
            }
        }
    }

    /**
     * 交易结果查询，跳转支付结果界面
     *
     * @param context
     */
    private void requestOrderResult(final Activity context) {
        // Progress updates are ignored; only the final onQueryResult is acted on.
        FUPayResultUtil.queryOnceNetResult(context, new PayQueryManager.OnPayQueryListener() {
            @Override
            public void progress(int maxProgress) {

            }

            @Override
            public void onQueryResult(boolean isSuccess, String code, String msg, AllQueryRes allQueryRes) {

                if(isSuccess) {
                    if (FUPayManager.getInstance().getFUPayCallBack() != null) {
                        // Success is reported as code 8000 before ActivityManager.finishFUActivity
                        // is called.
                        FUPayManager.getInstance().getFUPayCallBack().payResultCallBack(true, "", "8000");
                        FUPayManager.getInstance().setFUPayCallBack(null);
                    }
                    ActivityManager.getInstance().finishFUActivity();
                }else {
                    // On failure, if a pay model exists and the result view is enabled,
                    // PayResultActivity is opened with isSuccess, msg, code and allQueryRes, and
                    // no callback fires here. Otherwise code 3 is reported.
                    if (FUPayManager.getInstance().getPayModel() != null &&
                            FUPayManager.getInstance().isShowFUResultView()) {
                        Intent intent = new Intent();
                        intent.setClass(context, PayResultActivity.class)
                                .putExtra("isSuccess", isSuccess)
                                .putExtra("msg", msg)
                                .putExtra("code", code)
                                .putExtra("allQueryRes", allQueryRes);
                        context.startActivity(intent);
                    } else {
                        if (FUPayManager.getInstance().getFUPayCallBack() != null) {
                            FUPayManager.getInstance().getFUPayCallBack().payResultCallBack(false, "", "3");
                            FUPayManager.getInstance().setFUPayCallBack(null);
                        }
                        // finishFUActivity runs on the success path and on this fallback path, but
                        // not when the result screen is opened.
                        ActivityManager.getInstance().finishFUActivity();
                    }
                }
            }
        });

    }
}
