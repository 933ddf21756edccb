/*
 * Sets up a RequestHandler for the PK ranking call. Its block asks chatRes for the rankings of one
 * room, and each lifecycle hook forwards to the matching optional callback. invoke only assigns
 * the hooks and starts nothing itself.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PKChartBean
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

class PkRankSendRequest(
    private val roomId: String,
    private val model: ChatViewModel,
    private val start: (() -> Unit)?,
    private val complete: (() -> Unit)?,
    private val success: ((PKChartBean?) -> Unit)?,
    private val error: ((ApiException) -> Unit)?
) {
    operator fun invoke(request: RequestHandler<PKChartBean>) {
        // The request parameters are a new map holding only the roomId entry.
        request.onBlock = { model.chatRes.getPkRankSend(HashMap<String, Any>().apply { put("roomId", roomId) }) }
        request.onStart = { start?.invoke() }
        request.onComplete = { complete?.invoke() }
        request.onSuccess = { success?.invoke(it) }
        // A null callback still gets a hook assigned, and that hook does nothing.
        request.onError = { error?.invoke(it) }
    }
}
