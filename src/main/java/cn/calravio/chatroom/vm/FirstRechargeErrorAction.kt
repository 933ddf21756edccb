/*
 * Passes an ApiException from a failed first-recharge request straight to the error callback given
 * at construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class FirstRechargeErrorAction(private val error: (ApiException) -> Unit) {
    suspend operator fun invoke(e: ApiException) = error(e)
}
