// Stand-in for one-tap login (com.mobile.auth.gatewayauth): the result of a token request, as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
