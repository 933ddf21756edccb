/*
 * Keeps the parameter map from construction and sends it to chatRes.rankWealth each time it is
 * invoked.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

/**
 * 请求财富榜的 suspend 函数。
 */
internal class RankWealthFetch(
    private val viewModel: ChatViewModel2,
    private val map: Map<String, Any>
) {
    /**
     * Returns the ApiResponse without unwrapping it, leaving success and failure checks to the
     * caller.
     */
    suspend operator fun invoke(): ApiResponse<HourChartEntity> {
        return viewModel.chatRes.rankWealth(map)
    }
}
