/*
 * An error callback that shows the ApiException's errorMessage to the user as a toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object SendSuccessErrorCallback : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        ToastUtils.show(exception.errorMessage)
    }
}
