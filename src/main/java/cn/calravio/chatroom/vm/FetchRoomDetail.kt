package cn.calravio.chatroom.vm

//房间详情
internal suspend fun ChatViewModel2.fetchRoomDetail(map: Map<String, Any>) =
    chatRes.roomDetail(map)
