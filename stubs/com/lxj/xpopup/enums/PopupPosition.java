// Stand-in for XPopup (com.lxj.xpopup), which the Maven registry here does not serve: where an attached popup sits.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
