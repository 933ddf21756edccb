/*
 * Stateless singleton that takes a non-null ApiException and passes its errorMessage straight to
 * ToastUtils.show.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

/** 错误回调：展示 ApiException.errorMessage。 */
internal object ObservesErrorToast : (ApiException) -> Unit {
    override fun invoke(p1: ApiException) {
        ToastUtils.show(p1.errorMessage)
    }
}
