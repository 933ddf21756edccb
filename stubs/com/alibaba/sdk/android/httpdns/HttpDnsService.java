// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns): the resolver. The HTTPDNS service
// cannot be reached here, so no host resolves through it and callers keep the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.Map;

public class HttpDnsService {
    public HTTPDNSResult getIpsByHostAsync(String host, Map<String, String> params, String cacheKey) {
        return new HTTPDNSResult(new String[0]);
    }
}
