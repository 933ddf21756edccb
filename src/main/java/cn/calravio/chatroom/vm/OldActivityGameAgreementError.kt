/*
 * Stores an API failure in the view model's getActivityGameAgreementError value so anything
 * watching that holder receives it.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class OldActivityGameAgreementError(private val model: ChatViewModel) {
    operator fun invoke(e: ApiException) { model.getActivityGameAgreementError.value = e }
}
