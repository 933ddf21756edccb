// Stand-in for BDConvert's channel reader (com.bytedance.ads.convert.hume): reads the ad channel
// written into the APK. A build made here carries none, so the answer is null.
package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
