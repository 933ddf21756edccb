/*
 * Delivers roomForbidSayList results: the callback receives the data first, and only then does
 * roomForbidSayList store it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

internal fun ChatViewModelAuction.roomForbidSayListSuccess(
    onSuccess: (CommHisData) -> Unit,
    data: CommHisData
) {
    onSuccess(data)
    roomForbidSayList.value = data
}
