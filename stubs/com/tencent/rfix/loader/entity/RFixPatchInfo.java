// Stand-in for RFix (com.tencent.rfix): the patch that was loaded.
package com.tencent.rfix.loader.entity;

public class RFixPatchInfo {
    public int configId;
    public String patchType;
    public String version;
}
