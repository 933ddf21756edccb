/*
 * Wraps an ApiException callback as a suspend invoke that forwards errors unchanged.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.net.exception.ApiException

class GetDiamondBalanceError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
