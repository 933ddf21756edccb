// Stand-in for RFix (com.tencent.rfix): the outcome of loading a patch at start. The stand-in loads
// none.
package com.tencent.rfix.loader.entity;

public class RFixLoadResult {
    public String result = "no patch";
    public RFixPatchInfo patchInfo;

    public boolean isLoaderSuccess() {
        return false;
    }
}
