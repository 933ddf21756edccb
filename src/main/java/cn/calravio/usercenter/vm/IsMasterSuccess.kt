/*
 * Wraps an IsMasterBean callback; invoking the object forwards the bean to it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.IsMasterBean

internal class IsMasterSuccess(
    private val success: (IsMasterBean) -> Unit
) {
    operator fun invoke(bean: IsMasterBean) = success(bean)
}
