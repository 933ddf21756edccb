/*
 * Reports failure to onResult with the error message, or a fixed fallback text when that message
 * is blank.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun reportLiteGameOrderError(e: ApiException, onResult: (Boolean, String?) -> Unit) {
    onResult(false, e.errorMessage.ifBlank { "下单失败" })
}
