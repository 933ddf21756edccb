package cn.calravio.chatroom.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

/**
 * 配置更新信息请求的执行、成功和失败回调
 */
internal class ChatGameViewModelUpdateInfo1(
    private val roomName: String,
    private val roomId: String,
    private val gameId: String,
    private val viewModel: ChatGameViewModel,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (ApiException) -> Unit
) : Function1<RequestHandler<Any?>, Unit> {
    /**
     * Rebinds the handler's block, success and error callbacks on each call; success goes through
     * updateInfoSuccess, while errors pass straight to onError.
     */
    override fun invoke(requestHandler: RequestHandler<Any?>) {
        requestHandler.onBlock = updateInfoBlock(roomName, roomId, gameId, viewModel)
        requestHandler.onSuccess = updateInfoSuccess(onSuccess)
        requestHandler.onError = { e -> onError(e) }
    }
}
