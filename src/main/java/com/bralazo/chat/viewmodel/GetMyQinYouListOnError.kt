/*
 * Adapts a plain error callback into the suspend ApiException handler for the list request,
 * forwarding each exception unchanged.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

class GetMyQinYouListOnError(
    private val error: (error: ApiException) -> Unit,
) : suspend (ApiException) -> Unit {

    override suspend fun invoke(apiException: ApiException) {
        error.invoke(
            apiException
        )
    }

}
