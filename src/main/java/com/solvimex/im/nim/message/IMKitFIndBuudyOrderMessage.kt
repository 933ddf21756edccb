/*
 * Order message of type "306" holding an action, a JSON order and a duration, all mutable and
 * nullable.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject

import java.io.Serializable

/**
 * 找搭子订单消息
 */
class IMKitFIndBuudyOrderMessage : IMKitMessage, Serializable {

    var action: String? = null
    var order: JSONObject? = null
    var duration: Int? = 0

    constructor(conversationId: String) : super("306", conversationId)
}
