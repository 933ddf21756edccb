/*
 * Serializes the received week rank config, possibly null, to JSON and stores it through
 * MmkvHelper.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.WeekRankConfigBean
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper

// Caches the received config as JSON.
internal class WeekRankConfigSuccess : suspend (WeekRankConfigBean?) -> Unit {
    override suspend fun invoke(data: WeekRankConfigBean?) {
        // Readers must use this exact key string, leading space included.
        MmkvHelper.put(" params_week_rank_config", GsonUtils.objToJsonString(data))
    }
}
