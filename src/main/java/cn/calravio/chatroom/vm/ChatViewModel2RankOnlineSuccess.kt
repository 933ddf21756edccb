/*
 * Passes the hour chart entity to onSuccess first, and only after it returns stores the same
 * entity in hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

internal class RankOnlineSuccess(
    private val viewModel: ChatViewModel2,
    private val onSuccess: (HourChartEntity) -> Unit
) {
    suspend operator fun invoke(entity: HourChartEntity) {
        onSuccess(entity)
        viewModel.hourRankData.value = entity
    }
}
