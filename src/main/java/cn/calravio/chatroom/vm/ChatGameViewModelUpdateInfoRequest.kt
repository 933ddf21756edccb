package cn.calravio.chatroom.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

/**
 * 配置更新信息请求的执行、成功和失败回调
 */
internal class ChatGameViewModelUpdateInfoRequest(
    private val roomName: String,
    private val roomId: String,
    private val gameId: String,
    private val viewModel: ChatGameViewModel,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (ApiException) -> Unit
) : Function1<RequestHandler<Any?>, Unit> {
    /**
     * Rebinds the handler's block, success and error callbacks on each call; success and errors
     * pass straight to onSuccess and onError.
     */
    override fun invoke(requestHandler: RequestHandler<Any?>) {
        requestHandler.onBlock = {
            viewModel.chatRes.updateInfo(
                hashMapOf<String, Any>("roomName" to roomName, "roomId" to roomId, "gameId" to gameId)
            )
        }
        requestHandler.onSuccess = { data -> onSuccess(data) }
        requestHandler.onError = { e -> onError(e) }
    }
}
