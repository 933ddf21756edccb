/*
 * Party gift extension message carrying a gift plus sender and receiver users as one JSON object.
 * getExtraJsonObject builds that object under the keys gift, from and to, and generateExtras
 * stores its string form as the extension text. setupWithJsonObject reads the same three keys back
 * into typed objects.
 */
package com.solvimex.im.nim.message

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.solvimex.im.nim.utils.toEntity

class IMKitPartyGiftMessage(conversationId: String) : IMKitExtensionMessage(conversationId, "party_gift") {

    @JSONField(name = "from")
    var fromUser: User? = null

    @JSONField(name = "to")
    var toUser: User? = null

    var gift: Gift? = null

    fun getExtraJsonObject(): JSONObject {
        val jo = JSONObject()
        jo["gift"] = gift
        jo["from"] = fromUser
        jo["to"] = toUser
        return jo
    }

    fun setupWithJsonObject(jo: JSONObject?) {
        if (jo == null) return
        try {
            // Fields are parsed in the order gift, from, to; an exception stops the remaining
            // fields, which keep their previous values.
            gift = toEntity(jo.getJSONObject("gift").toString(), Gift::class.java)
            fromUser = toEntity(jo.getJSONObject("from").toString(), User::class.java)
            toUser = toEntity(jo.getJSONObject("to").toString(), User::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun generateExtras() {
        setExtText(getExtraJsonObject().toJSONString())
    }

    @Keep
    class User (
        var id: String,
        var name: String?,
        var avatarUrl: String?
    )

    @Keep
    class Gift (
        var id: Long,
        var type: Int,
        var name: String?,
        var iconUrl: String?,
        var svgUrl: String?
    )
}
