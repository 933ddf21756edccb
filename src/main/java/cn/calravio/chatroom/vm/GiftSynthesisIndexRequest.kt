package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.common.net.ApiResponse

/**
 * @param auction ChatViewModelAuction
 * @return ApiResponse<GiftSynthesisIndex>
 */
suspend fun giftSynthesisIndexRequest(auction: ChatViewModelAuction): ApiResponse<GiftSynthesisIndex> = auction.chatRes.getGiftSynthesisIndex()
