/*
 * Stores the fetched detail data in roomPkDetail and does nothing else.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PkRoomDetailData

suspend fun ChatViewModelAuction.roomPkDetailApplied(data: PkRoomDetailData) {
    roomPkDetail.value = data
}
