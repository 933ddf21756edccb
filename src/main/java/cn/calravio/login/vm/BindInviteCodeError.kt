/*
 * Adapts a plain error callback into a suspend lambda that forwards each ApiException.
 */
package cn.calravio.login.vm

import cn.calravio.common.net.exception.ApiException

internal fun bindInviteCodeError(error: (ApiException) -> Unit): suspend (ApiException) -> Unit = { error(it) }
