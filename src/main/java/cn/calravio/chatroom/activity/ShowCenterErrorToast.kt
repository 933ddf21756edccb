/*
 * Shows the error message as a centred toast. A null error or message shows the text "null".
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

object ShowCenterErrorToast : (ApiException?) -> Unit {
    override fun invoke(error: ApiException?) {
        ToastUtils.showCenter(error?.errorMessage.toString())
    }
}
