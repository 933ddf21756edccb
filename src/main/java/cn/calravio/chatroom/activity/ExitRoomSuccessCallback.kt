package cn.calravio.chatroom.activity

/**
 * [GameRoomActivity.exitRoom] 中 updateInfo 的成功回调（空实现）。
 */
object ExitRoomSuccessCallback : (Any) -> Unit {
    /**
     * The updateInfo result is discarded without being read.
     */
    override fun invoke(info: Any) {
    }
}
