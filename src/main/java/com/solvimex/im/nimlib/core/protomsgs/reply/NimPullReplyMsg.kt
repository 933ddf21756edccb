/*
 * Converts one MsgPullBody proto into a reply object whose public values mirror the proto fields,
 * with the numeric type and chat type resolved to enums. When the type code resolves to
 * MSG_TYPE_UNKNOWN, the content JSON is rewritten to carry the raw code, so that code survives the
 * enum conversion.
 */
package com.solvimex.im.nimlib.core.protomsgs.reply

import com.solvimex.im.nimlib.core.ChatType
import com.solvimex.im.nimlib.core.MsgType
import com.solvimex.im.nimlib.core.proto.ProtoMessage
import org.json.JSONObject

class NimPullReplyMsg(msgPullBody: ProtoMessage.MsgPullBody) : NimBaseReplyMsg() {
    val mTo: String = msgPullBody.to
    val mFrom: String = msgPullBody.from
    /**
     * The rewrite happens only when fromInt(type) has the same value as MSG_TYPE_UNKNOWN; every
     * other type passes content through untouched.
     */
    val mContent: String = if (MsgType.fromInt(msgPullBody.type).value == MsgType.MSG_TYPE_UNKNOWN.value) {
        addUnknownTypeToData(msgPullBody.content, msgPullBody.type)
    } else {
        msgPullBody.content
    }
    val mExtra: String = msgPullBody.extra
    val mType: MsgType = MsgType.fromInt(msgPullBody.type)
    val mChatType: ChatType = ChatType.fromInt(msgPullBody.mType)
    val mSeq = msgPullBody.seq
    val mMid = msgPullBody.mid
    val mSenderSeq: String = msgPullBody.senderSeq

    // Stores the raw type as data.unknownType; content that is not JSON is returned unchanged.
    private fun addUnknownTypeToData(content: String, unknownType: Int): String {
        try {
            val rootJson = JSONObject(content)
            val jsonObject: JSONObject = if (rootJson.has("data")) {
                // If data exists but is not an object, getJSONObject throws and the original
                // content is returned; a root without data gets a new object, so {"a":1} with type
                // 99 becomes {"a":1,"data":{"unknownType":99}}.
                rootJson.getJSONObject("data")
            } else {
                JSONObject()
            }

            jsonObject.put("unknownType", unknownType)
            rootJson.put("data", jsonObject)
            return rootJson.toString()
        } catch (e: Exception) {
        }
        return content
    }

    override fun toString(): String {
        return "NimPullReplyMsg(mTo='$mTo', mFrom='$mFrom', mContent='$mContent', mExtra='$mExtra', mType=$mType, mChatType=$mChatType, mSeq=$mSeq, mMid=$mMid, mSenderSeq='$mSenderSeq')"
    }


}
