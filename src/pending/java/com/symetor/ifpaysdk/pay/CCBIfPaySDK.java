/*
 * Concrete payment entry point. Builder collects the merchant string, activity and optional result
 * listener, and build creates the instance; the constructor copies these fields and also stores
 * the activity and listener in the shared helper. launchApp opens the app-route URL with a VIEW
 * intent only if some activity resolves it, and reports an error otherwise; launchH5 only resets
 * shared state. Callers then run startPay from BasePay.
 */
package com.symetor.ifpaysdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.symetor.ifpaysdk.message.PayResultListener;
import com.symetor.ifpaysdk.util.CcbPayUtil;
import com.symetor.ifpaysdk.util.SdkLogUtil;

import java.util.List;

public class CCBIfPaySDK extends BasePay {

    public CCBIfPaySDK(Builder builder) {
        this.params = Builder.getParams(builder);
        this.activity = Builder.getActivity(builder);
        // Stored in the helper singleton under fixed keys; building another instance replaces both
        // entries.
        CcbPayUtil.h().q("activity", Builder.getActivity(builder));
        CcbPayUtil.h().q("listener", Builder.getListener(builder));
    }

    @Override // com.symetor.ifpaysdk.pay.BasePay
    public void launchApp(String appPayUrl) {
        try {
            Uri uri = Uri.parse(appPayUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(268435456);
            intent.addCategory("android.intent.category.DEFAULT");
            // Lists the activities that match the VIEW intent for this URI; an empty list means
            // nothing installed can open it.
            List<ResolveInfo> resolveInfos = this.activity.getPackageManager().queryIntentActivities(intent, 0);
            SdkLogUtil.g("---jumpAppPay 是否安装了建行APP---", (!resolveInfos.isEmpty()) + "");
            if (!resolveInfos.isEmpty()) {
                // Shared state is reset before handing off to the other app, as the error paths
                // also do.
                resetState();
                this.activity.startActivity(intent);
                return;
            }
            showError("-1", "请确认是否安装了建行手机银行APP。");
        } catch (Exception e) {
            SdkLogUtil.g("---跳转手机银行APP有误---", e.getMessage());
            // Covers failures from URI parsing, intent resolution and startActivity alike.
            showError("-1", "支付失败，请重试。");
        }
    }

    @Override // com.symetor.ifpaysdk.pay.BasePay
    public void launchH5(String h5PayUrl) {
        try {
            // The H5 route only resets shared state here; this method opens no page.
            resetState();
        } catch (Exception e) {
            SdkLogUtil.g("---请按文档注册RailwayH5PayActivity---", e.getMessage());
        }
    }

    public static class Builder {
        public String params;
        public Activity activity;
        /**
         * Stays null unless setListener is called, and a null listener is stored in the helper as
         * is.
         */
        public PayResultListener listener = null;

        public static String getParams(Builder builder) {
            return builder.params;
        }

        public static Activity getActivity(Builder builder) {
            return builder.activity;
        }

        public static PayResultListener getListener(Builder builder) {
            return builder.listener;
        }

        /**
         * Does no validation; a missing activity or params is reported by checkParams when
         * startPay runs.
         */
        public BasePay build() {
            return new CCBIfPaySDK(this);
        }

        /**
         * Each setter returns the builder so calls can be chained.
         */
        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(PayResultListener payResultListener) {
            this.listener = payResultListener;
            return this;
        }

        public Builder setParams(String str) {
            this.params = str;
            return this;
        }
    }
}
