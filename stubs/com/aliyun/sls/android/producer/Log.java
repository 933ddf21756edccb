// Stand-in for Aliyun SLS (com.aliyun.sls.android.producer): one log entry. Logs are dropped, so its
// content is not kept.
package com.aliyun.sls.android.producer;

public class Log {
    public void putContent(String key, String value) {
    }
}
