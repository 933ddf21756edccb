/*
 * Sends relationship-load failures to apiError, which decoration failures also use.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun onRelationshipFailed(viewModel: ChatViewModel2, e: ApiException) {
    viewModel.apiError.value = e
}
