// Stand-in for the Sud game runtime (game.engine.hub): receives the ready Unity player.
package game.engine.hub.real.unity.runtime.player;

import game.engine.hub.real.unity.runtime.player.view.UnityPlayerProxy;
import game.engine.hub.real.unity.runtime.player.view.UnityViewReadyListener;

public interface UnityViewReadyCallback extends UnityViewReadyListener {
    void onViewReady(UnityPlayerProxy player);
}
