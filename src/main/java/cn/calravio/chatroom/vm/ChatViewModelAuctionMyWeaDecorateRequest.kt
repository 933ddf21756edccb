/*
 * Suspends while chatRes loads the user's decorations for the given category.
 */
package cn.calravio.chatroom.vm

internal suspend fun ChatViewModelAuction.requestMyWeaDecorate(category: String) =
    chatRes.getMyWeaDecorate(category)
