/*
 * Passes e to error when present; with a null error the exception goes nowhere.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun onUserInfoErrorSecond(
    e: ApiException,
    error: ((ApiException) -> Unit)?,
) {
    error?.invoke(e)
}
