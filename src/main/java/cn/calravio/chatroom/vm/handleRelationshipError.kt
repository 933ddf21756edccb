/*
 * Records the ApiException in apiError, overwriting whatever error it held before.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

fun ChatViewModelAuction.handleRelationshipError(e: ApiException) {
    apiError.value = e
}
