/*
 * Wraps the wallet fetch on the view model's chatRes as a suspendable call object returning the
 * ApiResponse directly.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.common.net.ApiResponse

internal class FetchWalletCall(private val model: ChatViewModel) {
    suspend operator fun invoke(): ApiResponse<BagWalletEntity> = model.chatRes.fetchWallet()
}
