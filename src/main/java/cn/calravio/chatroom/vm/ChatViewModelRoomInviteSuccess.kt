/*
 * Hands invite data to the callback, then stores it in roomInvite.
 */
package cn.calravio.chatroom.vm

private suspend fun roomInviteSuccess(success: (Map<String, Any>) -> Unit, chatViewModel: ChatViewModel, data: Map<String, Any>) {
    success(data)
    chatViewModel.roomInvite.value = data
}
