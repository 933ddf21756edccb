/*
 * Relays each ApiException to the error callback supplied at construction and does nothing else.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

class UsersErrorHandler(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
