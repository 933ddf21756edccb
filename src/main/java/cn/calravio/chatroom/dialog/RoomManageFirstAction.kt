/*
 * Parameterless callback with an empty body, so each call does nothing.
 */
package cn.calravio.chatroom.dialog

internal object RoomManageFirstAction : () -> Unit {
    override fun invoke() {

    }

}
