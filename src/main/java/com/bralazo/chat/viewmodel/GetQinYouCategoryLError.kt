/*
 * Hands an ApiException to an optional error lambda; if the lambda is null, invoking does nothing.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException
import kotlin.Unit

class GetQinYouCategoryLError(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(e: ApiException) {
        error?.invoke(e)
    }
}
