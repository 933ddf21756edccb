/*
 * Hands the entity to the success callback, then stores it in hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

internal fun handleRankOnlineSuccess(
    success: (HourChartEntity) -> Unit,
    auction: ChatViewModelAuction,
    entity: HourChartEntity
) {
    success(entity)
    auction.hourRankData.value = entity
}
