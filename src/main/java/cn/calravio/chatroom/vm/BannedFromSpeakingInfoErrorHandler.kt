/*
 * Passes a banned-from-speaking info failure unchanged to the error callback the caller supplies.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun handleBannedFromSpeakingInfoError(e: ApiException, error: (ApiException) -> Unit) {
    error(e)
}
