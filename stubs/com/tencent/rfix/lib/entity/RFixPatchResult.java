// Stand-in for RFix (com.tencent.rfix): the outcome of installing a patch.
package com.tencent.rfix.lib.entity;

public class RFixPatchResult {
    public boolean isPatchSuccessFirstTime() {
        return false;
    }
}
