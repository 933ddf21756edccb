/*
 * Suspends on chatRes.fetchWallet and returns its ApiResponse without any handling.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.common.net.ApiResponse

internal suspend fun ChatViewModel2.requestWallet(): ApiResponse<BagWalletEntity> {
    return chatRes.fetchWallet()
}
