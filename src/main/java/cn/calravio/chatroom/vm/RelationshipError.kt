/*
 * Records a request failure by setting getApiError().value to the given ApiException.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal suspend fun ChatGameViewModel.onRelationshipError(e: ApiException) {
    getApiError().value = e
}
