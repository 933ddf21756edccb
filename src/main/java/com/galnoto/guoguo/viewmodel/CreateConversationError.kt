/*
 * Calling this object hands an ApiException unchanged to the error callback supplied at
 * construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class CreateConversationError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(error: ApiException) = this.error.invoke(error)
}
