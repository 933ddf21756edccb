/*
 * Calls the required success callback first, then stores the same data in roomForbidSayList.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.CommHisData

fun ChatViewModel.forbidSayListSuccess(data: CommHisData, success: (data: CommHisData) -> Unit) {
    success.invoke(data)
    roomForbidSayList.value = data
}
