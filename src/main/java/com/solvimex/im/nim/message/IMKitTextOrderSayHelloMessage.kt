/*
 * Serializable IMKitMessage with code "304" carrying display text, a TTL and two user JSON objects
 * that default to null.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

class IMKitTextOrderSayHelloMessage(conversationId: String) : IMKitMessage("304", conversationId),
    Serializable {
    var showText: String? = ""
    var TTL: Int? = 0
    var bossUser: JSONObject? = null
    var buddy: JSONObject? = null
}
