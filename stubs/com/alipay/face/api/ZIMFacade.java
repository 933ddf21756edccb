// Stand-in for Alipay face verification (com.alipay.face.api). No face service or camera check can
// run here, so a verification ends as cancelled by the user (not passed); the app shows its
// failure message and stays usable.
package com.alipay.face.api;

import android.content.Context;

import java.util.HashMap;

public class ZIMFacade {
    public static final int CODE_USER_CANCELLED = 1003;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "";
    }

    public void verify(String certifyId, boolean useMsgBox, HashMap<String, String> extParams, ZIMCallback callback) {
        callback.response(new ZIMResponse(CODE_USER_CANCELLED));
    }
}
