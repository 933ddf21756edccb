/*
 * Holds the request parameter map given at construction and passes it unchanged to
 * chatRes.rankOnline on each call.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

/**
 * 请求在线榜的 suspend 函数。
 */
internal class RankOnlineFetch(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>
) {
    /**
     * Returns the ApiResponse as is, so unwrapping and error handling fall to the caller.
     */
    suspend operator fun invoke(): ApiResponse<HourChartEntity> {
        return viewModel.chatRes.rankOnline(map)
    }
}
