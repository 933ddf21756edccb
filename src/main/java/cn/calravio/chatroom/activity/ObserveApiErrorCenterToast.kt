/*
 * Shows an API error's message as a toast centered on the screen.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ObserveApiErrorCenterToast : (ApiException?) -> Unit {
    override fun invoke(error: ApiException?) {
        // A null error or message becomes the text "null", because toString is called on the
        // nullable result.
        ToastUtils.showCenter(error?.errorMessage.toString())
    }
}
