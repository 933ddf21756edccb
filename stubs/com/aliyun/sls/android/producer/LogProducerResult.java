// Stand-in for Aliyun SLS (com.aliyun.sls.android.producer): the outcome of adding or sending logs.
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_ERROR;

    public static LogProducerResult fromInt(int code) {
        return code == 0 ? LOG_PRODUCER_OK : LOG_PRODUCER_ERROR;
    }

    public boolean isLogProducerResultOk() {
        return this == LOG_PRODUCER_OK;
    }
}
