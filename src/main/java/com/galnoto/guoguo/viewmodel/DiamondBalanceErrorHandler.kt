/*
 * Hands each ApiException unchanged to the error callback supplied at construction, through a
 * suspend invoke.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class DiamondBalanceErrorHandler(
    private val error: (ApiException) -> Unit
) {

    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
