/*
 * Error callback that shows the ApiException's errorMessage as a toast.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

object SetOrderCountErrorToast : (ApiException) -> Unit {
        override fun invoke(error: ApiException) {
            ToastUtils.show(error.errorMessage)
        }

    }
