/*
 * Adapts a plain error callback into a suspend ApiException handler, passing each exception to it
 * unchanged.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

class AgreeTerminateOnError(private val error: (error: ApiException) -> Unit) : suspend (ApiException) -> Unit {

    override suspend fun invoke(apiException: ApiException) {
        error.invoke(
            apiException
        )
    }

}
