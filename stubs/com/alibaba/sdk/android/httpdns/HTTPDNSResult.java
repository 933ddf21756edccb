// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns): the addresses found for a host.
package com.alibaba.sdk.android.httpdns;

public class HTTPDNSResult {
    public final String[] ips;

    public HTTPDNSResult(String[] ips) {
        this.ips = ips;
    }
}
