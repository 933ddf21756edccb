/*
 * Passes an API failure unchanged to the error callback the caller supplies.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun currentFlowError(error: (ApiException) -> Unit, e: ApiException){
    error.invoke(e)
}
