/*
 * Passes a BagWalletEntity to a required callback, callable as a suspend function.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

internal class ChatViewModelAuctionBuyTipsBagKeySuccess(private val success: (BagWalletEntity) -> Unit) {
    suspend operator fun invoke(entity: BagWalletEntity) = success.invoke(entity)
}
