// Stand-in for the Sud game runtime (game.engine.hub): hears that the Unity view is ready.
package game.engine.hub.real.unity.runtime.player.view;

public interface UnityViewReadyListener {
}
