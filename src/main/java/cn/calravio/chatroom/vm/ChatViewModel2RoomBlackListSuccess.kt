/*
 * Passes room blacklist data to the callback, then stores it in roomBlackList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

internal fun ChatViewModel2.handleRoomBlackListSuccess(onSuccess: (CommHisData) -> Unit, data: CommHisData) {
    onSuccess(data)
    roomBlackList.value = data
}
