// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid): no vendor identifier service is
// reachable here, so every OAID request ends in onOAIDGetError.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
