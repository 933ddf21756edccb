/*
 * Passes each ApiException from the relation lookup to the caller's error lambda.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException
import kotlin.Unit

/**
 * 获取用户的亲友关系 失败回调
 */
class GetQinYouError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
