// Stand-in for the FuYou pay SDK (com.talvatia.pay.sdk): the result of one payment.
package com.talvatia.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuccess, String message, String code);
}
