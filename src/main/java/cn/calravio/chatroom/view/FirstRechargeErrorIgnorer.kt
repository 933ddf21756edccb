/*
 * Error callback that receives an ApiException and does nothing with it.
 */
package cn.calravio.chatroom.view

import cn.calravio.common.net.exception.ApiException

internal object FirstRechargeErrorIgnorer : Function1<ApiException, Unit> {
    override fun invoke(error: ApiException) {}

}
