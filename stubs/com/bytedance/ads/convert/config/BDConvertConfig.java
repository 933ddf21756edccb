// Stand-in for BDConvert (com.bytedance.ads.convert): settings of the attribution SDK.
package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;

/**
 * BDConvert.init here reads only lifecycleCallback; the real SDK applies these settings.
 */
public class BDConvertConfig {
    public boolean autoSendLaunchEvent;
    public boolean enableLog;
    public boolean playSessionEnable;
    public boolean enableOAID;
    public CustomOaidCallback customOaidCallback;
    public CustomAndroidIDCallback customAndroidIDCallback;
    public BDConvertLifecycleCallback lifecycleCallback;
}
