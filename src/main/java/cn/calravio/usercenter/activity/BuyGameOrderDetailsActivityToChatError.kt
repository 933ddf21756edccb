/*
 * Error callback that shows the ApiException's error message as a toast and nothing else.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object BuyGameOrderDetailsActivityToChatError : (ApiException) -> Unit {
    override fun invoke(response: ApiException) {
        ToastUtils.show(response.errorMessage)
    }
}
