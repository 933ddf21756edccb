/*
 * Shared no-op error handler for API calls whose failures need no reaction.
 */
package com.bralazo.chat.activity

import cn.calravio.common.net.exception.ApiException

internal object IgnoreApiExceptionCallback : Function1<ApiException, Unit> {
    override fun invoke(exception: ApiException) = Unit
}
