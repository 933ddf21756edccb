/*
 * Exposes an ApiException callback as a suspend invoke operator, forwarding each exception
 * unchanged.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class BudyyInfoErrorHandler(
    private val error: (ApiException) -> Unit
) {

    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
