/*
 * Passes the fetched game code unchanged to the success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GameCode

suspend fun deliverCode(
    code: GameCode,
    success: (GameCode) -> Unit
) {
    success.invoke(code)
}
