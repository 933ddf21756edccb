/*
 * Wraps an error callback so callers invoke the wrapper directly with an ApiException.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

/** 开启福袋 [TipsBagEntity] error */
internal class OpenTipsBagError(private val error: (ApiException) -> Unit) {
    operator fun invoke(it: ApiException) = error.invoke(it)
}
