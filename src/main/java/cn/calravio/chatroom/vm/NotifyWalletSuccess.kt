/*
 * Hands the wallet entity straight to the success callback, unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

internal fun notifyWalletSuccess(
    entity: BagWalletEntity,
    success: (BagWalletEntity) -> Unit,
) {
    success.invoke(entity)
}
