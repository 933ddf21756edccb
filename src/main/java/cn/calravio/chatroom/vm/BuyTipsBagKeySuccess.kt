/*
 * Wraps a non-suspend BagWalletEntity callback as a suspend function and passes each received
 * entity straight through to it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

internal class BuyTipsBagKeySuccess(private val success: (BagWalletEntity)->Unit): suspend (BagWalletEntity) -> Unit {

    override suspend fun invoke(entity: BagWalletEntity) {
        success.invoke(entity)
    }

}
