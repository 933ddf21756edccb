/*
 * Hands the fetched BagWalletEntity to the success callback supplied at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

internal class WalletSuccessAction(private val success: (BagWalletEntity) -> Unit) {
    suspend operator fun invoke(entity: BagWalletEntity) = success(entity)
}
