/*
 * Forwards a possibly null Qinyou result to the caller's success lambda when invoked from a
 * coroutine.
 */
package com.bralazo.chat.viewmodel

import com.bralazo.chat.data.Qinyou
import kotlin.Unit

/**
 * 获取用户与对应亲密关系的信息成功回调
 */
class GetQinYouByUidAndCategorySuccess(private val success: (data: Qinyou?) -> Unit) {
    suspend operator fun invoke(qinyou: Qinyou?) {
        success.invoke(qinyou)
    }
}
