/*
 * Passes the hour chart to the success callback first, then stores it in hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChartEntity

private fun ChatViewModel2.hourRankSuccess(success: (HourChartEntity) -> Unit, result: HourChartEntity) {
    success(result)
    hourRankData.value = result
}
