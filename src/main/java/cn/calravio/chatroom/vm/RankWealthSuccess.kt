/*
 * Passes the entity to the success callback first, then stores the same entity in hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

internal fun ChatViewModel.rankWealthSuccess(entity: HourChartEntity, success: (HourChartEntity) -> Unit) {
    success.invoke(entity)
    hourRankData.value = entity
}
