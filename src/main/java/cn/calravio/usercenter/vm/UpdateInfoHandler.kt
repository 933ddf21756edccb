/*
 * Fills a RequestHandler for an info update, wiring the room and game values into the request and
 * wrapping the caller's plain callbacks as suspend hooks.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException

class UpdateInfoHandler(
    private val roomName: String,
    private val roomId: String,
    private val gameId: String,
    private val viewModel: UserViewModel,
    private val success: (Any?) -> Unit,
    private val error: (ApiException) -> Unit
) : (RequestHandler<Any>) -> Unit {
    override fun invoke(handle: RequestHandler<Any>) {
        handle.onBlock = (UpdateInfoRequest(roomName, roomId, gameId, viewModel))
        handle.onSuccess = (UpdateInfoSuccess(success))
        handle.onError = (UpdateInfoError(error))
    }
}
