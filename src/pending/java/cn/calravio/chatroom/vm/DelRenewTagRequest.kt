package cn.calravio.chatroom.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

/**
 * Configures a RequestHandler by giving each lifecycle slot its own wrapper; roomId and model
 * reach only the block that makes the call.
 */
internal class DelRenewTagRequest(
    private val roomId: String,
    private val model: ChatViewModel,
    private val start: () -> Unit,
    private val complete: () -> Unit,
    private val success: (Any?) -> Unit,
    private val error: (ApiException) -> Unit
) : (RequestHandler<Any?>) -> Unit {
    override fun invoke(request: RequestHandler<Any?>) {
         request.onBlock = DelRenewTagBlock(roomId, model)
         request.onStart = DelRenewTagOnStart(start)
         request.onComplete = DelRenewTagOnComplete(complete)
         request.onSuccess = DelRenewTagOnSuccess(success)
         request.onError = DelRenewTagOnError(error)
     }
}
