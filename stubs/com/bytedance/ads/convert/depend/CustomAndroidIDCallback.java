// Stand-in for BDConvert (com.bytedance.ads.convert): supplies the Android id from the app.
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
