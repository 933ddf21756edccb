/*
 * Hands a successfully fetched FirstRechargeEntity to the success callback given at construction,
 * without changing it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.core.data.FirstRechargeEntity

internal class FirstRechargeSuccessAction(private val success: (FirstRechargeEntity) -> Unit) {
    suspend operator fun invoke(entity: FirstRechargeEntity) = success(entity)
}
