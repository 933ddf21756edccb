/*
 * Rollback failure handler that shows the error message as a plain, uncentered toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object OrderStepRollBackFailureCallback : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        ToastUtils.show(error.errorMessage)
    }
}
