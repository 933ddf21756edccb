/*
 * Supplies an ApiException callback that ignores every failure, leaving state unchanged.
 */
package com.bralazo.chat.adapter

import cn.calravio.common.net.exception.ApiException

internal object ApiExceptionHandler : (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        // 请求失败时不做处理
    }
}
