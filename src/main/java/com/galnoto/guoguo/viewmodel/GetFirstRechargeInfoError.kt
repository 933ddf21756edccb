/*
 * Passes an ApiException from a failed first-recharge-info request to the wrapped callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class GetFirstRechargeInfoError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
