/*
 * Publishes an unfollow result map by assigning it to the unFollow value.
 */
package cn.calravio.chatroom.vm

fun ChatViewModelAuction.showUnFollowResult(map: Map<String, Any>) {
    unFollow.value = map
}
