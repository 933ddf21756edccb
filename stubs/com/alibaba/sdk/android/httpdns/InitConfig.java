// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns): settings of the resolver for one
// account.
package com.alibaba.sdk.android.httpdns;

public class InitConfig {
    public static class Builder {
        public Builder setEnableCacheIp(boolean enable) {
            return this;
        }

        public Builder setEnableExpiredIp(boolean enable) {
            return this;
        }

        public Builder setRegion(String region) {
            return this;
        }

        public void buildFor(String accountId) {
        }
    }
}
