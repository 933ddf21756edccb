/*
 * Turns a plain MasterInfoBeanTO callback into a suspend lambda that forwards each value.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.MasterInfoBeanTO

internal fun skillViewModelGetBudyyInfoSuccess(
    success: (MasterInfoBeanTO) -> Unit
): suspend (MasterInfoBeanTO) -> Unit = { to -> success(to) }
