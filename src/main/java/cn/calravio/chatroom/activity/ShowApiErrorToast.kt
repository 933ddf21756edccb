/*
 * Shows a centred toast of the error message; a null exception or message shows the text "null".
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ShowApiErrorToast : (ApiException?) -> Unit {
    override fun invoke(e: ApiException?) {
        ToastUtils.showCenter(e?.errorMessage.toString())
    }
}
