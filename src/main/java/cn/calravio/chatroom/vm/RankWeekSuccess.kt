/*
 * Handles a successful rank response, and the success callback sees the entity before it is stored
 * in the view model's hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

internal class RankWeekSuccess(private val success: (entity: HourChartEntity) -> Unit, private val model: ChatViewModel2) {
    suspend operator fun invoke(entity: HourChartEntity) {
        success.invoke(entity)
        model.hourRankData.value = entity
    }
}
