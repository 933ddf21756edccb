// Stand-in for one-tap login (com.mobile.auth.gatewayauth): taps on the controls of the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
