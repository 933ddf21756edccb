/*
 * Hands the first-recharge entity straight to onSuccess, unchanged and with no checks.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity

fun handleFirstRechargeSuccess(entity: FirstRechargeEntity, onSuccess: (FirstRechargeEntity) -> Unit) {
    onSuccess(entity)
}
