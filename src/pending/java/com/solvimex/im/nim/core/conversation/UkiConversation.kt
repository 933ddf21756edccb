package com.solvimex.im.nim.core.conversation

import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.message.IMConversation

/**
 * An item of the conversation list: the stored conversation and the profile of the other side.
 */
class UkiConversation(val imConversation: IMConversation, var user: UserBean?) {

    internal fun getOnlineStatus(): ConvUserAttribute.OnlineStatus? {
        return user?.uid?.let { ConvUserAttribute.getOnlineStatus(it) }
    }

    override fun toString(): String {
        return "UkiConversation(imConversation=$imConversation, user=${user?.uid})"
    }
}
