package cn.calravio.chatroom.vm

/** 获取用户信息 */
suspend fun ChatViewModel2.requestUserInfo(queryString: String) = chatRes.getUserInfo(queryString)
