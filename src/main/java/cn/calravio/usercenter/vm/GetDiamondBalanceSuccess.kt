/*
 * Passes a fetched diamond balance unchanged to the caller's success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DiamondBalanceBean

internal fun getDiamondBalanceSuccess(
    it: DiamondBalanceBean,
    success: (bean: DiamondBalanceBean) -> Unit
) {
    success.invoke(it)
}
