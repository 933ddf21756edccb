/*
 * IMKitPartyGiftMessage is an extension message of kind "party_gift" that carries a gift, a giver
 * and a receiver. It writes them to JSON under the keys gift, from and to, and reads them back
 * from a JSONObject in the same shape.
 */
package cn.ixtelix.uki.nim.message

import androidx.annotation.Keep

import cn.ixtelix.uki.nim.utils.toEntity

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * 派对礼物消息
 * Fork By [IMKitExtensionMessage]
 */
class IMKitPartyGiftMessage(conversationId: String) : IMKitExtensionMessage(conversationId, "party_gift") {
    /**
     * 派对的礼物
     */
    var gift: Gift? = null

    /**
     * 送礼人
     */
    @JSONField(name = "from")
    var fromUser: User? = null

    /**
     * 收礼人
     */
    @JSONField(name = "to")
    var toUser: User? = null
    /**
     * Serializes the current gift and users into extText, so call it after those fields are set.
     */
    override fun generateExtras() {
        val json = getExtraJsonObject().toJSONString()
        extText = json
    }

    /**
     * Any null field is put in as null under its key.
     */
    fun getExtraJsonObject(): JSONObject {
        val json = JSONObject()
        json["gift"] = gift
        json["from"] = fromUser
        json["to"] = toUser
        return json
    }

    /**
     * A null object leaves all three fields unchanged.
     */
    fun setupWithJsonObject(json: JSONObject?) {
        if (json == null) {
            return
        }
        try {
            // The fields are filled in order. If the from or to object is missing or fails to
            // convert, the exception is printed and swallowed, leaving the fields already set in
            // place and the rest unchanged.
            gift = json.getJSONObject("gift").toString().toEntity(Gift::class.java)
            fromUser = json.getJSONObject("from").toString().toEntity(User::class.java)
            toUser = json.getJSONObject("to").toString().toEntity(User::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 派对的礼物的模型类
     */
    @Keep
    class Gift(
            var id: Long,
            var type: Int,
            var name: String?,
            var iconUrl: String?,
            var svgUrl: String?)

    /**
     * 送礼和收礼用户的模型类
     */
    @Keep
    class User(
            var id: String,
            var name: String?,
            var avatarUrl: String?)
}
