/*
 * Wraps an optional callback as a suspend handler for an ApiException.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class QueryUsersOnLineStatusError(private val error: ((ApiException) -> Unit)?) {
    suspend operator fun invoke(e: ApiException) {
        // A null callback means the error is ignored.
        error?.invoke(e)
    }
}
