package cn.calravio.chatroom.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

/**
 * Configures a RequestHandler ; roomId and model reach only the block that makes the
 * call, the other slots forward to the given callbacks.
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
         request.onBlock = { model.chatRes.delRenewTag(hashMapOf<String, Any>("roomId" to roomId)) }
         request.onStart = { start() }
         request.onComplete = { complete() }
         request.onSuccess = { data -> success(data) }
         request.onError = { e -> error(e) }
     }
}
