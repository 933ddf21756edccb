// Stand-in for NetEase liveness detection (com.netease.nis.alivedetected): an action the user is
// asked to do, with its prompt. The stand-in detector asks for none.
package com.netease.nis.alivedetected;

public enum ActionType {
    ;

    private String actionTip;

    public String getActionTip() {
        return actionTip;
    }
}
