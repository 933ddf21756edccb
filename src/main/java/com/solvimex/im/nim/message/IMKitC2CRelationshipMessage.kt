/*
 * A private message of type 310 about a family or friend relationship, carrying an id, an action,
 * a gift, both users and a category. getExtraJsonObject flattens these fields into a fastjson
 * object. setupWithJsonObject fills them back from such an object, turning the nested objects into
 * Gift, User and Category through toEntity.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.solvimex.im.nim.utils.toEntity
import java.io.Serializable

/**
 * 亲友/亲属关系自定义消息
 */
class IMKitC2CRelationshipMessage(conversationId: String) : IMKitMessage("310", conversationId), Serializable {
    @JSONField(name = "qinYouId")
    var qinYouId: String? = null
    @JSONField(name = "action")
    var action: String? = null
    @JSONField(name = "gift")
    var gift: Gift? = null
    @JSONField(name = "from")
    var fromUser: User? = null
    @JSONField(name = "to")
    var toUser: User? = null
    @JSONField(name = "category")
    var category: Category? = null


    /**
     * Every key is written even when its field is null, and the users go under from and to rather
     * than the property names.
     */
    fun getExtraJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["qinYouId"] = qinYouId
        jsonObject["action"] = action
        jsonObject["gift"] = gift
        jsonObject["from"] = fromUser
        jsonObject["to"] = toUser
        jsonObject["category"] = category
        return jsonObject
    }

    fun setupWithJsonObject(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        // Fields are read in order, so an exception, printed and swallowed below, keeps the values
        // already assigned and skips the rest. A nested key that is absent leaves its field
        // unchanged.
        try {
            // A missing "action" key leaves action as a null value.
            action = jsonObject["action"]?.toString()

            // Accepts both key spellings. If neither key exists, qinYouId becomes null.
            qinYouId = if (jsonObject.containsKey("qinYouId")) jsonObject["qinYouId"]?.toString() else jsonObject["QinYouId"]?.toString()

            if (jsonObject.containsKey("gift")) {
                gift = toEntity(jsonObject.getJSONObject("gift").toString(), Gift::class.java)
            }

            if (jsonObject.containsKey("from")) {
                fromUser = toEntity(jsonObject.getJSONObject("from").toString(), User::class.java)
            }

            if (jsonObject.containsKey("to")) {
                toUser = toEntity(jsonObject.getJSONObject("to").toString(), User::class.java)
            }
            if (jsonObject.containsKey("category")) {
                category = toEntity(jsonObject.getJSONObject("category").toString(), Category::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
