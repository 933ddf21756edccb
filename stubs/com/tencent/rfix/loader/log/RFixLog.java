// Stand-in for RFix (com.tencent.rfix): takes the app's log sink. The stand-in writes no log.
package com.tencent.rfix.loader.log;

public final class RFixLog {
    private RFixLog() {
    }

    public static void setLogImpl(IRFixLog log) {
    }
}
