/*
 * Runs the optional completion callback; a null callback makes the call do nothing.
 */
package cn.calravio.chatroom.vm

/**
 * 回调处理器：麦位操作完成
 */
internal class RoomMikeOpComplete(
    private val onComplete: (() -> Unit)?
) {
    suspend operator fun invoke() {
        onComplete?.invoke()
    }
}
