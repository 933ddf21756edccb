/*
 * Passes the BagWalletEntity directly to onSuccess, adding no checks or changes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.BagWalletEntity

fun handleWalletSuccess(entity: BagWalletEntity, onSuccess: (BagWalletEntity) -> Unit) {
    onSuccess(entity)
}
