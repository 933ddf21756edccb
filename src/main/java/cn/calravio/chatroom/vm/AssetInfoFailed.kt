/*
 * Passes the ApiException to the optional error callback, skipping the call when null.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun assetInfoFailed(error: ((ApiException) -> Unit)?, e: ApiException) {
    error?.invoke(e)
}
