// Stand-in for the Sud game SDK (tech.renlefen.gip.core): what the game asks of and reports to the app.
// No game runs in the stand-in, so nothing calls it.
package tech.renlefen.gip.core;

public interface ISudFSMMG {
    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);
}
