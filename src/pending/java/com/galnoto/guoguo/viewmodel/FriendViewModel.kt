package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.galnoto.guoguo.entity.ActivityDTO
import com.galnoto.guoguo.entity.GameRoomEntity
import com.galnoto.guoguo.entity.ListenHistoryEntity
import com.galnoto.guoguo.entity.LiteGameEntity
import com.galnoto.guoguo.entity.LiteGameListEntity
import com.galnoto.guoguo.entity.RandomDispatchRoomBean
import com.galnoto.guoguo.entity.RandomRoomEntity
import com.galnoto.guoguo.entity.RecommendUserEntity
import com.galnoto.guoguo.repository.FriendRepository

/**
 * 交友
 */
class FriendViewModel(internal val friendRepository: FriendRepository) : BaseViewModel(friendRepository) {
    /**
     * 顶部活动横幅
     */
    fun getHomeActivityBanner(scene: String?, success: (ActivityDTO) -> Unit, error: ((ApiException) -> Unit)? = null) {
        // Every method here follows one pattern: the repository call runs in the block, and its
        // result or error goes straight to the given callbacks.
        request<ActivityDTO> {
            onBlock = { friendRepository.getHomeActivityBanner(scene) }
            onSuccess = { success(it) }
            // Failures reach the caller only when an error callback is passed; with the default
            // null, nothing is invoked on failure.
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 获取最近听
     */
    fun getListenHistory(success: (ListenHistoryEntity) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<ListenHistoryEntity> {
            onBlock = { friendRepository.getListenHistory() }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 获取随机房间
     */
    fun getRandRoomList(success: (RandomRoomEntity) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<RandomRoomEntity> {
            onBlock = { friendRepository.getRandRoomList() }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 参与语音匹配的房间数据列表
     */
    fun getRandomDispatchRoomList(success: (List<RandomDispatchRoomBean>) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<List<RandomDispatchRoomBean>> {
            onBlock = { friendRepository.getRandomDispatchRoomList() }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 随机语音匹配
     */
    fun getRandomRoomId(map:Map<String,Any>, success: (Map<String, Any>) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<Map<String, Any>> {
            // The map is handed to the repository as is, and the reply comes back as an untyped
            // map, so callers read its keys themselves.
            onBlock = { requestRandomRoomId(map) }
            // The start hook is set explicitly to do nothing here and in the sing-room match
            // below; the other requests in this class leave it unset.
            onStart = { }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 随机歌会匹配
     */
    fun getRandomSingRoomId(map:Map<String,Any>, success: (Map<String, Any>) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<Map<String, Any>> {
            onBlock = { GetRandomSingRoomRequest(this@FriendViewModel, map)() }
            // Kept the same as the voice match above, so change both together if the start
            // behaviour should differ.
            onStart = { }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 获取推荐好友
     */
    fun getRecommendFriendV1(
        categoryId: String?,
        success: (RecommendUserEntity) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<RecommendUserEntity> {
            onBlock = { friendRepository.getRecommendFriendV1(categoryId) }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 获取顶部轻游戏游戏列表
     */
    fun getTopLiteGameList(success: (LiteGameEntity) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<LiteGameEntity> {
            onBlock = { friendRepository.getTopLiteGameList() }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 获取轻游戏列表
     */
    fun getLiteGameList(gameId: String?, updateTime: String?, success: (LiteGameListEntity) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<LiteGameListEntity> {
            // Both gameId and updateTime may be null and are forwarded unchanged; this view model
            // does no checking of either.
            onBlock = { friendRepository.getLiteGameList(gameId, updateTime) }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }


    /**
     * 随机轻游戏房间
     */
    fun getLiteGameRandom(gameId:String, success: (GameRoomEntity) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<GameRoomEntity> {
            onBlock = { friendRepository.getLiteGameRandom(gameId) }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

}
