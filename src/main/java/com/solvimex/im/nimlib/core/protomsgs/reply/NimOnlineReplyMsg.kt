/*
 * Turns an online-status query reply into NimOnlineStatus values, one per user entry, in reply
 * order.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.NimOnlineStatus
import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimOnlineReplyMsg(msgNotifyBody: ProtoMessage.QueryOnlineReply) :
    NimBaseReplyMsg() {

    /**
     * Exposed as a read-only List but backed by an ArrayList, which init casts back to so it can
     * fill it.
     */
    public val onlineStatuses: List<NimOnlineStatus> = ArrayList()

    init {
        msgNotifyBody.usersStatusList.forEach {
            (onlineStatuses as ArrayList<NimOnlineStatus>).add(NimOnlineStatus(it.uid, it.status))
        }
    }

    override fun toString(): String {
        return "NimOnlineReplyMsg(onlineStatuses=$onlineStatuses)"
    }

}
