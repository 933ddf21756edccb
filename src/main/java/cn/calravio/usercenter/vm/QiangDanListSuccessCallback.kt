/*
 * Wraps a non-suspending success handler as a suspend callback that hands each
 * FindBuddyOrderToMeBean straight to it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.bean.FindBuddyOrderToMeBean

internal class QiangDanListSuccessCallback(
    private val success: (FindBuddyOrderToMeBean) -> Unit
) : suspend (FindBuddyOrderToMeBean) -> Unit {
    override suspend fun invoke(bean: FindBuddyOrderToMeBean) { success(bean) }
}
