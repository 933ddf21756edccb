// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): takes the game's calls and
// hands them to the app's SudFSMMGListener.
package tech.renlefen.mgp.SudMGPWrapper.decorator;

import tech.renlefen.gip.core.ISudFSMMG;
import tech.renlefen.gip.core.ISudFSMStateHandle;

/**
 * Forwards only five game calls; the SDK's decorator also takes game and player state changes and
 * records them in its cache.
 */
public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;
    private final SudFSMMGCache cache = new SudFSMMGCache();

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    public SudFSMMGCache getSudFSMMGCache() {
        return cache;
    }

    public void destroyMG() {
        listener = null;
    }

    @Override
    public void onGameStarted() {
        if (listener != null) listener.onGameStarted();
    }

    @Override
    public void onGameDestroyed() {
        if (listener != null) listener.onGameDestroyed();
    }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onExpireCode(handle, dataJson);
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameViewInfo(handle, dataJson);
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) listener.onGetGameCfg(handle, dataJson);
    }
}
