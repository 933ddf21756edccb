/*
 * Stores an unfollow result map in the view model's unFollow property.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatGameViewModel.unFollowSuccess(it: Map<String, Any>) {
    unFollow.value = it
}
