package com.solvimex.im.nim.core.conversation

import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.message.IMConversation

/**
 * An item of the conversation list: the stored conversation, the profile of the other side and
 * what the server tells of that user (online time, tag, room).
 */
class UkiConversation(var imConversation: IMConversation, var user: UserBean?) {

    @get:JvmName("onlineStatusValue")
    @set:JvmName("onlineStatusValue")
    internal var onlineStatus: ConvUserAttribute.OnlineStatus? = null

    var tagInfo: TagInfo? = null

    var partyInfo: PartyInfo? = null

    internal fun getOnlineStatus(): ConvUserAttribute.OnlineStatus? {
        return onlineStatus ?: user?.uid?.let { ConvUserAttribute.getOnlineStatus(it) }
    }

    override fun toString(): String {
        return "UkiConversation(imConversation=$imConversation, user=${user?.uid})"
    }
}
