/*
 * Shows an ApiException's errorMessage as a centered toast when used as an error callback.
 */
package cn.calravio.chatroom.view

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ApiErrorToaster : Function1<ApiException, Unit> {
    override fun invoke(error: ApiException) {
        ToastUtils.showCenter(error.errorMessage)
    }

}
