package cn.calravio.chatroom.vm

/**
 * 创建会话
 */
suspend fun ChatViewModel.createConversationRequest(taUid: String) =
    chatRes.createConversation(taUid, "")
