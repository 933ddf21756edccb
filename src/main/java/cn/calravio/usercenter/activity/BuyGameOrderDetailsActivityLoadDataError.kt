/*
 * Error callback that accepts an ApiException and discards it without any action.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.net.exception.ApiException

internal object BuyGameOrderDetailsActivityLoadDataError : (ApiException) -> Unit {
    override fun invoke(ignored: ApiException) {
    }
}
