/*
 * Swallows the ApiException passed to it and does nothing else.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException

/**
 * 查询拉黑状态失败时不做处理。
 */
object LookBlockInfoErrorHandler : Function1<ApiException, Unit> {
    override fun invoke(throwable: ApiException) {
    }
}
