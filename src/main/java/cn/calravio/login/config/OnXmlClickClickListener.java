/*
 * Callbacks passed to BaseUIConfig.init, carrying views and button text back to the caller.
 */
package cn.calravio.login.config;

import android.view.View;

public interface OnXmlClickClickListener {

    void onClickListener(View view);

    void onUIView(View view);

    void onUIClickListene(String btnText);

}
