/*
 * Singleton callback taking no arguments and doing nothing when called.
 */
package cn.calravio.chatroom.dialog

internal object RoomManageNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
