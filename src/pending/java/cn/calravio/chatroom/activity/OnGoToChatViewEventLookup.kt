package cn.calravio.chatroom.activity

import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.entity.ConversationId
import com.solvimex.im.nim.message.IMConversation
import kotlin.jvm.internal.Ref

/**
 * Stores the found conversation into the shared ref. A null id is queried as an empty string.
 */
internal fun lookupConversation(
    conversationKey: ConversationId,
    conversation: Ref.ObjectRef<IMConversation?>
) = IMClientManager.instance.conversationService
    .getConversationById(conversationKey.conversationId.orEmpty())
    .subscribe({ conversation.element = it }, {
        // a failed lookup leaves the conversation unset
    })
