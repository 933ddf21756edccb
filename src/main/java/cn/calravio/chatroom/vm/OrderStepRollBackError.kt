/*
 * Holds the rollback error callback and forwards any ApiException to it unchanged.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class OrderStepRollBackError(private val error: (ApiException) -> Unit) {
    operator fun invoke(it: ApiException) = error.invoke(it)
}
