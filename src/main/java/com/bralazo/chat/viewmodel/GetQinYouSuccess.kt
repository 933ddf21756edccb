/*
 * Passes the untyped relation data to the caller's success lambda.
 */
package com.bralazo.chat.viewmodel

import kotlin.Unit

/**
 * 获取用户的亲友关系成功回调
 */
class GetQinYouSuccess(private val success: (data: Any) -> Unit) {
    suspend operator fun invoke(data: Any) {
        success.invoke(data)
    }
}
