/*
 * Wraps HappyV2Service for room ranking, room labels and the recommend-page buttons. The four
 * rank-list methods take the same HappyRankRequest and differ only in which service endpoint
 * receives it. The random-room button call uses its own request type.
 */
package com.galnoto.guoguo.repository

import cn.calravio.common.net.BaseRepository
import com.galnoto.guoguo.api.HappyV2Service
import com.galnoto.guoguo.entity.HappyRankRequest
import com.galnoto.guoguo.entity.HappyRecommendRandomRoomRequest

class HappyV2Repository(private val service: HappyV2Service) : BaseRepository() {

    /**
     * Endpoints without arguments are still given a newly created empty HashMap, so each call gets
     * its own map.
     */
    suspend fun roomRankTop() = service.roomRankTop(HashMap())

    suspend fun getAllRoomLabels() = service.getAllRoomLabels(HashMap())

    /**
     * Each rank-list variant forwards the same request object unchanged.
     */
    suspend fun rankListOnlyRecommend(
        request: HappyRankRequest,
    ) = service.rankListOnlyRecommend(request)

    suspend fun rankListWithoutNormalRecommend(
        request: HappyRankRequest,
    ) = service.rankListWithoutNormalRecommend(request)

    suspend fun rankListByLabel(
        request: HappyRankRequest,
    ) = service.rankListByLabel(request)

    suspend fun rankListGroupByLabel(
        request: HappyRankRequest,
    ) = service.rankListGroupByLabel(request)


    suspend fun pageTuiJianButtonList() = service.pageTuiJianButtonList(HashMap())

    suspend fun pageTuiJianButtonRandomRoom(
        request: HappyRecommendRandomRoomRequest,
    ) = service.pageTuiJianButtonRandomRoom(request)
}
