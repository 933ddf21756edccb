package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 设置接单数的错误回调：弹出错误信息。 */
internal object SetOrderCountErrorToast : (ApiException) -> Unit {
    /**
     * Shows the server error text; nothing is retried here.
     */
    override fun invoke(p1: ApiException) {
        ToastUtils.show(p1.errorMessage)
    }
}
