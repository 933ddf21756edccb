/*
 * Takes a batch of incoming IM messages and acts only on the first one whose sender is non-empty.
 * That message is dropped if it is transient, if it is a dial message with action "cancel", or if
 * its scene-from is 1 or 13. Otherwise its type picks a handler that builds a JSONObject and
 * passes it to EventBus.f().q. Types "302" and "221" parse the message content as JSON. Types
 * "303" and "304" assemble the object from user fields. Other types are ignored.
 */
package cn.ixtelix.uki.nim.core.conversation

import cn.ixtelix.uki.nim.message.IMKitDialMessage
import cn.ixtelix.uki.nim.message.IMKitDistributionOrdersMessage
import cn.ixtelix.uki.nim.message.IMKitMessage
import cn.ixtelix.uki.nim.message.IMKitOrderMessage
import cn.ixtelix.uki.nim.message.IMKitTextOrderSayHelloMessage
import cn.ixtelix.uki.nim.message.IMKitTextSayHelloMessage
import cn.ixtelix.uki.nim.utils.isTransient
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

private fun handleMessage(message: List<IMKitMessage>) {
    if (message.isEmpty()) {
        return
    }
    // Only one message per batch is dispatched; any later messages in the same batch are never
    // looked at.
    val first = message.firstOrNull { !it.sender.isNullOrEmpty() } ?: return
    if (first.isTransient()) {
        return
    }
    if (first.shouldFilter()) {//cancel message 拦截
        return
    }
    if (first.getSceneFrom()==1||first.getSceneFrom()==13)return
    when (first.getType()) {
        "302" -> {
            // Both the type string and the class must match; a type "302" message of another class
            // is silently dropped.
            if (first is IMKitOrderMessage) {
                val msg = first.content
                // Malformed content makes the JSONObject constructor throw JSONException, which is
                // not caught here.
                val obj = JSONObject(msg)
                EventBus.f().q(obj)
            }
        }
        "303" -> {
            if (first is IMKitTextSayHelloMessage) {
                val obj = JSONObject()
                obj.put("uid", first.getUser()?.get("uid"))
                obj.put("name", first.getUser()?.get("name"))
                obj.put("avatar", first.getUser()?.get("avatar"))
                obj.put("conversationId", first.getConversationId())
                obj.put("showText", first.getShowText())
                obj.put("TTL", first.getTTL())
                EventBus.f().q(obj)
            }
        }
        "304" -> {
            if (first is IMKitTextOrderSayHelloMessage) {
                val obj = JSONObject()
                val user = first.getUser()
                val buddy = first.getBuddy()
                obj.put("uid", user?.get("uid"))
                obj.put("name", user?.get("name"))
                obj.put("avatar", user?.get("avatar"))
                obj.put("conversationId", first.getConversationId())
                obj.put("showText", first.getShowText())
                obj.put("TTL", first.getTTL())

                obj.put("masterUid", buddy?.get("uid"))
                obj.put("masterName", buddy?.get("name"))
                obj.put("masterAvatar", buddy?.get("avatar"))
                // Only the 304 event carries msgType, which tells it apart from a 303 event built
                // with the same base fields.
                obj.put("msgType", "304")
                EventBus.f().q(obj)
            }
        }
        "221" -> {
            if (first is IMKitDistributionOrdersMessage) {
                val msg = first.content
                // Null content is skipped here, so no event is posted.
                msg?.let {
                    val obj = JSONObject(it)
                    obj.put("tagKey", "requirementsInfo")
                    EventBus.f().q(obj)
                }

            }
        }
    }
}

/**
 * True only for an IMKitDialMessage whose action is exactly "cancel"; handleMessage drops such
 * messages.
 */
fun IMKitMessage.shouldFilter(): Boolean =
    this is IMKitDialMessage && this.getAction() == "cancel"
