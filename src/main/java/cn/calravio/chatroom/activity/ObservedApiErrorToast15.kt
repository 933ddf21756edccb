/*
 * Whenever it is invoked with an ApiException, shows that exception's errorMessage as a toast
 * through ToastUtils.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object ObservedApiErrorToast15 : (ApiException) -> Unit { override fun invoke(it: ApiException) { ToastUtils.show(it.errorMessage) } }
