// Stand-in for RFix (com.tencent.rfix): a patch offered by the hotfix service.
package com.tencent.rfix.lib.config;

public class PatchConfig {
}
