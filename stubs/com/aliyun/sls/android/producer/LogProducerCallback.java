// Stand-in for Aliyun SLS (com.aliyun.sls.android.producer): reports each send to the log service.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
