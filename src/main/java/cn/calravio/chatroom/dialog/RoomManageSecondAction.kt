/*
 * Parameterless callback with an empty invoke body, so calling it changes nothing.
 */
package cn.calravio.chatroom.dialog

internal object RoomManageSecondAction : () -> Unit {
    override fun invoke() {

    }

}
