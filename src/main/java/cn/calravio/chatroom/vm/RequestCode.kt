/*
 * Fetches the game code for a game and room through the view model's chat repository.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GameCode
import cn.calravio.common.net.ApiResponse

suspend fun ChatGameViewModel.requestCode(gameId: String, roomId: String): ApiResponse<GameCode> {
    return chatRes.getCode(gameId, roomId)
}
