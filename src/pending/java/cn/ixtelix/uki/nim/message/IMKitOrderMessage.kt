/*
 * IMKitOrderMessage is a message of type "302" that carries an order as a JSONObject.
 */
package cn.ixtelix.uki.nim.message

import com.alibaba.fastjson.JSONObject

import java.io.Serializable

/**
 * 订单消息
 */
class IMKitOrderMessage(conversationId: String) : IMKitMessage("302", conversationId), Serializable {

    var order: JSONObject? = null
}
