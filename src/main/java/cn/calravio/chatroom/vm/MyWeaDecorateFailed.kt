/*
 * Reports a decoration request failure by putting its exception into the shared apiError value.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun ChatViewModelAuction.onMyWeaDecorateFailed(e: ApiException) {
    apiError.value = e
}
