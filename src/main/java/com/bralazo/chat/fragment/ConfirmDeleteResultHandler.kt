/*
 * Handles the result of deleting a friend conversation: on success it also asks the IM
 * conversation service to delete the conversation by its id, and on failure it shows a centered
 * toast with the error message or a fallback text.
 */
package com.bralazo.chat.fragment

import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.friend.model.FriendConversation
import com.solvimex.im.nim.IMClientManager

internal class ConfirmDeleteResultHandler(
    private val conversation: FriendConversation
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            // A null conversationId skips the deletion without any message.
            conversation.conversationId?.let { conversationId ->
                IMClientManager.instance.conversationService.deleteConversation(
                    conversationId,
                    true
                )
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            ToastUtils.showCenter(throwable.message ?: "删除失败")
        }
    }
}
