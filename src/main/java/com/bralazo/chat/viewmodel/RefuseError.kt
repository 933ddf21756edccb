/*
 * Wraps a non-null error callback as a suspend handler, so every ApiException reaches it.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class RefuseError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}
