/*
 * Hands the result to the callback first, then assigns it to roomForbidSayList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

internal fun ChatViewModel2.roomForbidSayListSuccess(it: CommHisData, success: (CommHisData) -> Unit) {
    success.invoke(it)
    roomForbidSayList.value = it
}
