/*
 * Publishes a failed relationship lookup's exception to the view model's apiError holder.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.exception.ApiException

class GetRelationshipError(private val vm: ChatViewModel) :
    suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        vm.apiError.value=e
    }
}
