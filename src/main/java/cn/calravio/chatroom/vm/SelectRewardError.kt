/*
 * Hands the error to onError when one is supplied; with a null callback the error is dropped.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun selectRewardError(e: ApiException, onError: ((ApiException) -> Unit)?) {
    onError?.invoke(e)
}
