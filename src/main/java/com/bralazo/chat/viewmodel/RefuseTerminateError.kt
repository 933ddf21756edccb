/*
 * A suspend wrapper that hands each ApiException to the given non-null error callback.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class RefuseTerminateError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
