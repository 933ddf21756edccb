// Stand-in for the Sud game runtime (game.engine.hub): holds the created Unity player for a game.
package game.engine.hub.real.unity.runtime.player.view;

import android.content.Context;

public class UnityPlayerHolder {
    public Context context;
    public UnityPlayerProxy unityPlayer;

    public void onPlayerCreated() {
    }
}
