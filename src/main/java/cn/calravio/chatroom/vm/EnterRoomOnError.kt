/*
 * Enter-room error callback that publishes the received ApiException by assigning it to
 * model.enterRoomError.value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class EnterRoomOnError(
    private val model: ChatViewModel
) : suspend (ApiException) -> Unit {
    override suspend operator fun invoke(e: ApiException) { model.enterRoomError.value = e }
}
