/*
 * Passes an ApiException from a failed first-recharge fetch straight to the wrapped callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class FetchFirstRechargeInfoError(
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
