/*
 * A no-argument callback whose invocation has no effect and returns Unit.
 */
package cn.calravio.chatroom.activity

object CloseRoomFirstNoOp : () -> Unit {
    override fun invoke() {
    }
}
