/*
 * Reacts to connection state changes. While reconnecting or after a failure, it clears the
 * connected flag and invalidates audio state, and it logs every change with its reason.
 */
package cn.calravio.chatroom.config

internal class ConnectionStateChangedAction(
    private val state: Int,
    private val manager: AgoraRtManager,
    private val reason: Int
) : () -> Unit {
    override fun invoke() {
        // 4：重连中，5：连接失败
        if (state == 4 || state == 5) {
            manager.connected = false
            // Only a failed connection ends the join attempt; while reconnecting, joining keeps
            // its value.
            if (state == 5) manager.joining = false
            manager.audio.invalidate()
        }
        manager.recordCallback(
            event = "onConnectionStateChanged",
            detail = mapOf("state" to state, "reason" to reason)
        )
    }
}
