/*
 * Hands the first-recharge entity straight to the success callback and does nothing else.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity

internal fun notifyFirstRechargeSuccess(
    entity: FirstRechargeEntity,
    success: (FirstRechargeEntity) -> Unit,
) {
    success.invoke(entity)
}
