// Stand-in for the Sud game runtime (game.engine.hub): the game view's side of player creation,
// with the activity hosting the game.
package game.engine.hub.real.unity.runtime.player.view;

import android.app.Activity;

public class UnityViewCreatedHandler implements UnityPlayerSetup.UnityViewCreatedListener {
    public final Activity activity;
    public final UnityPlayerHolder playerHolder = new UnityPlayerHolder();
    public final UnityViewReadyListener readyListener;

    public UnityViewCreatedHandler(Activity activity, UnityViewReadyListener readyListener) {
        this.activity = activity;
        this.readyListener = readyListener;
    }
}
