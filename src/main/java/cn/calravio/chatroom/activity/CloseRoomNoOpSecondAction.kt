/*
 * A second, separate no-op singleton; invoking it has no effect.
 */
package cn.calravio.chatroom.activity

/**
 * [GameRoomActivity.closeRoom] 中使用的第二个空回调。
 */
object CloseRoomNoOpSecondAction : () -> Unit {
    override fun invoke() {
    }
}
