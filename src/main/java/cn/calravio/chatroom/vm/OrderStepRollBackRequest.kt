/*
 * Calling the wrapper suspends while the view model's chatRes runs orderStepRollBack with the
 * captured parameter map.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

/** 回退订单步骤请求 */
internal class OrderStepRollBackRequest(
    private val model: ChatViewModel2,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Any> =
        model.chatRes.orderStepRollBack(map)
}
