package cn.calravio.chatroom.activity

import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.entity.ConversationId
import com.solvimex.im.nim.message.IMConversation
import kotlin.jvm.internal.Ref

internal fun createConversationSession(
    conversation: Ref.ObjectRef<IMConversation?>,
    conversationKey: ConversationId,
    uid: String
) {
    // Builds a single-chat session from the same id, with a null id treated as empty.
    conversation.element = ConversationManager.createSingleChatSession(
        conversationKey.conversationId.orEmpty(),
        uid
    )
    // Pushes the new session to the conversation service as a one-item list.
    IMClientManager.instance.conversationService.updateConversationInfos(
        arrayListOf<IMConversation>().apply { add(conversation.element!!) }
    )
}
