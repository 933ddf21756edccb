/*
 * Sends the stored map unchanged to chatRes.setOrderMoney on the view model and returns that
 * response.
 */
package cn.calravio.chatroom.vm

import cn.calravio.common.net.ApiResponse

import java.util.HashMap

internal class SetOrderMoneyCall(
    private val viewModel: ChatViewModel2,
    private val map: HashMap<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<Any> = viewModel.chatRes.setOrderMoney(map)
}
