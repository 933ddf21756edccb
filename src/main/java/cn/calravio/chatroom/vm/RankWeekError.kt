/*
 * Passes an ApiException straight to the error callback, through either the RankWeekError class or
 * the rankWeekError function, and neither changes view model state.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RankWeekError(private val error: (e: ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error.invoke(e)
    }
}

suspend fun rankWeekError(error: (ApiException) -> Unit, e: ApiException) {
    error.invoke(e)
}
