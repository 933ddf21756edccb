// Stand-in for Agora RTC 4.x (io.agora.rtc2; the real SDK is native code that cannot run here). The
// engine carries no audio: it accepts every call with 0 (success), and reports joining, leaving
// and client role changes to its handlers on the main thread, as the real engine does once the
// channel answers.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.audio.AdvancedAudioOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private String channel;
    private int clientRole = 2;

    private RtcEngine(RtcEngineConfig config) {
        if (config.mEventHandler != null) {
            handlers.add(config.mEventHandler);
        }
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (instance == null) {
            instance = new RtcEngine(config);
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * This stub calls handlers on the main thread, whereas Agora calls them on its own worker
     * thread.
     */
    private void post(Event event) {
        mainHandler.post(() -> {
            for (IRtcEngineEventHandler handler : handlers) {
                event.send(handler);
            }
        });
    }

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    public boolean addHandler(IRtcEngineEventHandler handler) {
        return handlers.add(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * This stub reports success at once with the given uid, even 0; Agora assigns a uid when given
     * 0 and reports that one.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (options != null && options.clientRoleType != null) {
            clientRole = options.clientRoleType;
        }
        this.channel = channelId;
        post(h -> h.onJoinChannelSuccess(channelId, uid, 0));
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            post(h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        }
        return 0;
    }

    public int setClientRole(int role) {
        int oldRole = clientRole;
        clientRole = role;
        if (channel != null && oldRole != role) {
            post(h -> h.onClientRoleChanged(oldRole, role, new ClientRoleOptions()));
        }
        return 0;
    }

    /**
     * These setters change nothing and return 0, whereas Agora's return a negative error code when
     * a call fails.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile) {
        return 0;
    }

    public int setAudioScenario(int scenario) {
        return 0;
    }

    public int setAdvancedAudioOptions(AdvancedAudioOptions options) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    /**
     * No onAudioVolumeIndication ever follows in this stub, unlike Agora, which reports the
     * speakers every interval milliseconds.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return 0;
    }

    public int stopAudioMixing() {
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        return 0;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        return 0;
    }

    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain,
                          boolean publish) {
        return 0;
    }

    public int setVolumeOfEffect(int soundId, double volume) {
        return 0;
    }

    public int stopEffect(int soundId) {
        return 0;
    }

    public int stopAllEffects() {
        return 0;
    }

    public int unloadAllEffects() {
        return 0;
    }
}
