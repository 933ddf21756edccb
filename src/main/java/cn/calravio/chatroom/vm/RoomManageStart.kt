/*
 * Invokes an optional start callback for room management, either as an extension or through a
 * holder class, and skips a null callback.
 */
package cn.calravio.chatroom.vm

/**
 * 房间管理请求开始处理函数
 */
internal fun ChatViewModel.roomManageStart(start: (() -> Unit)?) {
    start?.invoke()
}

internal class RoomManageStart(
    private val onStart: (() -> Unit)?
) {
    suspend operator fun invoke() {
        onStart?.invoke()
    }
}
