/*
 * Error step for the gift tag request, built with no constructor arguments, unlike the other error
 * steps.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class GetGiftTagError {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(e: ApiException) {
        // Failures are ignored.
    }
}
