// Stand-in for one-tap login (com.mobile.auth.gatewayauth). There is no carrier gateway here: the
// device's SIM number stands for what the carrier would vouch for. With a number, a token request
// answers at once with a token for it (Base64 of the number, which the backend stand-in reads back as
// the phone); without one it fails (onTokenFailed) and the app falls back to its other ways of
// signing in. The auth page is never shown, so there is no box to check.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void getLoginToken(Context context, int timeout) {
        TokenResultListener current = listener;
        if (current == null) {
            return;
        }
        String number = simNumber(context);
        try {
            if (number.isEmpty()) {
                current.onTokenFailed(new JSONObject().put("code", "-1")
                        .put("msg", "one-tap login is unavailable").toString());
            } else {
                current.onTokenSuccess(new JSONObject().put("code", "600000")
                        .put("token", Base64.encodeToString(number.getBytes(), Base64.NO_WRAP)).toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String simNumber(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
                return "";
            }
            String number = telephony.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    public boolean queryCheckBoxIsChecked() {
        return false;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void clearPreInfo() {
    }
}
