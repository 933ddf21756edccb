/*
 * A message of type 219 telling that a local order can be taken, with order kept raw.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject
import java.io.Serializable

/**
 * 同城订单可接状态更新消息
 */
class IMKitDistributionOrdersWaitPeopleUpdateMessage(conversationId: String) : IMKitMessage("219", conversationId), Serializable {
    var order: JSONObject? = null
}
