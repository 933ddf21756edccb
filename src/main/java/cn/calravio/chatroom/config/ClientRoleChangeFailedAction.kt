/*
 * Handles a failed client role change. It marks the manager's audio state invalid, schedules an
 * audio retry, and then logs the reason and the current role.
 */
package cn.calravio.chatroom.config

internal class ClientRoleChangeFailedAction(
    private val manager: AgoraRtManager,
    private val reason: Int,
    private val currentRole: Int
) : () -> Unit {
    override fun invoke() {
        manager.audio.invalidate()
        manager.scheduleAudioRetry()
        manager.recordCallback(
            event = "onClientRoleChangeFailed",
            detail = mapOf("reason" to reason, "current_role" to currentRole)
        )
    }
}
