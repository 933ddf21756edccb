/*
 * Writes each conversation it receives into a shared Ref.ObjectRef, so code holding that ref can
 * read the result afterward.
 */
package cn.calravio.chatroom.activity

import com.solvimex.im.nim.message.IMConversation
import kotlin.jvm.internal.Ref

internal class ConversationCaptureAction(private val conversation: Ref.ObjectRef<IMConversation?>) : (IMConversation?) -> Unit {
    override fun invoke(created: IMConversation?) {
        // A null argument also overwrites any earlier value in the ref.
        conversation.element = created
    }
}
