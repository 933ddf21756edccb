/*
 * Builds an event-type extension message whose extText is a JSON object holding the action and,
 * when not empty, a details object. generateExtras fills that text, and isTransient decides from
 * the action whether the message is transient, with a listed set of actions returning false.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.utils.defaultValue

/**
 *
 * 事件类的 extText 封装消息
 *
 * 通过 action 判断事件是什么，例如：
 *
 * 'req_upmic': 申请上麦
 * 'refuse_upmic': 拒绝用户上麦申请
 * 'enter': 用户进入直播间
 */
class IMKitEventMessage : IMKitExtensionMessage {

    /**
     * 事件行为
     */
    var action: String = ""

    /**
     * 详细字段，为空时不写入 extText
     */
    var details: JSONObject = JSONObject()

    constructor(conversationId: String): super(conversationId, "event")

    override fun generateExtras() {
        val obj = JSONObject()
        obj["action"] = action
        // Empty details are left out, so a message that has only an action serializes as
        // {"action":...}.
        if (!details.isEmpty()) {
            obj["details"] = details
        }
        setExtText(obj.toString())
    }

    override fun isTransient(): Boolean {
        if (action.isNotEmpty()) {
            // Each listed action returns false; any other non-empty action, and an empty action,
            // counts as transient.
            return when(action) {
                "partyMicRefuse",
                "streetPartyCreate",
                "partyVisibility",
                "partyAttention",
                "partyMicLimit",
                "req_upmic",
                "enter",
                "partyMicUp",
                "partyPrivate",
                "partyInvite",
                "partyMicReq",
                "partyRemind",
                "refuse_upmic",
                "partyMicKick",
                "partyMicMove"-> false
                else -> true
            }
        }
        return true
    }

    /**
     * 消息撤回时的消息ID 标识
     */
    fun recallMsgId(): String {
        return details.getString("msgId").defaultValue()
    }

}
