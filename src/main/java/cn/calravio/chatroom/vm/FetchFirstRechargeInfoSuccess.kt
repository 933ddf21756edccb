/*
 * Passes a fetched FirstRechargeEntity unchanged to the caller's success callback without storing
 * it anywhere.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity

internal suspend fun fetchFirstRechargeInfoSuccess(
    entity: FirstRechargeEntity,
    success: (FirstRechargeEntity) -> Unit,
) {
    success(entity)
}
