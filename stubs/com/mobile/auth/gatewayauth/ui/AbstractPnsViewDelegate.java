// Stand-in for one-tap login (com.mobile.auth.gatewayauth): fills in the custom views of the auth
// page. The stand-in never shows that page, so onViewCreated is not called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }
}
