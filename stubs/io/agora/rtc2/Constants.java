// Stand-in for Agora RTC 4.x (io.agora.rtc2): the constants the app reads.
package io.agora.rtc2;

public final class Constants {
    public static final int LOCAL_AUDIO_STREAM_ERROR_OK = 0;

    private Constants() {
    }
}
