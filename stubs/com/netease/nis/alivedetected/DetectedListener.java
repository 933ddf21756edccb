// Stand-in for NetEase liveness detection (com.netease.nis.alivedetected): detection events.
package com.netease.nis.alivedetected;

public interface DetectedListener {
    void onReady(boolean initSuccess);

    void onActionCommands(ActionType[] actionTypes);

    void onStateTipChanged(ActionType actionType, String stateTip);

    void onPassed(boolean isPassed, String token);

    void onCheck();

    void onError(int code, String msg, String token);

    void onOverTime();
}
