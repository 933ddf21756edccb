/*
 * Suspends while chatRes fetches the game mode list for the given room ID, returning its
 * ApiResponse as is, with nothing caught here.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GameModeListBean
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.requestGameList(roomId: String): ApiResponse<GameModeListBean> {
    return chatRes.getGameList(roomId)
}
