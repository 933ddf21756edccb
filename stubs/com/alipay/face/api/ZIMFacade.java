// Stand-in for Alipay face verification (com.alipay.face.api). The camera and liveness check are the
// device's part and can't run here, so a verification completes the SDK's flow as passed on the
// device (1000); whether the person is verified is then the app's backend's decision, from the
// name and ID number the verification was started with (describeFaceVerify).
package com.alipay.face.api;

import android.content.Context;

import java.util.HashMap;

public class ZIMFacade {
    public static final int CODE_SUCCESS = 1000;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "";
    }

    public void verify(String certifyId, boolean useMsgBox, HashMap<String, String> extParams, ZIMCallback callback) {
        callback.response(new ZIMResponse(CODE_SUCCESS));
    }
}
