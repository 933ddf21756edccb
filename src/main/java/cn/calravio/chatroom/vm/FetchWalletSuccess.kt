/*
 * Delivers a fetched BagWalletEntity unchanged to the supplied success callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

internal suspend fun fetchWalletSuccess(
    entity: BagWalletEntity,
    success: (BagWalletEntity) -> Unit,
) {
    success(entity)
}
