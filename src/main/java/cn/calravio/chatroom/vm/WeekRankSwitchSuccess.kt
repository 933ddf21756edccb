/*
 * Serializes the received week rank switch state, possibly null, to JSON and stores it through
 * MmkvHelper.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.WeekRankSwitchBean
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper

// Caches the received switch state as JSON.
internal class WeekRankSwitchSuccess : suspend (WeekRankSwitchBean?) -> Unit {
    override suspend fun invoke(data: WeekRankSwitchBean?) {
        // Readers must use this exact key string, leading space included.
        MmkvHelper.put(" params_week_rank_switch", GsonUtils.objToJsonString(data))
    }
}
