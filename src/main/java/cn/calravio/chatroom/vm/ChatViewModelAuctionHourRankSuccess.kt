/*
 * Hands the hour chart to the success callback first, then stores it in hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

suspend fun ChatViewModelAuction.hourRankSuccess(it: HourChartEntity, success: (HourChartEntity) -> Unit) {
    success(it)
    hourRankData.value = it
}
