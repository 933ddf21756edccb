/*
 * Builds a peer-to-peer conversation for the local activity center. Its conversation id and the
 * second session field are both "local_activity_center", and the first session field is empty.
 */
package com.bralazo.chat.adapter

import com.solvimex.im.nim.listener.IMCallable
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMSessionID
import com.solvimex.im.nim.message.utils.ConversationType

class LocalActivityCenterConversationCallable : IMCallable<IMConversation.Builder> {
    override fun call(): IMConversation.Builder {
        // Each call makes a new builder, so callers never share or change one another's instance.
        return IMConversation.Builder().apply {
            setConversationId("local_activity_center")
            setSessionId(IMSessionID("", "local_activity_center"))
            setType(ConversationType.P2P)
        }
    }
}
