/*
 * Passes the diamond balance bean unchanged to the given success callback.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.DiamondBalanceBean

internal fun diamondBalanceSuccess(bean: DiamondBalanceBean, success: (DiamondBalanceBean) -> Unit) {
    success.invoke(bean)
}
