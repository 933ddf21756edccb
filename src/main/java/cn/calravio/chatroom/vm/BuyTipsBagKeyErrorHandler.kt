/*
 * Passes each ApiException unchanged to the error callback given at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class BuyTipsBagKeyErrorHandler(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
