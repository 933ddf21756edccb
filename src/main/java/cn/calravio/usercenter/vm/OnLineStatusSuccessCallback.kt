/*
 * Wraps a non-suspending success handler as a suspend callback, passing each OnLineStatusBean
 * straight through to it.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.core.data.OnLineStatusBean

internal class OnLineStatusSuccessCallback(
    private val success: (OnLineStatusBean) -> Unit
) : suspend (OnLineStatusBean) -> Unit {
    override suspend fun invoke(bean: OnLineStatusBean) { success(bean) }
}
