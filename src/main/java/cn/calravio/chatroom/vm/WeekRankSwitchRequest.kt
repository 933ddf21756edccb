package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.WeekRankSwitchBean
import cn.calravio.common.net.ApiResponse

// Fetches the week rank switch through the view model's repository.
internal class WeekRankSwitchRequest(
    private val viewModel: ChatViewModel,
    private val map: Map<String, Any>
) : suspend () -> ApiResponse<WeekRankSwitchBean?> {
    /**
     * Each invoke makes a fresh repository call with the same map; this class keeps no result.
     */
    override suspend fun invoke(): ApiResponse<WeekRankSwitchBean?> {
        return viewModel.chatRes.getWeekRankSwitch(map)
    }
}
