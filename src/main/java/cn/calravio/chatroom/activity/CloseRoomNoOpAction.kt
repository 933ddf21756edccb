/*
 * Stateless singleton action that does nothing when invoked and can be reused by every caller.
 */
package cn.calravio.chatroom.activity

/**
 * [GameRoomActivity.closeRoom] 中使用的空回调。
 */
object CloseRoomNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
