// Stand-in for the FuYou pay SDK (com.talvatia.pay.sdk): the state of the payment in progress.
package com.talvatia.pay.sdk;

public final class FUPayManager {
    private static final FUPayManager instance = new FUPayManager();

    private EnvType payEnvType = EnvType.PRO;
    private FUPayType curPayType;
    private FUPayParamModel payModel;
    private FUPayCallBack fuPayCallBack;

    private FUPayManager() {
    }

    public static FUPayManager getInstance() {
        return instance;
    }

    public EnvType getPayEnvType() {
        return payEnvType;
    }

    void setPayEnvType(EnvType payEnvType) {
        this.payEnvType = payEnvType;
    }

    public FUPayType getCurPayType() {
        return curPayType;
    }

    public FUPayParamModel getPayModel() {
        return payModel;
    }

    public FUPayCallBack getFUPayCallBack() {
        return fuPayCallBack;
    }

    public void setFUPayCallBack(FUPayCallBack fuPayCallBack) {
        this.fuPayCallBack = fuPayCallBack;
    }

    public String getWxAppId() {
        return null;
    }

    public boolean isShowFUResultView() {
        return false;
    }

    void start(FUPayType payType, FUPayParamModel model, FUPayCallBack callBack) {
        curPayType = payType;
        payModel = model;
        fuPayCallBack = callBack;
    }
}
