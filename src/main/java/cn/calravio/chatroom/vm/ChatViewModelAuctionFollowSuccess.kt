/*
 * Stores the result map of a successful follow in the view model's follow value.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.followSuccess(map: MutableMap<String, Any>) {
    follow.value = map
}
