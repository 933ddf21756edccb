/*
 * Passes the entity to the success callback, then publishes the same entity to hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

suspend fun ChatViewModel.rankWeekSuccess(success: (HourChartEntity) -> Unit, entity: HourChartEntity) {
    success.invoke(entity)
    hourRankData.value = entity
}
