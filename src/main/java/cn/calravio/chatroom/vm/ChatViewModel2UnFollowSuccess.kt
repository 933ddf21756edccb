/*
 * Builds a suspend success callback that stores the result map in unFollow.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModel2.unFollowSuccess(): suspend (Map<String, Any>) -> Unit = { result ->
    unFollow.value = result
}
