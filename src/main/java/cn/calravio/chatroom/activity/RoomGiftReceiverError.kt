/*
 * Reports a failed request by showing the ApiException's errorMessage as a toast through
 * ToastUtils.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object RoomGiftReceiverError : (ApiException) -> Unit { override fun invoke(error: ApiException) { ToastUtils.show(error.errorMessage) } }
