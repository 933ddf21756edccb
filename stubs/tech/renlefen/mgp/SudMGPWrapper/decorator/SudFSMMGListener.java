// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): the app's side of what the
// game asks and reports, handed on by SudFSMMGDecorator.
package tech.renlefen.mgp.SudMGPWrapper.decorator;

import tech.renlefen.gip.core.ISudFSMStateHandle;

public interface SudFSMMGListener {
    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);
}
