/*
 * Singleton handler that shows an ApiException's errorMessage as a toast through ToastUtils.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/**
 * 错误提示
 */
internal object DistributionOrdersRoomActivityV2OnSendSuccessErrorToast :
    (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        ToastUtils.show(exception.errorMessage)
    }
}
