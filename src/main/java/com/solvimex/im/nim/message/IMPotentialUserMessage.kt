/*
 * Message with kind "sharePotentialUser" holding an extra JSON payload that is empty by default.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject

class IMPotentialUserMessage(conversationId: String) : IMKitMessage("sharePotentialUser", conversationId){
    var extra: JSONObject = JSONObject()
}
