/*
 * Suspends while chatRes fetches the gift synthesis index, which takes no parameters, and returns
 * the ApiResponse unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel.requestGiftSynthesisIndex(): ApiResponse<GiftSynthesisIndex> {
    return chatRes.getGiftSynthesisIndex()
}
