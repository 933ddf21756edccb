/*
 * Hands each BagWalletEntity unchanged to the success callback given at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

internal class BuyTipsBagKeySuccessHandler(private val success: (BagWalletEntity) -> Unit) {
    suspend operator fun invoke(entity: BagWalletEntity) {
        success(entity)
    }
}
