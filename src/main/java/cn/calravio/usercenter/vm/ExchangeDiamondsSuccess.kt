/*
 * Hands the diamond balance from an exchange to the success callback, unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DiamondBalanceBean

internal fun exchangeDiamondsSuccess(
    it: DiamondBalanceBean,
    success: (bean: DiamondBalanceBean) -> Unit
) {
    success.invoke(it)
}
