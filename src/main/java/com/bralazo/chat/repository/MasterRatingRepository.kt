/*
 * Forwards master rating calls to MasterRatingService.
 */
package com.bralazo.chat.repository

import cn.calravio.common.net.BaseRepository

import com.bralazo.chat.api.MasterRatingService

import java.util.HashMap

class MasterRatingRepository(val service: MasterRatingService) : BaseRepository() {

    suspend fun getBuddyScoreInfo() = service.getBuddyScoreInfo()
    /**
     * The cast is unchecked at runtime, so null values in the map still reach the service.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getDashen(map: HashMap<String, Any?>) = service.getDashen(map as HashMap<String, Any>)
}
