package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

/**
 * Wraps a plain callback as a suspend function type; the callback itself cannot suspend.
 */
internal class BuyTipsBagKeySuccess(
    private val success: (BagWalletEntity) -> Unit
) : suspend (BagWalletEntity) -> Unit {
    override suspend fun invoke(p1: BagWalletEntity) {
        success.invoke(p1)
    }
}
