package cn.calravio.chatroom.vm

/**
 * Each result map overwrites unFollow, so only the latest result is kept.
 */
internal fun ChatViewModel2.unFollow12(): suspend (Map<String, Any>) -> Unit = { result ->
    unFollow.value = result
}
