package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.RetData

private object CloseRoomRetDataHandler : (RetData) -> Unit {
    /**
     * Ignores the result data; nothing happens on success.
     */
    override fun invoke(retData: RetData) {
    }
}
