/*
 * Holds a static progress hook whose body ignores the listener and the progress value.
 */
package cn.calravio.common.utils;

public final class AudioPlayListenerDefaults {
    public static void notifyProgress(AudioPlayer.OnAudioPlayListener listener, int progress) {
    }
}
