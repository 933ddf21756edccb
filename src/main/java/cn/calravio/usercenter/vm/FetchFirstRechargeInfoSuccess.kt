package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.FirstRechargeEntity

/**
 * Forwards the first-recharge entity to success once, unchanged.
 */
internal fun fetchFirstRechargeInfoSuccess(
    it: FirstRechargeEntity,
    success: (bean: FirstRechargeEntity) -> Unit
) {
    success.invoke(it)
}
