/*
 * Thin suspend pass-through layer over FriendService for recommend, room, lite-game,
 * listen-history and banner requests. Each method forwards its arguments unchanged to one service
 * call and returns that result as is.
 */
package com.galnoto.guoguo.repository

import cn.calravio.common.net.BaseRepository
import com.galnoto.guoguo.api.FriendService

class FriendRepository(private val friendService: FriendService) : BaseRepository() {

    suspend fun getRecommendFriendV1(categoryId: String?) =
        friendService.getRecommendFriendV1(categoryId)

    suspend fun getRandRoomList() = friendService.getRandRoomList()

    suspend fun getRandomDispatchRoomList() = friendService.getRandomDispatchRoomList()

    /**
     * Calls the service's no-argument getLiteGameList overload, while getLiteGameList below
     * reaches the two-argument overload with gameId and updateTime.
     */
    suspend fun getTopLiteGameList() = friendService.getLiteGameList()

    suspend fun getListenHistory() = friendService.getListenHistory()

    suspend fun getLiteGameRandom(gameId: String) =
        friendService.getLiteGameRandom(gameId)

    suspend fun getRoomRandom(map: Map<String, Any>) = friendService.getRoomRandom(map)

    suspend fun getHomeActivityBanner(scene: String?) =
        friendService.getHomeActivityBanner(scene)

    suspend fun getLiteGameList(gameId: String?, updateTime: String?) =
        friendService.getLiteGameList(gameId, updateTime)

    suspend fun getRandomSongRoom(map: Map<String, Any>) = friendService.getRandomSongRoom(map)

}
