package com.galnoto.guoguo.repository

import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.service.getUsersOnLineStatusBatched
import com.galnoto.guoguo.api.GameGangupService

/**
 * Every method delegates to requestGame, which stays public on this repository.
 */
class GameGangupRepository(val requestGame: GameGangupService) : BaseRepository() {

    suspend fun getGameRecommendedList(map: Map<String, Any?>) =
        requestGame.getGameRecommendedList(map)

    suspend fun getRecommendedList(type: String?, ping: String?, sex: String?) =
        requestGame.getRecommendedList(type, ping, sex)


    /**
     * Goes through the shared batched helper with this service instead of calling requestGame
     * directly.
     */
    suspend fun getUsersOnLineStaus(map: HashMap<String, Any>): ApiResponse<UserOnLineBean> {
        return requestGame.getUsersOnLineStatusBatched(HashMap<String, Any?>(map))
    }
    suspend fun searchBuddy(key: String?) =
       requestGame.searchBuddy(key)
    suspend fun getAllSkillTypeInfo(hide: String) =
        requestGame.getAllSkillTypeInfo(hide)


    suspend fun randomGuildRoom(map: Map<String, Any>) =
        requestGame.randomGuildRoom(map)

    suspend fun getHomeActivityBanner(scene: String?) =
        requestGame.getHomeActivityBanner(scene)


    suspend fun getFriendTab() =
        requestGame.getFriendTab()


    /**
     * Maps to the service's getFollowList endpoint.
     */
    suspend fun getFollowMasterList() =
        requestGame.getFollowList()

    suspend fun getRandomDispatchRoom() =
        requestGame.getRandomDispatchRoom()

}
