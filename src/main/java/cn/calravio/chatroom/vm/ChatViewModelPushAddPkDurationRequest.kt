/*
 * Holds the parameter map and, when invoked from a coroutine, sends the add-PK-duration push
 * through the view model's chatRes, returning an untyped response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import java.util.HashMap

internal class ChatViewModelPushAddPkDurationRequest(
    private val model: ChatViewModel,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Any> = model.chatRes.pushAddPkDuration(map)
}
