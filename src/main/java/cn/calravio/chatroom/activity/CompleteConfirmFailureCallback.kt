/*
 * Failure handler for completeConfirm that shows the error's message as a centered toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object CompleteConfirmFailureCallback : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        ToastUtils.showCenter(error.errorMessage)
    }
}
