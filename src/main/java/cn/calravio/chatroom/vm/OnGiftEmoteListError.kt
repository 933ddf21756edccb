/*
 * Stores the given ApiException in getApiError(), the same holder that onGiftListError writes to.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatGameViewModel.onGiftEmoteListError(e: ApiException) {
    getApiError().value = e
}
