/*
 * Shows an API error's message as a centered toast; as a stateless object it can be shared as an
 * error callback.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 接口出错时居中提示错误信息 */
internal object FurnaceDialogInitDataLambda : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
        ToastUtils.showCenter(e.errorMessage)
    }
}
