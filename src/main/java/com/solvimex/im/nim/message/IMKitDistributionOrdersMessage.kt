/*
 * An order status message, also of type 221, holding order as raw fastjson data.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

/**
 * 个人订单状态更新消息
 */
class IMKitDistributionOrdersMessage(conversationId: String) : IMKitMessage("221", conversationId), Serializable {
    var order: JSONObject? = null
}
