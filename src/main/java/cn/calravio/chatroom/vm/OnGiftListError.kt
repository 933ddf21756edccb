/*
 * Stores the given ApiException in getApiError(), the same holder that onGiftEmoteListError writes
 * to.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

suspend fun ChatGameViewModel.onGiftListError(e: ApiException) {
    getApiError().value = e
}
