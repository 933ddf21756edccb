/*
 * Finds the first entry in the activity's roomMessageList whose messageId equals the given
 * message's, copies that message's status onto it, and records its index in the shared IntRef. The
 * UI refresh then runs on the main dispatcher, and only when an index was stored.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.entity.ContentMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendTextUpdateHandler(
    private val position: Ref.IntRef,
    private val activity: DistributionOrdersRoomActivity,
    private val message: ContentMessage
) {
    suspend operator fun invoke() {
        // Stop at the first message with a matching id
        run breaking@{
            activity.roomMessageList.forEachIndexed { index, messageMultipleEntity ->
                val chatRoomMessage = messageMultipleEntity
                if (message.messageId.equals(chatRoomMessage.messageId)) {
                    messageMultipleEntity.messageStatus = message.messageStatus
                    position.element = index
                    return@breaking
                }
            }
        }
        // A caller must set position below zero beforehand, or an index left from earlier triggers
        // the update even without a match.
        if (position.element >= 0) {
            withContext(Dispatchers.Main) {
                activity.updateSendTextStatus(position)
            }
        }
    }
}
