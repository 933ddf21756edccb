/*
 * Logs a client role change with its old and new role; it changes no manager state.
 */
package cn.calravio.chatroom.config

internal class ClientRoleChangedAction(
    private val manager: AgoraRtManager,
    private val oldRole: Int,
    private val newRole: Int
) : () -> Unit {
    override fun invoke() {
        manager.recordCallback(
            event = "onClientRoleChanged",
            detail = mapOf("old_role" to oldRole, "new_role" to newRole)
        )
    }
}
