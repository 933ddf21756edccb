/*
 * Declares the data operations of the payment flow: installment queries, quick-pay card queries,
 * order and result lookups, payment, quick-pay ordering and SMS verification, and a keyed generic
 * query. Every method returns nothing and hands its typed response to an OnDataListener, so each
 * implementation decides threading and error delivery.
 */
package com.talvatia.pay.http;

import com.talvatia.pay.http.model.AllInstalListRes;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.http.model.AllInstalSmsRes;
import com.talvatia.pay.http.model.AllOrderRes;
import com.talvatia.pay.http.model.AllPayRes;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.http.model.AllQuickBinRes;
import com.talvatia.pay.http.model.AllQuickBindRes;
import com.talvatia.pay.http.model.AllQuickLimitRes;
import com.talvatia.pay.http.model.AllQuickOrderRes;
import com.talvatia.pay.lib.installpay.InstallPayRaramModel;
import com.talvatia.pay.lib.quickpay.QuickPayRaramModel;
import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.sdk.FUPayParamModel;

public interface DataInterface {
    /**
     * Installment calls take an InstallPayRaramModel, quick-pay calls take a QuickPayRaramModel,
     * and the order-level calls take an FUPayParamModel.
     */
    void queryInstallList(InstallPayRaramModel paramModel, OnDataListener<AllInstalListRes> listener);
    //查询分期信息
    void queryInstallRate(InstallPayRaramModel paramModel, OnDataListener<AllInstalRateRes> listener);
    //查询短信验证码
    void queryInstallSms(InstallPayRaramModel paramModel, OnDataListener<AllInstalSmsRes> listener);

    //查询银行卡限额
    void queryQuickLimit(QuickPayRaramModel paramModel, OnDataListener<AllQuickLimitRes> listener);
    //查询银行卡bin信息
    void queryQuickBin(boolean isBankCard, QuickPayRaramModel paramModel, OnDataListener<AllQuickBinRes> listener);

    //查询快捷绑卡列表
    void queryQuickBind(boolean isBankCard, QuickPayRaramModel paramModel, OnDataListener<AllQuickBindRes> listener);
    //查询订单
    void queryOrder(boolean isBagPay, FUPayParamModel paramModel, OnDataListener<AllOrderRes> listener);

    //查询交易结果
    void queryPayResult(FUPayParamModel paramModel, OnDataListener<AllQueryRes> listener);

    /**
     * The only method that receives the quick-pay and installment models together, along with a
     * BaseFUPay and the isInstall flag.
     */
    void payOrder(boolean isInstall, BaseFUPay baseFUPay, FUPayParamModel paramModel, QuickPayRaramModel quickPayRaramModel, InstallPayRaramModel installPayRaramModel, OnDataListener<AllPayRes> listener);

    //快捷支付
    void quickPayOrder(QuickPayRaramModel paramModel, OnDataListener<AllQuickOrderRes> listener);
    //快捷支付短信验证
    void quickPayVerify(QuickPayRaramModel paramModel, OnDataListener<AllQuickOrderRes> listener);

    /**
     * The listener is a raw OnDataListener, so the compiler does not check the response type it
     * receives.
     */
    void queryWithKeys(String path, String keyEncryContent, OnDataListener listener);
}
