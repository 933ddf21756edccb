/*
 * Message type "302" that adds an optional order JSON object.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

class IMKitOrderMessage(conversationId:String):IMKitMessage("302",conversationId),Serializable {
  var order: JSONObject?= null
}
