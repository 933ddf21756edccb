/*
 * Wraps the invite start callback so it runs as a suspending call.
 */
package cn.calravio.chatroom.vm

/**
 * 回调处理器：邀请麦位开始
 */
internal class RoomMikeInviteStart(
    private val onStart: () -> Unit
) {
    suspend operator fun invoke() {
        onStart()
    }
}
