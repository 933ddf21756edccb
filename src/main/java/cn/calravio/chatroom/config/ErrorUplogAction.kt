/*
 * Only passes the error code to the manager's uplog; no state is reset.
 */
package cn.calravio.chatroom.config

internal class ErrorUplogAction(
    private val manager: AgoraRtManager,
    private val err: Int
) : () -> Unit {
    override fun invoke() {
        manager.uplog(err)
    }
}
