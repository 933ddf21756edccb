/*
 * Hands the hour chart entity to onSuccess before writing it to hourRankData, which the
 * online-rank success also writes.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

internal class RankWealthSuccess(
    private val viewModel: ChatViewModel2,
    private val onSuccess: (HourChartEntity) -> Unit
) {
    suspend operator fun invoke(entity: HourChartEntity) {
        onSuccess(entity)
        viewModel.hourRankData.value = entity
    }
}
