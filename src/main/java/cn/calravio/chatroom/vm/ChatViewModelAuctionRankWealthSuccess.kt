/*
 * Hands the wealth rank entity to the caller's callback first, then publishes it to hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

internal suspend fun ChatViewModelAuction.rankWealthSuccess(entity: HourChartEntity, success: (HourChartEntity) -> Unit) {
    success(entity)
    hourRankData.value = entity
}
