/*
 * Wraps a plain error callback in a suspend lambda that passes each ApiException on unchanged.
 */
package cn.calravio.common.vm

import cn.calravio.common.net.exception.ApiException

internal fun createConverastionError(
    error: (ApiException) -> Unit
): suspend (ApiException) -> Unit = {
    error(it)
}
