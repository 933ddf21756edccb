package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.WeekRankConfigBean
import cn.calravio.common.net.ApiResponse

// Fetches the week rank config through the view model's repository.
internal class WeekRankConfigRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any>
) : suspend () -> ApiResponse<WeekRankConfigBean?> {
    /**
     * Each invoke makes a fresh repository call with the same map; nothing is cached here.
     */
    override suspend fun invoke(): ApiResponse<WeekRankConfigBean?> {
        return viewModel.chatRes.weekRankConfig(map)
    }
}
