/*
 * Picks the audio mode from a stored integer, and again after an audio route change. A disabled
 * feature or an unknown value falls back to CHAT.
 */
package cn.calravio.chatroom.config

object AgoraAudioModePolicy {
    fun resolve(featureEnabled: Boolean, persistedValue: Int): AgoraAudioMode {
        if (!featureEnabled) return AgoraAudioMode.CHAT
        // A stored value that matches no entry, such as 3, yields CHAT.
        return AgoraAudioMode.entries.firstOrNull { it.persistedValue == persistedValue }
            ?: AgoraAudioMode.CHAT
    }

    fun resolveAfterAudioRouteChange(
        currentMode: AgoraAudioMode,
        wasExternalInputConnected: Boolean?,
        isExternalInputConnected: Boolean
    ): AgoraAudioMode {
        // Only a SING session that loses an input that was known to be connected drops to CHAT; a
        // null prior state keeps the current mode.
        return if (
            currentMode == AgoraAudioMode.SING &&
            wasExternalInputConnected == true &&
            !isExternalInputConnected
        ) {
            AgoraAudioMode.CHAT
        } else {
            currentMode
        }
    }
}
