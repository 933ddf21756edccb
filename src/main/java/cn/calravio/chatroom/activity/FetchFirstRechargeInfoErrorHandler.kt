/*
 * Single shared error callback that ignores the ApiException, so a failure shows nothing.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException

/**
 *获取首充消息错误回调对象，创建之后不进行任何操作
 */
internal object FetchFirstRechargeInfoErrorHandler : (ApiException) -> Unit {
    override fun invoke(e: ApiException) {
    }
}
