/*
 * After an engine error, invalidates audio, clears joining, reapplies audio state, and then
 * uploads logs for the error code.
 */
package cn.calravio.chatroom.config

internal class ErrorResetAction(
    private val manager: AgoraRtManager,
    private val err: Int
) : () -> Unit {
    override fun invoke() {
        manager.audio.invalidate()
        manager.joining = false
        manager.applyAudioState()
        manager.uplog(err)
    }
}
