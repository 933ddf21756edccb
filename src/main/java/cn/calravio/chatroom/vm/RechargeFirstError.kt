/*
 * Reports a first-recharge failure by storing the exception in the view model's apiError.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RechargeFirstError(private val model: ChatViewModel2) {
    suspend operator fun invoke(e: ApiException) {
        model.apiError.value = e
    }
}
