// Stand-in for RFix (com.tencent.rfix): the hotfix SDK's state. No patch is ever loaded.
package com.tencent.rfix.lib;

import com.tencent.rfix.loader.entity.RFixLoadResult;

public final class RFix {
    private static final RFix instance = new RFix();

    private final RFixLoadResult loadResult = new RFixLoadResult();

    private RFix() {
    }

    public static RFix getInstance() {
        return instance;
    }

    public RFixLoadResult getLoadResult() {
        return loadResult;
    }
}
