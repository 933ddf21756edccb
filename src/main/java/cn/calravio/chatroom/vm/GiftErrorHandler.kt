/*
 * Records a gift request failure in the view model's shared apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

private fun ChatViewModelAuction.handleGiftError(e: ApiException) {
    apiError.value = e
}
