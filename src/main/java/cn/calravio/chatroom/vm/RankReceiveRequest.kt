/*
 * Configures a RequestHandler for a room's rank-receive query by installing its hooks. The block
 * fetches PKChartBean data by room id, and the start, complete, success and error events go to
 * optional callbacks, which are skipped when null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.PKChartBean
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

class RankReceiveRequest(
    private val roomId: String,
    private val viewModel: ChatViewModel,
    private val start: (() -> Unit)?,
    private val complete: (() -> Unit)?,
    private val success: ((PKChartBean?) -> Unit)?,
    private val error: ((ApiException) -> Unit)?
) : (RequestHandler<PKChartBean>) -> Unit {
    override fun invoke(request: RequestHandler<PKChartBean>) {
        // The map is rebuilt on every block run and holds only the room id.
        request.onBlock = {
            val map = HashMap<String, Any>()
            map["roomId"] = roomId
            viewModel.chatRes.getRankReceive(map)
        }
        request.onStart = {
            start?.invoke()
        }
        request.onComplete = {
            complete?.invoke()
        }
        request.onSuccess = { data ->
            success?.invoke(data)
        }
        // The parameter named error shadows the callback field, so the stored callback is reached
        // through this.
        request.onError = { error ->
            this.error?.invoke(error)
        }
    }
}
