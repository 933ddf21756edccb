/*
 * Turns a plain ApiException callback into a suspend lambda that forwards each error unchanged.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException

internal fun skillViewModelGetBudyyInfoError(
    error: (ApiException) -> Unit
): suspend (ApiException) -> Unit = { e -> error(e) }
