/*
 * Shows a failed API call's error message as a centered toast, through one shared, stateless
 * handler object.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 *Banner接口异常时统一弹出接口返回的错误信息。
 */
internal object BannerApiErrorToast : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
        ToastUtils.showCenter(e.errorMessage)
    }
}
