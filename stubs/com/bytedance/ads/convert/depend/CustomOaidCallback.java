// Stand-in for BDConvert (com.bytedance.ads.convert): supplies the OAID from the app.
package com.bytedance.ads.convert.depend;

public interface CustomOaidCallback {
    String get();
}
