/*
 * Forwards an API failure unchanged to the caller's required, non-null error callback.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun onOpenTipsBagError(error: (it: ApiException) -> Unit, it: ApiException) {
    error.invoke(it)
}
