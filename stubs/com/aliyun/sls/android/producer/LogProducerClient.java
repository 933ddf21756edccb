// Stand-in for Aliyun SLS (com.aliyun.sls.android.producer): the log uploader. There is no log
// service here: logs are accepted and dropped.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
    }

    public LogProducerResult addLog(Log log, int flush) {
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
