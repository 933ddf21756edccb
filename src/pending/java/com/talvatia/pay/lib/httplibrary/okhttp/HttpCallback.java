/*
 * Base for HTTP response handlers: subclasses must implement onResult, while onLoad and
 * onParseRspData only write debug log lines unless overridden.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

import com.talvatia.pay.utils.LogUtils;

public abstract class HttpCallback {

    public void onLoad() {
        LogUtils.d("HttpCallback load...");
    }

    public abstract void onResult(HttpStatus rspData);

    public void onParseRspData(HttpStatus rspData) {
        LogUtils.d("HttpCallback onParseRspData...");
    }

    public static final String TAG = "HttpCallback";
}
