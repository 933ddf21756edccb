package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.RoomDetailData

internal fun ChatViewModel2.roomDetailSuccess(
    it: RoomDetailData,
    success: ((RoomDetailData) -> Unit)?,
    map: Map<String, Any>
) {
    // Null when the key is missing or not an Int.
    it.roomClassify = map["type"] as? Int
    it.tabIndex = map["tabIndex"] as? Int

    // The callback runs after roomClassify and tabIndex are filled in, so it sees them set.
    success?.invoke(it)

    roomDetail.value = it
}
