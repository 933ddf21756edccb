package org.elvedor.component.skin.service;

/**
 * Told of every skin switch: first on the thread that switched, then on the main thread.
 */
public interface ISwitchThemeSkinObserver {
    default void onThemeSkinSwitch() {
    }

    default void onThemeSkinSwitchRunOnUiThread() {
    }
}
