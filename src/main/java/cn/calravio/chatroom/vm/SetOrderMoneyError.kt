/*
 * Passes each API exception straight to the error callback supplied at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class SetOrderMoneyError(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) {
        error(e)
    }
}
