/*
 * Builds the payment SDK's backend requests, sends them, and hands each reply to an
 * OnDataListener. The requests cover order creation, unified payment, card BIN and binding
 * lookups, SMS code requests, instalment lists and rates, sign checks and payment result queries.
 * All requests except queryWithKeys follow the same path: fill HttpParams content fields from
 * FUPayParamModel plus a quick-pay or instalment model, call realPutRootInfo with the merchant
 * code and order id, then send through HttpUtils.requestWithMacSignAndUrl to
 * LMAppConfig.getBaseUrl(). In each HttpCallback, a successful reply with non-empty decryptedData
 * is turned into that endpoint's response model by fromJson on the shared Gson and stored in
 * httpStatus.data before the listener is called. Several requests also show a blocking dialog
 * through ActivityManager in onLoad and close it when the result arrives.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;

import com.talvatia.pay.LMAppConfig;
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
import com.talvatia.pay.lib.httplibrary.okhttp.HttpCallback;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpManager;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpParams;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpStatus;
import com.talvatia.pay.lib.httplibrary.okhttp.PlatformType;
import com.talvatia.pay.lib.installpay.InstallPayRaramModel;
import com.talvatia.pay.lib.quickpay.QuickPayRaramModel;
import com.talvatia.pay.pay.BaseFUPay;
import com.talvatia.pay.pay.payimpl.InstallPay;
import com.talvatia.pay.pay.payimpl.QuickPay;
import com.talvatia.pay.pay.payimpl.WeiQiFuPay;
import com.talvatia.pay.pay.payimpl.WxPay;
import com.talvatia.pay.pay.payimpl.abc.AbcBank;
import com.talvatia.pay.pay.payimpl.boc.BocBank;
import com.talvatia.pay.pay.payimpl.ccb.CcbBank;
import com.talvatia.pay.pay.payimpl.cmb.CmbBank;
import com.talvatia.pay.pay.payimpl.icbc.IcbcBank;
import com.talvatia.pay.sdk.FUPayManager;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.utils.ActivityManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: each method builds its own HttpParams and its own anonymous
 * HttpCallback, so requests running at the same time share only the Gson field. Callers reach the
 * shared object through getInstance.
 */
public class DataManager implements DataInterface
{
    public static final String TAG = "DataManager";
    /**
     * Stays null until the first getInstance call creates the shared object.
     */
    public static DataManager  instance;
    /**
     * One Gson object, reused by fromJson for every response type parsed here.
     */
    public Gson gson = new Gson();

    /**
     * Static bridge that the anonymous callbacks call with DataManager.this. It takes a raw Class
     * and returns Object, so payOrder casts the result and the other callbacks store it as is in
     * httpStatus.data. It returns null whenever fromJson fails.
     */
    public static Object parseJson(DataManager manager, String jsonStr, Class className)
    {
        return manager.fromJson(jsonStr, className);
    }

    /**
     * Synchronized so that two threads calling at first use cannot both see null and each create
     * an object; later calls just return the stored one.
     */
    public static synchronized DataManager getInstance()
    {
        if (instance == null)
        {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * 请求统一下单
     */
    @Override
    public void payOrder(final boolean hasVersion, BaseFUPay baseFUPay, FUPayParamModel paramModel,
                         QuickPayRaramModel quickPayRaramModel, InstallPayRaramModel installPayRaramModel, OnDataListener<AllPayRes> onDataListener)
    {
        // With either argument null, the method returns before any request is built, and the
        // listener is never called.
        if (baseFUPay == null || paramModel == null)
        {
            return;
        }

        HttpUri httpUri = HttpUri.ALL_PAY;

        // hasVersion true sends ver "2.0.0" and false sends "1.0.0". order_pay_type is whatever
        // bankCode() returns for the chosen payment implementation.
        HttpParams httpParams = HttpUtils.emptyParams();
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("sub_mchnt_cd", paramModel.subMchntCd)
                .putContent("order_pay_type", baseFUPay.bankCode()).putContent("ver", hasVersion ? "2.0.0" : "1.0.0");

        JSONObject jsonOrder = null;
        try
        {
            // order_json carries extras specific to the payment method. The instanceof chain is
            // checked from the top and the first match wins. An implementation that matches none
            // of the branches sends an empty object, "{}".
            jsonOrder = new JSONObject();
            if (baseFUPay instanceof QuickPay)
            {
                // When quickPayRaramModel is null, order_json stays "{}" even for quick pay. The
                // SMS code is read from verCd and sent under sms_code.
                if (quickPayRaramModel != null)
                {
                    jsonOrder.put("card_no", quickPayRaramModel.cardNo);
                    jsonOrder.put("mobile", quickPayRaramModel.mobile);
                    jsonOrder.put("sms_code", quickPayRaramModel.verCd);
                }
            }
            else if (baseFUPay instanceof InstallPay)
            {
                // Same fields as the quick-pay branch, read from the instalment model. A null
                // instalment model leaves order_json empty.
                if (installPayRaramModel != null)
                {
                    jsonOrder.put("card_no", installPayRaramModel.cardNo);
                    jsonOrder.put("mobile", installPayRaramModel.mobile);
                    jsonOrder.put("sms_code", installPayRaramModel.verCd);
                }
            }
            else if (baseFUPay instanceof AbcBank || baseFUPay instanceof CcbBank || baseFUPay instanceof BocBank
                    || baseFUPay instanceof CmbBank || baseFUPay instanceof IcbcBank)
            {
                // The five bank-app implementations share this branch and send only the merchant's
                // appScheme.
                jsonOrder.put("app_scheme", paramModel.appScheme);
            }
            else if (baseFUPay instanceof WxPay)
            {
                // appid is added only when FUPayManager holds a non-empty WeChat app id. Otherwise
                // order_json is "{}".
                if (!TextUtils.isEmpty(FUPayManager.getInstance().getWxAppId()))
                {
                    jsonOrder.put("appid", FUPayManager.getInstance().getWxAppId());
                }
            }
            else if (baseFUPay instanceof WeiQiFuPay)
            {
                jsonOrder.put("wqf_scheme", "weqifupay://" + paramModel.mchntCd + "/01");
            }

        }
        catch (JSONException e)
        {
            // The exception is only logged. jsonOrder was already created, so any fields added
            // before the failure are still sent.
            e.printStackTrace();
        }
        // The whole JSON object goes in as one string field, not as separate params.
        httpParams.putContent("order_json", jsonOrder.toString());

        // Called after all content fields are added, the same order used by the other signed
        // requests. queryOrder uses a different overload.
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);

        // The request goes to the base URL through HttpUtils, which handles MAC signing. The reply
        // arrives later in onResult.
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                // Shows the blocking dialog while the unified order is in flight. onResult closes
                // it.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                // The dialog is closed before any parsing, so it closes on both success and
                // failure and before the listener runs.
                ActivityManager.getInstance().dismissDialog();
                // Unlike the other requests here, payOrder always hands the listener a non-null
                // AllPayRes. It starts with an empty one and swaps in the parsed one only when the
                // call succeeded with a non-empty body. If fromJson returns null, for example on
                // malformed JSON, it falls back to an empty one again.
                AllPayRes data = new AllPayRes();
                if (httpStatus.success && !TextUtils.isEmpty(httpStatus.decryptedData))
                {
                    data = (AllPayRes) parseJson(DataManager.this, httpStatus.decryptedData, AllPayRes.class);
                }
                if (data == null)
                {
                    data = new AllPayRes();
                }
                // Copies the transport-level result code and message into the response, replacing
                // any resp_code and resp_desc parsed from the body. A failed call therefore gives
                // an empty AllPayRes whose resp_code and resp_desc match httpStatus.
                data.resp_code = httpStatus.resultCode;
                data.resp_desc = httpStatus.message;
                httpStatus.data = data;
                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取分期列表
     *
     * @param instalPayRaramModel
     * @param onDataListener
     */
    @Override
    public void queryInstallList(final InstallPayRaramModel instalPayRaramModel, OnDataListener<AllInstalListRes> onDataListener)
    {

        // instalPayRaramModel itself must be non-null. It is read before the only null check, and
        // that check covers only its fuPayParamModel.
        FUPayParamModel paramModel = instalPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }

        HttpUri httpUri = HttpUri.ALL_INSTAL_LIST;
        HttpParams httpParams = HttpUtils.emptyParams();

        // Sends only the order identity, with ver fixed at 1.0.0.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("ver", "1.0.0");
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                // On failure, or on success with an empty body, httpStatus.data is left as the
                // HTTP layer set it. The listener must check success before reading data.
                if (httpStatus.success && !TextUtils.isEmpty(httpStatus.decryptedData))
                {
                    httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllInstalListRes.class);
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 快捷支付发送短信验证码
     *
     * @param quickPayRaramModel
     * @param onDataListener
     */
    @Override
    public void quickPayOrder(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> onDataListener)
    {
        // Delegates to requestQuickSms with hasVersion false, giving ver 1.0.0, and with
        // addCredit_cvndate true, so credit_cvndate is included.
        requestQuickSms(false, true, quickPayRaramModel, onDataListener);
    }

    @Override
    public void queryQuickBin(boolean hasVersion, QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickBinRes> onDataListener)
    {
        // quickPayRaramModel must be non-null. Only its fuPayParamModel is null-checked.
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        HttpUri httpUri = HttpUri.ALL_QUICK_BIN;
        HttpParams httpParams = HttpUtils.emptyParams();

        // card_no is the card whose BIN is looked up. ver is 2.0.0 when hasVersion is true,
        // otherwise 1.0.0.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("card_no", quickPayRaramModel.cardNo).putContent("ver", hasVersion ? "2.0.0" : "1.0.0");
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                // A success with an empty body explicitly sets data to null, so the listener sees
                // null rather than whatever the HTTP layer left there. On failure, data is not
                // touched.
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickBinRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 分期支付短信验证码
     *
     * @param instalPayRaramModel
     * @param onDataListener
     */
    @Override
    public void queryInstallSms(InstallPayRaramModel instalPayRaramModel, OnDataListener<AllInstalSmsRes> onDataListener)
    {
        // Sends the instalment SMS request with ver 1.0.0 through requestInstalSms.
        requestInstalSms(false, instalPayRaramModel, onDataListener);
    }


    @Override
    public void queryWithKeys(String url, String json, final OnDataListener onDataListener)
    {
        // An empty or null URL returns without calling the listener.
        if (TextUtils.isEmpty(url))
        {
            return;
        }
        HttpParams httpParams = HttpUtils.emptyParams();
        // Concatenating with "" turns a null json into the text "null" instead of a missing value.
        httpParams.put("epccGwMsg", "" + json);
        httpParams.tag = "cmbWebUrl";
        // This request does not use the signed HttpUtils path. It posts straight through
        // HttpManager with signing turned off, tag "cmbWebUrl" and platform WEB_CMB. The reply is
        // passed on as is, and no model is parsed into data.
        httpParams.enableSign = false;
        httpParams.platformType = PlatformType.WEB_CMB;
        HttpManager.getInstance().post(url, httpParams, new HttpCallback()
        {
            @Override
            public void onResult(HttpStatus httpStatus)
            {
                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 快捷支付验证
     *
     * @param quickPayRaramModel
     * @param onDataListener
     */
    @Override
    public void quickPayVerify(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> onDataListener)
    {
        // quickPayRaramModel must be non-null. Only fuPayParamModel is checked.
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_ORDER;
        HttpParams httpParams = HttpUtils.emptyParams();
        // cert_type is fixed at "0". Card, mobile, name and ID number come from the quick-pay
        // model. ver is fixed at 1.0.0.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("card_no", quickPayRaramModel.cardNo)
                .putContent("mobile_no", quickPayRaramModel.mobile).putContent("user_name", quickPayRaramModel.name)
                .putContent("cert_type", "0").putContent("cert_no", quickPayRaramModel.idNo)
                .putContent("credit_cvndate", LMAppConfig.getEnvPublicKey()).putContent("ver", "1.0.0");

        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);

        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                // Blocks the UI with a dialog until onResult closes it.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                ActivityManager.getInstance().dismissDialog();
                // Same reply handling as queryQuickBin: success with an empty body gives null
                // data, and failure leaves data as it was.
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickOrderRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }
                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 查询快捷支付限额列表
     */
    @Override
    public void queryQuickLimit(QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickLimitRes> onDataListener)
    {
        // quickPayRaramModel must be non-null. Apart from fuPayParamModel, this request reads
        // nothing else from it.
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        HttpUri httpUri = HttpUri.ALL_QUICK_LIMIT;
        HttpParams httpParams = HttpUtils.emptyParams();
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("ins_cd", "").putContent("ver", "1.0.0")
                .putContent("mchnt_cd", paramModel.mchntCd);

        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);

        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                // Shows the dialog while the limit list loads. It is closed first thing in
                // onResult.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        // Parsed into AllQuickLimitRes only when the call succeeded and the body
                        // is non-empty. A success with an empty body sets data to null.
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickLimitRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取分期费率
     * @param instalPayRaramModel
     * @param onDataListener
     */
    @Override
    public void queryInstallRate(InstallPayRaramModel instalPayRaramModel, OnDataListener<AllInstalRateRes> onDataListener)
    {
        // instalPayRaramModel must be non-null. Only fuPayParamModel is checked.
        FUPayParamModel paramModel = instalPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        HttpUri httpUri = HttpUri.ALL_INSTAL_RATE;
        HttpParams httpParams = HttpUtils.emptyParams();
        // Rates are requested for the bank_cd held in the instalment model, with ver fixed at
        // 1.0.0.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("bank_cd", instalPayRaramModel.bank_cd).putContent("ver", "1.0.0");
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }
            @Override
            public void onResult(HttpStatus httpStatus)
            {
                // No dialog here. Only a successful, non-empty reply replaces data, so a failure
                // leaves data as it was.
                if (httpStatus.success && !TextUtils.isEmpty(httpStatus.decryptedData))
                {
                    httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllInstalRateRes.class);
                }
                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 创建订单
     *
     * @param paramModel
     * @param onDataListener
     */
    @Override
    public void queryOrder(boolean hasVersion, final FUPayParamModel paramModel, OnDataListener<AllOrderRes> onDataListener)
    {
        // paramModel must be non-null. Unlike most requests here, this method has no null check
        // before reading it.
        HttpUri httpUri = HttpUri.ALL_ORDER;
        HttpParams httpParams = HttpUtils.emptyParams();

        // Calling equals on the literal means a null app_id does not throw. app_id is left out
        // only for the exact value "ALL_PACKAGE"; any other value, null included, is passed to
        // putContent.
        if (!"ALL_PACKAGE".equals(paramModel.app_id))
        {
            httpParams.putContent("app_id", paramModel.app_id);
        }

        // client_type, trx_trm_tp and the empty terminal fields are fixed values. ver is 2.0.0
        // when hasVersion is true and 1.0.0 otherwise. user_id is added last.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_amt", paramModel.orderAmt).putContent("order_id", paramModel.orderId)
                .putContent("page_notify_url", paramModel.pageNotifyUrl).putContent("back_notify_url", paramModel.backNotifyUrl)
                .putContent("goods_name", paramModel.goodsName).putContent("goods_detail", paramModel.goodsDetail)
                .putContent("fee_type", paramModel.feeType).putContent("order_tm_start", paramModel.orderTmStart)
                .putContent("order_tm_end", paramModel.orderTmEnd).putContent("sub_mchnt_cd", paramModel.subMchntCd).putContent("client_type", "2")//客户端类型
                .putContent("trx_trm_tp", "02")//交易终端类型
                .putContent("trx_trm_no", "")//交易终端编号
                .putContent("trx_devc_inf", "")//交易设备配置
                .putContent("ver", hasVersion ? "2.0.0" : "1.0.0").putContent("user_id", paramModel.userId);
        // Uses the realPutRootInfo overload that also receives the whole paramModel, while the
        // other requests pass only the merchant code and order id.
        httpParams.realPutRootInfo(paramModel, paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                // Shows the dialog while the order is being created. onResult closes it.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                ActivityManager.getInstance().dismissDialog();
                // On success, a non-empty body is parsed into AllOrderRes and an empty one gives
                // null data. Failure leaves data as it was.
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllOrderRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询快捷支付绑定
     *  @param quickPayRaramModel
     * @param onDataListener
     */
    @Override
    public void queryQuickBind(boolean hasVersion, QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickBindRes> onDataListener)
    {
        // quickPayRaramModel must be non-null. Only fuPayParamModel is checked.
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }

        HttpUri httpUri = HttpUri.ALL_QUICK_BIND;
        HttpParams httpParams = HttpUtils.emptyParams();

        // Same fields as queryQuickBin, but sent to the ALL_QUICK_BIND endpoint and parsed into
        // AllQuickBindRes.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("card_no", quickPayRaramModel.cardNo).putContent("ver", hasVersion ? "2.0.0" : "1.0.0");
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                // Success with an empty body clears data to null. Failure leaves it as it was.
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickBindRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    @Override
    public void queryPayResult(final FUPayParamModel paramModel, final OnDataListener<AllQueryRes> resultQueryListener)
    {
        // There is no null check here. paramModel must be non-null, and FUPayManager must have a
        // current pay type, because getCurPayType().code is read below.
        HttpUri httpUri = HttpUri.ALL_QUERY;

        HttpParams httpParams = HttpUtils.emptyParams();
        // order_pay_type comes from the pay type currently held by FUPayManager, not from a
        // parameter. A query made after switching pay type therefore carries the new type's code.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("order_pay_type", FUPayManager.getInstance().getCurPayType().code)
                .putContent("ver", "1.0.0");

        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);

        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                // No dialog, which suits repeated polling. Data is replaced only on a successful,
                // non-empty reply.
                if (httpStatus.success && !TextUtils.isEmpty(httpStatus.decryptedData))
                {
                    httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQueryRes.class);
                }
                if (resultQueryListener != null)
                {
                    resultQueryListener.callBack(httpStatus);
                }
            }
        });
    }

    //发送分期支付验证码
    public void requestInstalSms(boolean hasVersion, InstallPayRaramModel instalPayRaramModel, OnDataListener<AllInstalSmsRes> onDataListener)
    {
        // instalPayRaramModel must be non-null and must have rateListBean set, because instal_num
        // is read from it while the fields are built.
        FUPayParamModel paramModel = instalPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_INSTAL_SMS;
        HttpParams httpParams = HttpUtils.emptyParams();
        // Identity fields plus the chosen instalment count. cert_type is fixed at "0". ver is
        // 2.0.0 when hasVersion is true, otherwise 1.0.0.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate).putContent("order_id", paramModel.orderId)
                .putContent("card_no", instalPayRaramModel.cardNo).putContent("instal_num", instalPayRaramModel.rateListBean.instal_num)
                .putContent("user_name", instalPayRaramModel.name).putContent("cert_type", "0")
                .putContent("cert_no", instalPayRaramModel.idNo).putContent("mobile_no", instalPayRaramModel.mobile).putContent("ver", hasVersion ? "2.0.0" : "1.0.0");
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                // Data is replaced only when the call succeeded and the body is non-empty.
                // Otherwise it is left as it was.
                if (httpStatus.success && !TextUtils.isEmpty(httpStatus.decryptedData))
                {
                    httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllInstalSmsRes.class);
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    //查询分期支付绑卡
    public void queryInstalBind(boolean hasVersion, InstallPayRaramModel instalPayRaramModel, OnDataListener<AllQuickBindRes> onDataListener)
    {
        // instalPayRaramModel must be non-null. Only fuPayParamModel is checked.
        FUPayParamModel paramModel = instalPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        HttpUri httpUri = HttpUri.QUERY_INSTALL_BIND;
        HttpParams httpParams = HttpUtils.emptyParams();
        // Sends the instalment card number to the QUERY_INSTALL_BIND endpoint. The reply is parsed
        // into AllQuickBindRes, the same model used by queryQuickBind.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate).putContent("order_id", paramModel.orderId)
                .putContent("card_no", instalPayRaramModel.cardNo).putContent("ver", hasVersion ? "2.0.0" : "1.0.0");
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickBindRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    //查询多卡列表分期
    public void queryMoreInstalCardList(InstallPayRaramModel instalPayRaramModel, OnDataListener<AllInstalListRes> onDataListener)
    {
        // instalPayRaramModel must be non-null. Only fuPayParamModel is checked.
        FUPayParamModel fuPayParamModel = instalPayRaramModel.fuPayParamModel;
        if (fuPayParamModel == null)
        {
            return;
        }
        HttpUri httpUri = HttpUri.QUERY_MOREINSTALL_CARD_LIST;
        HttpParams httpParams = HttpUtils.emptyParams();
        // ver is fixed at 2.0.0. Only the order identity is sent.
        httpParams.putContent("mchnt_cd", fuPayParamModel.mchntCd).putContent("order_date", fuPayParamModel.orderDate)
                .putContent("order_id", fuPayParamModel.orderId).putContent("ver", "2.0.0");
        httpParams.realPutRootInfo(fuPayParamModel.mchntCd, fuPayParamModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                if (httpStatus.success && !TextUtils.isEmpty(httpStatus.decryptedData))
                {
                    // The reply uses the same AllInstalListRes model as queryInstallList. Data is
                    // set only on a successful, non-empty reply.
                    httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllInstalListRes.class);
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Same endpoint, fields and response model as queryQuickBin, with the card number taken from
     * the instalment model. The same preconditions apply: a non-null model and a non-null
     * fuPayParamModel.
     */
    public void queryInstalQuickBin(boolean hasVersion, InstallPayRaramModel instalPayRaramModel, OnDataListener<AllQuickBinRes> onDataListener)
    {
        FUPayParamModel paramModel = instalPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        HttpUri httpUri = HttpUri.ALL_QUICK_BIN;
        HttpParams httpParams = HttpUtils.emptyParams();

        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("card_no", instalPayRaramModel.cardNo).putContent("ver", hasVersion ? "2.0.0" : "1.0.0");
        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickBinRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 查询签约接口
     *
     * @param quickPayRaramModel
     * @param onDataListener
     */
    public void querySign(final QuickPayRaramModel quickPayRaramModel, final OnDataListener<AllQuickOrderRes> onDataListener)
    {

        // quickPayRaramModel must be non-null. Only fuPayParamModel is checked.
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;

        if (paramModel == null)
        {
            return;
        }
        final HttpUri httpUri = HttpUri.QUERY_SIGN;
        HttpParams httpParams = HttpUtils.emptyParams();
        // ver is fixed at 2.0.0. Unlike quickPayVerify, no credit_cvndate is sent.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate)
                .putContent("order_id", paramModel.orderId).putContent("card_no", quickPayRaramModel.cardNo)
                .putContent("mobile_no", quickPayRaramModel.mobile).putContent("user_name", quickPayRaramModel.name)
                .putContent("cert_type", "0").putContent("cert_no", quickPayRaramModel.idNo).putContent("ver", "2.0.0");

        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);

        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                // Shows the dialog while the sign check runs. onResult closes it before parsing.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickOrderRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }
                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    //发送快捷支付验证码
    public void requestQuickSms(boolean hasVersion, boolean addCredit_cvndate, QuickPayRaramModel quickPayRaramModel, OnDataListener<AllQuickOrderRes> onDataListener)
    {
        // quickPayRaramModel must be non-null. Only fuPayParamModel is checked.
        FUPayParamModel paramModel = quickPayRaramModel.fuPayParamModel;
        if (paramModel == null)
        {
            return;
        }
        final HttpUri httpUri = HttpUri.ALL_QUICK_SMS;
        HttpParams httpParams = HttpUtils.emptyParams();
        // credit_cvndate is added only when the flag is set, before the other fields.
        // quickPayOrder passes true.
        if (addCredit_cvndate)
        {
            httpParams.putContent("credit_cvndate", LMAppConfig.getEnvPublicKey());
        }
        // cert_type is fixed at "0". ver is 2.0.0 when hasVersion is true and 1.0.0 when it is
        // false, as in quickPayOrder.
        httpParams.putContent("mchnt_cd", paramModel.mchntCd).putContent("order_date", paramModel.orderDate).putContent("order_id", paramModel.orderId)
                .putContent("card_no", quickPayRaramModel.cardNo).putContent("mobile_no", quickPayRaramModel.mobile).putContent("user_name", quickPayRaramModel.name)
                .putContent("cert_type", "0").putContent("cert_no", quickPayRaramModel.idNo).putContent("ver", hasVersion ? "2.0.0" : "1.0.0");

        httpParams.realPutRootInfo(paramModel.mchntCd, paramModel.orderId);

        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success)
                {
                    // A non-empty success body is parsed into AllQuickOrderRes. An empty one gives
                    // null data.
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllQuickOrderRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 多卡快捷查询卡列表
     * @param mchnt_cd
     * @param order_date
     * @param order_id
     * @param onDataListener
     */
    public void queryMoreCardList(String mchnt_cd,
                                  String order_date,
                                  String order_id,
                                  OnDataListener<AllOrderRes> onDataListener)
    {
        // There is no model to check. The three strings go straight into the request, with ver
        // fixed at 2.0.0.
        HttpUri httpUri = HttpUri.QUERY_MORE_CARD_LIST;
        HttpParams httpParams = HttpUtils.emptyParams();

        httpParams.putContent("mchnt_cd", mchnt_cd).putContent("order_date", order_date)
                .putContent("order_id", order_id).putContent("ver", "2.0.0");

        httpParams.realPutRootInfo(mchnt_cd, order_id);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        // The card list reply is parsed into AllOrderRes. Success with an empty
                        // body gives null data.
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllOrderRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询用户快捷支付绑定列表
     * @param mchnt_cd
     * @param order_date
     * @param order_id
     * @param onDataListener
     */
    public void queryUserCardList(String mchnt_cd,
                                  String order_date,
                                  String order_id,
                                  OnDataListener<AllOrderRes> onDataListener)
    {
        // Same fields and reply handling as queryMoreCardList, sent to QUERY_USER_CARD_LIST.
        HttpUri httpUri = HttpUri.QUERY_USER_CARD_LIST;
        HttpParams httpParams = HttpUtils.emptyParams();

        httpParams.putContent("mchnt_cd", mchnt_cd).putContent("order_date", order_date)
                .putContent("order_id", order_id).putContent("ver", "2.0.0");

        httpParams.realPutRootInfo(mchnt_cd, order_id);
        HttpUtils.requestWithMacSignAndUrl(LMAppConfig.getBaseUrl(), httpUri, httpParams, new HttpCallback()
        {
            @Override
            public void onLoad()
            {
                super.onLoad();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResult(HttpStatus httpStatus)
            {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success)
                {
                    if (!TextUtils.isEmpty(httpStatus.decryptedData))
                    {
                        // On success, a non-empty body is parsed into AllOrderRes and an empty one
                        // gives null data. Failure leaves data as it was.
                        httpStatus.data = parseJson(DataManager.this, httpStatus.decryptedData, AllOrderRes.class);
                    } else
                    {
                        httpStatus.data = null;
                    }
                }

                if (onDataListener != null)
                {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * Returns null instead of throwing. Any parse exception is only printed, and Gson itself
     * returns null for null or empty input. Callers treat null as "no data": payOrder swaps in an
     * empty AllPayRes, and the other callbacks store the null in httpStatus.data.
     */
    public final <T> T fromJson(String jsonStr, Class<T> className)
    {
        T t = null;
        try
        {
            t = gson.fromJson(jsonStr, className);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return t;
    }

}
