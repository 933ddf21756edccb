/*
 * Exposes a PushNotify proto's type, title, description, extra, push id, request id and time as
 * public read-only values read once in the constructor, with toString listing all seven.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

class NimPushNotifyMsg(pushNotifyMessage: ProtoMessage.PushNotify) : NimBaseReplyMsg() {
    val mType = pushNotifyMessage.type
    val mTitle: String = pushNotifyMessage.title
    val mDesc: String = pushNotifyMessage.desc
    val mExtra: String = pushNotifyMessage.extra
    val mPushId: String = pushNotifyMessage.pushId
    val mRequestId: String = pushNotifyMessage.requestId
    val mTime = pushNotifyMessage.time

    override fun toString(): String {
        return "NimPushNotifyMsg(mType=$mType, mTitle='$mTitle', mDesc='$mDesc', mExtra='$mExtra', mPushId='$mPushId', mRequestId='$mRequestId', mTime=$mTime)"
    }


}
