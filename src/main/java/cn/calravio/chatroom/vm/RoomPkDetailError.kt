/*
 * Publishes the ApiException from a failed room PK detail call to the view model's errorApi.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

internal class RoomPkDetailError(
    private val viewModel: ChatViewModel2
){
    suspend operator fun invoke(e: ApiException){
        viewModel.errorApi.value = e
    }
}
