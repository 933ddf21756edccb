// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns): hands out the resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public final class HttpDns {
    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return new HttpDnsService();
    }
}
