/*
 * Stores a gift backpack ApiException in the holder returned by model.getApiError().
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class GiftBackpackError(private val model: ChatGameViewModel) {
    suspend operator fun invoke(e: ApiException) { model.getApiError().value = e }
}
