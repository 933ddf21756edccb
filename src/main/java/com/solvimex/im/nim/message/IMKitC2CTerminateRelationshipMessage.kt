/*
 * A private message of type 311 that ends a family or friend relationship. It mirrors the
 * relationship message, except that from and to are plain strings rather than user objects.
 * getExtraJsonObject writes the fields out and setupWithJsonObject reads them back.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.solvimex.im.nim.utils.toEntity
import java.io.Serializable

/**
 * 解除亲友/亲属关系自定义消息
 */
class IMKitC2CTerminateRelationshipMessage(conversationId: String) : IMKitMessage("311", conversationId), Serializable {
    /**
     * The fastjson name here is QinYouId, while getExtraJsonObject writes qinYouId.
     * setupWithJsonObject prefers qinYouId and falls back to QinYouId.
     */
    @JSONField(name = "QinYouId")
    var qinYouId: String? = null
    @JSONField(name = "action")
    var action: String? = null
    @JSONField(name = "gift")
    var gift: Gift? = null
    @JSONField(name = "from")
    var from: String? = null
    @JSONField(name = "to")
    var to: String? = null
    @JSONField(name = "category")
    var category: Category? = null

    fun getExtraJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["qinYouId"] = qinYouId
        jsonObject["action"] = action
        jsonObject["gift"] = gift
        jsonObject["from"] = from
        jsonObject["to"] = to
        jsonObject["category"] = category
        return jsonObject
    }

    fun setupWithJsonObject(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        // A failure partway through keeps the fields already set and leaves the later ones as they
        // were.
        try {
            // A missing "action" key leaves action null.
            action = jsonObject["action"]?.toString()

            qinYouId = if (jsonObject.containsKey("qinYouId")) jsonObject["qinYouId"]?.toString() else jsonObject["QinYouId"]?.toString()

            if (jsonObject.containsKey("gift")) {
                gift = toEntity(jsonObject.getJSONObject("gift").toString(), Gift::class.java)
            }

            if (jsonObject.containsKey("from")) {
                // getString gives the value as text, so a from or to that is not a string is
                // stored in its string form.
                from = jsonObject.getString("from")
            }

            if (jsonObject.containsKey("to")) {
                to = jsonObject.getString("to")
            }
            if (jsonObject.containsKey("category")) {
                category = toEntity(jsonObject.getJSONObject("category").toString(), Category::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
