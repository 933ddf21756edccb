/*
 * Removes the cashier entry from an hour-rank result, then hands the filtered result to success
 * and hourRankData.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.HourChart
import cn.calravio.chatroom.entity.HourChartEntity

suspend fun ChatViewModel.hourRankSuccess(
    entity: HourChartEntity,
    success: (HourChartEntity) -> Unit
) {
    val list = arrayListOf<HourChart>()
    // Leave the cashier entry out of the ranking
    entity.list?.forEach {
        if (it.name != "收银台") {
            list.add(it)
        }
    }
    // Changes the caller's entity in place, and a null list becomes an empty one.
    entity.list = list
    success(entity)
    hourRankData.value = entity
}
