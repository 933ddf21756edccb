/*
 * Wraps a caller's error lambda so that invoking it from a coroutine passes the ApiException
 * straight through.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException
import kotlin.Unit

/**
 * 获取用户与对应亲密关系的信息 失败回调
 */
class GetQinYouByUidAndCategoryError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
