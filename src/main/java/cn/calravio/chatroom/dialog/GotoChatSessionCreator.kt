/*
 * Creates a local single-chat conversation for the given conversation id and user id, then pushes
 * it into the IM conversation service.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.log.AliLogService2

import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.ConversationManager

internal class GotoChatSessionCreator(
    private val cid: String,
    private val uid: String,
    private val dialog: UserCardInfoDialog,
) {
    fun createSession() {
        try {
            val conversationInfo = ConversationManager.createSingleChatSession(cid, uid)
            IMClientManager.instance.conversationService
                .updateConversationInfos(arrayListOf(conversationInfo))
        } catch (exception: Exception) {
            // Failures are logged, not rethrown, so GotoChatTask still goes on to open the chat
            // page even when the local session could not be created.
            AliLogService2.upChatClickLog(
                hashMapOf(
                    "uid" to uid,
                    "source" to "UserCardInfo",
                    "taUid" to dialog.taUid,
                    "conversationId" to cid,
                    "message" to "本地会话创建异常：${exception.message}",
                )
            )
        }
    }
}
