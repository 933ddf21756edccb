/*
 * Requests the GuanMing list through the view model's chatRes, passing the parameter map given at
 * construction.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.GuanMingBean
import cn.calravio.common.net.ApiResponse

/**
 * 单事件类：在 ViewModel 的流程中被调用执行
 */
internal class GuanMingListRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke(): ApiResponse<GuanMingBean> {
        return viewModel.chatRes.getListGuanMing(map)
    }
}
