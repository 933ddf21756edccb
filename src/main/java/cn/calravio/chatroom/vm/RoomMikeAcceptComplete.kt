/*
 * Wraps a completion callback so it can be invoked as a suspending call.
 */
package cn.calravio.chatroom.vm

/**
 * 回调处理器：接受麦位请求完成
 */
internal class RoomMikeAcceptComplete(
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        onComplete()
    }
}
