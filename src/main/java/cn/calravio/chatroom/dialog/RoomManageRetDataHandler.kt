/*
 * Takes a RetData result and discards it, because invoke has no body.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.chatroom.entity.RetData

internal object RoomManageRetDataHandler : (RetData) -> Unit {
    override fun invoke(retData: RetData) {

    }

}
