// Stand-in for the Sud game runtime (game.engine.hub): the Unity player that a game view hosts.
package game.engine.hub.real.unity.runtime.player.view;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerProxy extends UnityPlayer {
    public UnityPlayerProxy(Activity activity, Object config) {
        super(activity);
    }

    public void setContextByReflect(Activity activity) {
    }
}
