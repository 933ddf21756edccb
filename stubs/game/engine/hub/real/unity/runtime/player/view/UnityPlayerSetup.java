// Stand-in for the Sud game runtime (game.engine.hub): how the Unity player is set up, and who hears
// that its view was created.
package game.engine.hub.real.unity.runtime.player.view;

public final class UnityPlayerSetup {
    public static Object config;

    public interface UnityViewCreatedListener {
    }

    private UnityPlayerSetup() {
    }
}
