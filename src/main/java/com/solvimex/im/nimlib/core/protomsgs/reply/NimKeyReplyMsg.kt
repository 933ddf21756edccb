/*
 * Holds a secret key reply copied from the protobuf response at construction, and toString masks
 * key and iv so that logging the object leaves them out.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.proto.ProtoMessage

internal class NimKeyReplyMsg constructor(resp: ProtoMessage.GetSecretKeyResp) :
    NimBaseReplyMsg() {
    public val time: Long = resp.time;
    public val requestId: String = resp.requestId;
    public val key: String = resp.key;
    public val iv: String = resp.iv;
    public val code: Int = resp.code;
    public val msg: String? = resp.msg;

    override fun toString(): String {
        return "NimKeyReplyMsg(time=$time, requestId='$requestId', key=<hidden>, iv=<hidden>, code=$code, msg='$msg')"
    }

}
