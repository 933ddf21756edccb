/*
 * Hands the RFix proxy base the real application class name and null as its second argument.
 */
package com.galnoto.guoguo;

import com.tencent.rfix.loader.app.RFixProxyApplication;

/**
 * AppApplication代理类，继承RFixProxyApplication
 */
public class AppProxyApplication extends RFixProxyApplication {
    public AppProxyApplication() {
        super("com.galnoto.guoguo.AppApplication", null);
    }
}
