/*
 * Runs once a receiver id is resolved. It stores the message list, then updates the P2P
 * conversation on the SELFNIM channel, and finally passes the single message to the optional
 * callback. The account and generation are checked before storing and again inside the store
 * callback, and a checker lambda is also handed to updateConversation.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.IMChannelEnum
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType
import com.solvimex.im.nim.utils.receiverSingleScheduler
import com.solvimex.im.nim.utils.updateConversation

internal class SaveMessagesCallback(
    private val kit: IMCoreKit,
    private val expectedAccount: String?,
    private val expectedGeneration: Long,
    private val dm: IMDataManager,
    private val list: MutableList<IMKitMessage>,
    private val conversationId: String?,
    private val updateSessionId: String?,
    private val callback: SchedulerCallback<IMKitMessage>?,
    private val message: IMKitMessage
) : (String?) -> Unit {
    /**
     * receiverId is ignored; the conversation and session ids come from the constructor.
     */
    override fun invoke(receiverId: String?) {
        if (!kit.isAccountContextCurrent(expectedAccount, expectedGeneration, dm)) return
        dm.putMessages(list, SchedulerCallback(receiverSingleScheduler) { _: List<IMKitMessage>? ->
            if (!kit.isAccountContextCurrent(
                    expectedAccount,
                    expectedGeneration,
                    dm
                )
            ) return@SchedulerCallback
            // Uses the original list rather than the list the store callback delivers.
            updateConversation(
                conversationId,
                updateSessionId,
                list,
                IMChannelEnum.SELFNIM,
                ConversationType.P2P,
                dm,
                { kit.isAccountContextCurrent(expectedAccount, expectedGeneration, dm) },
                expectedAccount
            )
            callback?.invoke(message)
        })
    }
}
