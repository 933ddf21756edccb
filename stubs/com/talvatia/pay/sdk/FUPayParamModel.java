// Stand-in for the FuYou pay SDK (com.talvatia.pay.sdk): the order to pay.
package com.talvatia.pay.sdk;

public class FUPayParamModel {
    public String mchntCd;
    public String subMchntCd;
    public String orderDate;
    public long orderAmt;
    public String orderId;
    public String backNotifyUrl;
    public String pageNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String orderTmStart;
    public String orderTmEnd;
    public String userId;
    public String appScheme;
    public String order_token;
    public String app_id;
    public String feeType;
}
