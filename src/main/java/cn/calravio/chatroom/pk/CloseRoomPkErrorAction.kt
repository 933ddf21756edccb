/*
 * Error callback that shows the ApiException's error message as a centered toast.
 */
package cn.calravio.chatroom.pk

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object CloseRoomPkErrorAction : (ApiException) -> Unit {
    override fun invoke(throwable: ApiException) {
        ToastUtils.showCenter(throwable.errorMessage)
    }
}
