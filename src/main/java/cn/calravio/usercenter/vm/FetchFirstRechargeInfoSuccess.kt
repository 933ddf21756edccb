/*
 * Delivers first-recharge info to a success callback, either directly through the function or
 * through a class that stores the callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeEntity

internal fun fetchFirstRechargeInfoSuccess(
    it: FirstRechargeEntity,
    success: (bean: FirstRechargeEntity) -> Unit
) {
    success.invoke(it)
}

/**
 * 获取首充信息
 */

internal class FetchFirstRechargeInfoSuccess(
    private val success: (FirstRechargeEntity) -> Unit
) {
    /**
     * This is marked suspend but never suspends, so it must be called from a coroutine yet returns
     * at once.
     */
    suspend operator fun invoke(t: FirstRechargeEntity) {
        success.invoke(t)
    }
}
