/*
 * Wraps the invite completion callback so it runs as a suspending call.
 */
package cn.calravio.chatroom.vm

/**
 * 回调处理器：邀请麦位完成
 */
internal class RoomMikeInviteComplete(
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        onComplete()
    }
}
