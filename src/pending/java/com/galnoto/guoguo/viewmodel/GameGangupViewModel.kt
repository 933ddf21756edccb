package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.FriendCateGoryEntity
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.usercenter.data.AttentionMasterRecommendDTO
import cn.calravio.usercenter.data.GameMasterRecommendDTO
import cn.calravio.usercenter.data.MasterRecommendDTO
import cn.calravio.usercenter.data.SearchchMasterRecommendDTO

import com.galnoto.guoguo.entity.ActivityDTO
import com.galnoto.guoguo.repository.GameGangupRepository

/**
 * Wraps GameGangupRepository calls in request blocks and hands each result or ApiException back
 * through the caller's callbacks.
 */
class GameGangupViewModel(val gameGangupRepository: GameGangupRepository) : BaseViewModel(gameGangupRepository) {

    fun getAllSkillTypeInfo(
        hide: String,
        success: (GameCategoryDTO) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) = request<GameCategoryDTO> {
        onBlock = { gameGangupRepository.getAllSkillTypeInfo(hide) }
        onSuccess = { data ->
            success(data)
            // cache the latest result for use when the request fails
            data?.run {
                // The key must match the one read in setOnError below, or the fallback finds
                // nothing. Only a non-null result overwrites the cache.
                MmkvHelper.put("getAllSkillTypeInfo", GsonUtils.objToJsonString(data))
            }
        }
        // On failure, the last cached result is passed to success first, and then error is still
        // invoked, so a caller may receive both callbacks for one request.
        onError = {
            val cache = MmkvHelper.getString("getAllSkillTypeInfo")
            if (!cache.isNullOrEmpty()) {
                // If the cache is empty or does not parse into GameCategoryDTO, success is skipped
                // and only error fires.
                GsonUtils.jsonToObj(cache, GameCategoryDTO::class.java)?.let { success(it) }
            }
            error?.invoke(it)
        }
    }

    /**
     * 获取首页banner
     */
    fun getHomeActivityBanner(
        scene: String?,
        success: (ActivityDTO) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) = request<ActivityDTO> {
        onBlock = { gameGangupRepository.getHomeActivityBanner(scene) }
        onSuccess = { success(it) }
        onError = { error?.invoke(it) }
    }

    /**
     * 获取好友tab
     */
    fun getFriendTab(
        success: (FriendCateGoryEntity) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) = request<FriendCateGoryEntity> {
        onBlock = { gameGangupRepository.getFriendTab() }
        onSuccess = { success(it) }
        onError = { error?.invoke(it) }
    }

    /**
     * 搜索打手
     */
    fun serachMasterInfo(
        key: String?,
        success: (SearchchMasterRecommendDTO) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) = request<SearchchMasterRecommendDTO> {
        onBlock = { gameGangupRepository.searchBuddy(key) }
        onSuccess = { success(it) }
        onError = { error?.invoke(it) }
    }

    fun getMasterRecommendList(
        type: String?,
        ping: String?, sex: String?, success: (MasterRecommendDTO) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) = request<MasterRecommendDTO> {
        onBlock = { MasterRecommendListBlock(this@GameGangupViewModel, type, ping, sex)() }
        onSuccess = { success(it) }
        onError = { error?.invoke(it) }
    }

    fun getMasterRecommendListV2(
        type: String?,
        pageTag: String?, sex: String?, priceSort: String?, isMengXin: String?, success: (GameMasterRecommendDTO) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) = request(GameMasterRecommendRequest(type, pageTag, isMengXin, sex, priceSort, this, success, error))

    /**
     * 获取关注列表数据
     */
    fun getFollowMasterList(
        success: (AttentionMasterRecommendDTO) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) = request<AttentionMasterRecommendDTO> {
        onBlock = { gameGangupRepository.getFollowMasterList() }
        onSuccess = { success(it) }
        onError = { error?.invoke(it) }
    }

    /**
     * 批量获取用户在线状态（打手）
     */
    fun getUsersOnLineStaus(userIds : ArrayList<String>,
                        success: (UserOnLineBean) -> Unit,
                        error: (ApiException) -> Unit
    ) {
        // The request body carries the id list under "tos" and always sends needGuiZu as "yes".
        val user = HashMap<String, Any>()
        user["tos"] = userIds
        user["needGuiZu"] = "yes"
        request<UserOnLineBean> {
        onBlock = { gameGangupRepository.getUsersOnLineStaus(user) }
        onSuccess = { success(it) }
        onError = { error(it) }
        }
    }


    /**
     * 随机获取队伍调度房间id
     */
    fun getRandomDispatchRoomId(
        success: (Map<String, Any>?) -> Unit,
    ) = request<Map<String, Any>> {
        onBlock = { gameGangupRepository.getRandomDispatchRoom() }
        onStart = { }
        onSuccess = { success(it) }
        // Failures are dropped here. success is not called and the caller is never told the
        // request failed.
        onError = { }
    }

    /**
     * 随机获取公会房间
     */
    fun getRandomGuildRoom(
        success: (Map<String, Any?>?) -> Unit,
    ) = request<Map<String, Any?>> {
        onBlock = { requestRandomGuildRoom() }
        onStart = { }
        onSuccess = { success(it) }
        // As with the dispatch room, a failed request gives the caller no callback at all.
        onError = { }
    }
}
