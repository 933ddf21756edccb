/*
 * Stateless singleton used as an error lambda that only forwards ApiException.errorMessage to
 * ToastUtils.show.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 麦位点击请求的错误回调：弹出错误信息。 */
internal object MicItemClickErrorToast : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
        ToastUtils.show(p1.errorMessage)
    }
}
