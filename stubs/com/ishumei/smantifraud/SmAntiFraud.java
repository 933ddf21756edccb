// Stand-in for the Shumei anti-fraud SDK (com.ishumei.smantifraud): device fingerprinting. Its
// server cannot be reached here, so creating it reports ERROR_NO_NETWORK (-1) and there is no
// device id.
package com.ishumei.smantifraud;

import android.content.Context;

public final class SmAntiFraud {
    public interface IServerSmidCallback {
        void onSuccess(String boxId);

        void onError(int code);
    }

    public static class SmOption {
        public String organization;
        public String appId;
        public String publicKey;
    }

    private static IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    public static void create(Context context, SmOption option) {
        IServerSmidCallback callback = serverIdCallback;
        if (callback != null) {
            callback.onError(-1);
        }
    }

    public static String getDeviceId() {
        return "";
    }
}
