/*
 * Logs each local audio state change. When the error is not LOCAL_AUDIO_STREAM_ERROR_OK, it first
 * invalidates audio state and schedules an audio retry.
 */
package cn.calravio.chatroom.config

import io.agora.rtc2.Constants

internal class LocalAudioStateChangedAction(
    private val error: Int,
    private val manager: AgoraRtManager,
    private val state: Int
) : () -> Unit {
    override fun invoke() {
        if (error != Constants.LOCAL_AUDIO_STREAM_ERROR_OK) {
            manager.audio.invalidate()
            manager.scheduleAudioRetry()
        }
        manager.recordCallback(
            event = "onLocalAudioStateChanged",
            detail = mapOf("state" to state, "error" to error)
        )
    }
}
