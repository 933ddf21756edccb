/*
 * A singleton no-argument callback; invoking it has no effect at all.
 */
package cn.calravio.chatroom.activity

internal object CloseRoomNoOpTwo : () -> Unit {
    override fun invoke() {
    }
}
