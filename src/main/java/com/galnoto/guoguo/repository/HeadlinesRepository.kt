/*
 * Single pass-through to HeadlinesService that fetches headline data for the given page token.
 */
package com.galnoto.guoguo.repository

import cn.calravio.common.net.BaseRepository
import com.galnoto.guoguo.api.HeadlinesService

class HeadlinesRepository(private val headlinesService: HeadlinesService) : BaseRepository() {

    suspend fun getHeadlineData(pageToken: String) =
        headlinesService.getHeadlineData(pageToken)
}
