/*
 * Another empty no-argument callback; invoking it changes no state at all.
 */
package cn.calravio.chatroom.activity

object CloseRoomSecondNoOp : () -> Unit {
    override fun invoke() {
    }
}
