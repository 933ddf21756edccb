package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PKChartBean
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

/**
 * Every callback is optional; a null one makes that request stage a no-op.
 */
class PkRankSendRequest(
    private val roomId: String,
    private val model: ChatViewModel,
    private val start: (() -> Unit)?,
    private val complete: (() -> Unit)?,
    private val success: ((PKChartBean?) -> Unit)?,
    private val error: ((ApiException) -> Unit)?
) {
    operator fun invoke(request: RequestHandler<PKChartBean>) {
        // Each time the block runs, it builds a fresh map holding only the room id.
        request.setOnBlock { model.chatRes.getPkRankSend(HashMap<String, Any>().apply { put("roomId", roomId) }) }
        request.setOnStart { start?.invoke() }
        request.setOnComplete { complete?.invoke() }
        request.setOnSuccess { success?.invoke(it) }
        request.setOnError { error?.invoke(it) }
    }
}
