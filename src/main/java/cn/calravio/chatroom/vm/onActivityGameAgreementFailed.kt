/*
 * Passes a failed agreement request's ApiException to the agreement error holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal fun onActivityGameAgreementFailed(viewModel: ChatViewModel2, e: ApiException) {
    viewModel.getActivityGameAgreementError.value = e
}
