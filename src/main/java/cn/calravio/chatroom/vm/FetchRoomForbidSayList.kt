package cn.calravio.chatroom.vm

//禁言消息列表
internal suspend fun ChatViewModel2.fetchRoomForbidSayList(map: Map<String, Any>) =
    chatRes.roomForbidSayList(map)
