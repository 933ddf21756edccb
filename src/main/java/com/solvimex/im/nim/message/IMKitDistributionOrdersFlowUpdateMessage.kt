/*
 * An order flow update message of type 221, where order stays a raw fastjson object.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

/**
 * 个人订单流状态更新消息
 */
class IMKitDistributionOrdersFlowUpdateMessage(conversationId: String) : IMKitMessage("221", conversationId), Serializable {
    var order: JSONObject? = null
}
