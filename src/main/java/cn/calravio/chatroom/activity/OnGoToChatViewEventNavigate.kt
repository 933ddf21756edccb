/*
 * Opens the chat screen for a user. It looks up the conversation on the IO dispatcher and creates
 * and saves a single-chat session if none was found. It then navigates to the chat route with the
 * conversation id, uid and nickname, with the say-hello flag set to false.
 */
package cn.calravio.chatroom.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.entity.ConversationId
import com.solvimex.im.nim.message.IMConversation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openConversationChat(
    conversation: Ref.ObjectRef<IMConversation?>,
    conversationKey: ConversationId,
    uid: String,
    name: String
) {
    withContext(Dispatchers.IO) {
        lookupConversation(conversationKey, conversation)
    }
    // When the lookup has set no conversation, a session is created so the chat screen opens on a
    // stored conversation.
    if (conversation.element == null) {
        withContext(Dispatchers.IO) {
            createConversationSession(conversation, conversationKey, uid)
        }
    }
    ARouter.getInstance()
        .build("/module_chat/chat_activity")
        .withString("params_conversation_id", conversationKey.conversationId)
        .withString("params_uid", uid)
        .withString("params_nickname", name)
        .withBoolean("params_chat_is_sayhello", false)
        .navigation()
}
