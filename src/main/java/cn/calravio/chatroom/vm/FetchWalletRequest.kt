/*
 * Fetches the bag wallet through chatRes and leaves unwrapping the response and handling errors to
 * callers.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModelAuction.fetchWalletRequest(): ApiResponse<BagWalletEntity> {
    return chatRes.fetchWallet()
}
