/*
 * Runs the optional start callback; when it is null, invoking does nothing.
 */
package cn.calravio.chatroom.vm

/**
 * 回调处理器：麦位操作开始
 */
internal class RoomMikeOpStart(
    private val onStart: (() -> Unit)?
) {
    suspend operator fun invoke() {
        onStart?.invoke()
    }
}
