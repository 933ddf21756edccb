/*
 * Reports a failed token request by stepping the shared model's page counter back one, then
 * passing the exception to the supplied callback.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.exception.ApiException

internal class RoomRtcTokenError(
    private val model: RecommendViewModel,
    private val error: (ApiException) -> Unit
) {
    suspend operator fun invoke(e: ApiException) {
        // The page never drops below 1 here: page 3 becomes 2, and page 1 stays 1.
        if (model.page > 1) {
            model.page--
        }
        error.invoke(e)
    }
}
