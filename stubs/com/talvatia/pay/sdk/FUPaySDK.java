// Stand-in for the FuYou pay SDK (com.talvatia.pay.sdk): starts a payment. There is no pay service
// here, so every payment ends unpaid, as cancelled by the user.
package com.talvatia.pay.sdk;

import android.app.Activity;

public final class FUPaySDK {
    private FUPaySDK() {
    }

    public static void setPayEnvType(EnvType envType) {
        FUPayManager.getInstance().setPayEnvType(envType);
    }

    public static void startPayType(Activity activity, FUPayType payType, FUPayParamModel model, FUPayCallBack callBack) {
        FUPayManager manager = FUPayManager.getInstance();
        manager.start(payType, model, callBack);
        manager.setFUPayCallBack(null);
        callBack.payResultCallBack(false, "用户取消支付", "");
    }
}
