package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomDetailData

internal fun ChatViewModelAuction.roomDetailSuccess(
    map: Map<String, Any?>,
    onSuccess: ((RoomDetailData) -> Unit)?,
    data: RoomDetailData
) {
    // The callback runs before the map values are copied in, so it sees the fields as received.
    onSuccess?.invoke(data)
    // Keys that are missing or not an Int, such as a Long, leave these fields null.
    data.roomClassify = map["type"] as? Int
    data.tabIndex = map["tabIndex"] as? Int
    roomDetail.value = data
}
