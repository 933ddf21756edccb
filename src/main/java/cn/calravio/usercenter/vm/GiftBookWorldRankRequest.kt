/*
 * Builds the callback that sets up a RequestHandler for the gift book world rank, installing the
 * fetch block and wrapping the plain success and error callbacks as suspend handlers.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.UserGiftBookWorldRank

/**
 * Wires the block, success and error handlers of the gift book world rank request.
 */
internal class GiftBookWorldRankRequest(private val uid: String, private val viewModel: UserPageViewModel, private val success: ((UserGiftBookWorldRank) -> Unit), private val error: ((ApiException) -> Unit)) : (RequestHandler<UserGiftBookWorldRank>) -> Unit {
    /**
     * Each call replaces any block and handlers already set on this handler.
     */
    override fun invoke(handler: RequestHandler<UserGiftBookWorldRank>) {
        handler.onBlock = GiftBookWorldRankBlock(uid, viewModel)
        handler.onSuccess = GiftBookWorldRankSuccess(success)
        handler.onError = GiftBookWorldRankError(error)
    }
}
