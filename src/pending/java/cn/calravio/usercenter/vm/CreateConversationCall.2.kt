package cn.calravio.usercenter.vm

/**
 * The second repository argument is fixed here, so callers cannot supply it.
 */
suspend fun UserPageViewModel.createConversationCall(taUid: String) =
    userPageRepository.createConversation(taUid, "")
