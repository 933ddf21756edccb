// Stand-in for BDConvert (com.bytedance.ads.convert): ad attribution. There is no attribution
// service here: init reports success and events are dropped.
package com.bytedance.ads.convert;

import android.app.Application;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    private BDConvert() {
    }

    public static void init(Application application, BDConvertConfig config) {
        if (config.lifecycleCallback != null) {
            config.lifecycleCallback.onInitSuccess();
        }
    }

    public static void sendLaunchEvent(Context context) {
    }
}
