// Stand-in for Agora RTC 4.x (io.agora.rtc2): advanced audio processing options.
package io.agora.rtc2.audio;

public class AdvancedAudioOptions {
    public enum AudioProcessingChannelsEnum { AGORA_AUDIO_STEREO_PROCESSING }

    public AdvancedAudioOptions(AudioProcessingChannelsEnum audioProcessingChannels) {
    }
}
