// Stand-in for XPopup (com.lxj.xpopup), which the Maven registry here does not serve: the settings a Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public View atView;
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal;
    public boolean isClickThrough;
    public boolean isTouchThrough;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
    public boolean hasNavigationBar = true;
    public int navigationBarColor;
    public boolean isLightNavigationBar;
    public float borderRadius = 15;
}
