// Stand-in for Agora RTC 4.x (io.agora.rtc2): the engine's event callbacks, all empty by default.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    /**
     * RtcStats has no fields in this stub, unlike Agora's, which reports figures such as duration
     * and bytes sent.
     */
    public static class RtcStats {
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public double voicePitch;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {
    }

    public void onClientRoleChangeFailed(int reason, int currentRole) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onError(int err) {
    }
}
