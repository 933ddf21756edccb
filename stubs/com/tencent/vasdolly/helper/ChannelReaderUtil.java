// Stand-in for VasDolly (com.tencent.vasdolly): reads the channel written into the APK signature.
// A build made here carries none, so the answer is null (no channel).
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
