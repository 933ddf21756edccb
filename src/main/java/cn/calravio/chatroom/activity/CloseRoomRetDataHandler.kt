/*
 * Takes a RetData result and ignores it, because invoke does nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

internal object CloseRoomRetDataHandler : (RetData) -> Unit {
    override fun invoke(retData: RetData) {
    }
}
