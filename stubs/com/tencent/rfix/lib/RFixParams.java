// Stand-in for RFix (com.tencent.rfix): who asks the hotfix service for patches.
package com.tencent.rfix.lib;

public class RFixParams {
    public RFixParams(String appId, String appKey) {
    }

    public RFixParams setDeviceManufacturer(String manufacturer) {
        return this;
    }

    public RFixParams setDeviceModel(String model) {
        return this;
    }

    public RFixParams setUserId(String userId) {
        return this;
    }

    public RFixParams setCustomProperty(String key, String value) {
        return this;
    }
}
