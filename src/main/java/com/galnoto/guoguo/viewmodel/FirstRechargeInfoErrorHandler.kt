/*
 * Passes each ApiException straight to the error callback given at construction.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

class FirstRechargeInfoErrorHandler(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
