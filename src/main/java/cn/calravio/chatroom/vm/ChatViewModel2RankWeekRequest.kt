/*
 * Calls chatRes.rankWeek on the view model with the stored parameter map unchanged and returns its
 * response as is.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.common.net.ApiResponse

/**
 * 排行榜周榜接口请求
 */
internal class RankWeekRequest(private val model: ChatViewModel2, private val map: Map<String, Any?>) {
    suspend operator fun invoke(): ApiResponse<HourChartEntity> {
        return model.chatRes.rankWeek(map)
    }
}
