package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomDetailData

internal fun ChatViewModelAuction.roomDetailSuccess(
    map: Map<String, Any?>,
    onSuccess: ((RoomDetailData) -> Unit)?,
    data: RoomDetailData
) {
    // Keys that are missing or not an Int, such as a Long, leave these fields null.
    data.roomClassify = map["type"] as? Int
    data.tabIndex = map["tabIndex"] as? Int
    // The callback runs after the map values are copied in, so it sees them.
    onSuccess?.invoke(data)
    roomDetail.value = data
}
