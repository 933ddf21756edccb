package com.galnoto.guoguo.viewmodel

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.galnoto.guoguo.entity.HappyRankGroupData
import com.galnoto.guoguo.entity.HappyRankListData
import com.galnoto.guoguo.entity.HappyRankRequest
import com.galnoto.guoguo.entity.HappyRecommendButtonData
import com.galnoto.guoguo.entity.HappyRecommendRandomRoomData
import com.galnoto.guoguo.entity.HappyRoomLabelData
import com.galnoto.guoguo.entity.RoomEntity
import com.galnoto.guoguo.repository.HappyV2Repository

/**
 * Keeps no state of its own: each method starts one request through the base class and passes the
 * outcome to the caller's callbacks, so nothing is cached here.
 */
class HappyV2ViewModel(internal val happyV2Repository: HappyV2Repository) : BaseViewModel(happyV2Repository) {

    fun pageTuiJianButtonList(success: (HappyRecommendButtonData) -> Unit, error: (code: ApiException) -> Unit) {
        // The type argument must match what the repository call returns, because onSuccess
        // receives the result as that type.
        request<HappyRecommendButtonData> {
            onBlock = {
                happyV2Repository.pageTuiJianButtonList()
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            // Failures reach the caller only as ApiException; any display or retry is left to the
            // caller.
            onError = { code ->
                error.invoke(code)
            }
        }
    }

    /**
     * The id is passed through unchanged, with no check for empty here.
     */
    fun pageTuiJianButtonRandomRoom(id: String, success: (HappyRecommendRandomRoomData) -> Unit, error: (code: ApiException) -> Unit) {
        request<HappyRecommendRandomRoomData> {
            onBlock = {
                pageTuiJianButtonRandomRoomRequest(this@HappyV2ViewModel, id)
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            onError = { code ->
                error.invoke(code)
            }
        }
    }

    /**
     * Returns a single RoomEntity rather than a list type.
     */
    fun roomRankTop(success: (RoomEntity) -> Unit, error: (code: ApiException) -> Unit) {
        request<RoomEntity> {
            onBlock = {
                happyV2Repository.roomRankTop()
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            onError = { code ->
                error.invoke(code)
            }
        }
    }

    fun getAllRoomLabels(success: (HappyRoomLabelData) -> Unit, error: (code: ApiException) -> Unit) {
        request<HappyRoomLabelData> {
            onBlock = {
                happyV2Repository.getAllRoomLabels()
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            onError = { code ->
                error.invoke(code)
            }
        }
    }

    /**
     * The four rank queries share one HappyRankRequest type; they differ only in the repository
     * call and, for the grouped one, the result type.
     */
    fun rankListByLabel(requestBody: HappyRankRequest, success: (HappyRankListData) -> Unit, error: (code: ApiException) -> Unit) {
        request<HappyRankListData> {
            onBlock = {
                happyV2Repository.rankListByLabel(requestBody)
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            onError = { code ->
                error.invoke(code)
            }
        }
    }

    /**
     * Yields HappyRankGroupData, unlike the other rank queries, so callers need a separate success
     * handler.
     */
    fun rankListGroupByLabel(requestBody: HappyRankRequest, success: (HappyRankGroupData) -> Unit, error: (code: ApiException) -> Unit) {
        request<HappyRankGroupData> {
            onBlock = {
                happyV2Repository.rankListGroupByLabel(requestBody)
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            onError = { code ->
                error.invoke(code)
            }
        }
    }

    fun rankListOnlyRecommend(requestBody: HappyRankRequest, success: (HappyRankListData) -> Unit, error: (code: ApiException) -> Unit) {
        request<HappyRankListData> {
            onBlock = {
                happyV2Repository.rankListOnlyRecommend(requestBody)
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            onError = { code ->
                error.invoke(code)
            }
        }
    }

    fun rankListWithoutNormalRecommend(requestBody: HappyRankRequest, success: (HappyRankListData) -> Unit, error: (code: ApiException) -> Unit) {
        request<HappyRankListData> {
            onBlock = {
                happyV2Repository.rankListWithoutNormalRecommend(requestBody)
            }
            onSuccess = { result ->
                success.invoke(result)
            }
            onError = { code ->
                error.invoke(code)
            }
        }
    }
}
