/*
 * Runs each repository call through the base class's request builder and reports the result by
 * setting a LiveData field, by calling lambdas the caller passes in, or both. In each public
 * method, onBlock calls the matching YuLeResitory method, and the onSuccess and onError handlers
 * route the result. roomRtcToken, getRoomTab, getRoomRandom, getRankCharmWealth and roomSearch all
 * write failures to the same apiError field, so an observer of that field cannot tell which call
 * failed. getRoomRandom, getRoomList and roomSearch each signal completion by writing an empty
 * string into their own completion field; that value carries no data.
 */
package com.galnoto.guoguo.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.SingleLiveData
import cn.calravio.entity.HeadlinesEntity
import cn.calravio.entity.HeadlinesList
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject
import com.galnoto.guoguo.entity.GiftHeadLineBean
import com.galnoto.guoguo.entity.Headlines
import com.galnoto.guoguo.entity.QuickMultipleEntity
import com.galnoto.guoguo.entity.RankIndex
import com.galnoto.guoguo.entity.RoomData
import com.galnoto.guoguo.entity.RoomEntity
import com.galnoto.guoguo.entity.RoomTab
import com.galnoto.guoguo.entity.UsersBean
import com.galnoto.guoguo.repository.YuLeResitory

/**
 * The repository goes to the base class and is also kept as a property, because most onBlock
 * handlers call it directly.
 */
class RecommendViewModel(val yuLeResitory: YuLeResitory) :
    BaseViewModel(yuLeResitory) {
    val isNewUser = MutableLiveData<Boolean>()
    val apiError = MutableLiveData<ApiException>()
    /**
     * Only getRoomRandom writes this field, and it writes an empty string, so observers should
     * react to the update and not to the value.
     */
    val apiComplete = MutableLiveData<Any>()

    /*礼物*/
    val giftHeadLineList = MutableLiveData<List<GiftHeadLineBean>>()
    val headlinesLiveData = SingleLiveData<List<HeadlinesEntity>>()

    /*  热门排行榜*/
    val topListRankUsersBean = MutableLiveData<List<UsersBean>>()

    /* 房间列表*/
    val roomList = MutableLiveData<List<QuickMultipleEntity>>()
    /**
     * Holds the raw RoomData from each successful getRoomList call. Failures and completion of
     * that call go to the two fields below, not to apiError.
     */
    val getRoomList = MutableLiveData<RoomData>()
    val getRoomListError = MutableLiveData<ApiException>()
    val getRoomListComplete = MutableLiveData<Any>()
    var page = 1
    val size = 10

    /* 房间搜索*/
    val roomSearch = MutableLiveData<List<QuickMultipleEntity>>()
    val roomSearchList = MutableLiveData<List<RoomEntity>>()
    val roomSearchListComplete = MutableLiveData<Any>()
    var isSingleResult = false

    /*房间顶部tab*/
    val getRoomTab = MutableLiveData<ListData<RoomTab>>()
    val tabTitles = MutableLiveData<Array<String>>()

    /*房间随机*/
    val getRoomRandom = MutableLiveData<Map<String, Any>>()

    /*个人房间信息*/
    val getAccountInfo = MutableLiveData<JSONObject>()
    val getAccountInfoError = MutableLiveData<ApiException>()

    /*查询个人进出房间状态*/
    val getRoomEnterPersonal = MutableLiveData<JSONObject>()
    val getRoomEnterPersonalError = MutableLiveData<ApiException>()

    /*查看活动礼物*/
    val getActivityGift = MutableLiveData<List<ListData<Headlines>>>()

    /*实体房间进出*/
    val enterRoom = MutableLiveData<InRoomInfo>()
    val enterRoomError = MutableLiveData<ApiException>()

    /*实体房间获取rtc信息*/
    fun roomRtcToken(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (data: RoomToken) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        // No field keeps the token, so a caller gets it only through the success lambda. A failure
        // goes to apiError first and then to the error lambda.
        request<RoomToken> {
            onBlock = {
                yuLeResitory.roomRtcToken(map)

            }
            onStart = { start.invoke() }
            onComplete = { complete.invoke() }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                apiError.value = it
                error.invoke(it)
            }
        }
    }


    fun enterRoom(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (data: InRoomInfo) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        // The room info is stored in enterRoom before the success lambda runs, so both observers
        // and the caller see it. Failures go to enterRoomError, not to apiError.
        request<InRoomInfo> {
            onBlock = {
                yuLeResitory.enterRoom(map)

            }
            onStart = { start.invoke() }
            onComplete = { complete.invoke() }
            onSuccess = {
                enterRoom.value = it
                success.invoke(it)
            }
            onError = {
                enterRoomError.value = it
                error.invoke(it)
            }
        }
    }

    /*获取用户信息*/
    fun getAccountInfo() {

        // There are no caller hooks here, so the start and complete handlers are empty. Success
        // and failure go only to the two account-info fields.
        request<JSONObject> {
            onBlock = {
                yuLeResitory.getAccountInfo()

            }
            onStart = {}
            onComplete = {}
            onSuccess = {
                getAccountInfo.value = it
            }
            onError = {
                getAccountInfoError.value = it
            }
        }
    }

    /*个人的房间进出状态*/
    fun getRoomEnterPersonal(map: Map<String, Any>) {
        // Same pattern as getAccountInfo, but the caller's map is passed through. Failures go to
        // getRoomEnterPersonalError.
        request<JSONObject> {
            onBlock = {
                yuLeResitory.getRoomEnterPersonal(map)
            }
            onStart = { }
            onComplete = {}
            onSuccess = {
                getRoomEnterPersonal.value = it
            }
            onError = {
                getRoomEnterPersonalError.value = it
            }
        }
    }


    /*查询活动是否开启*/
    fun getActivityGift(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (data: ListData<Headlines>) -> Unit,
        error: (e: ApiException) -> Unit
    ) {
        // The single ListData result is wrapped by listOf into a one-element list before it is
        // published. Failures reach only the error lambda and no field.
        request<ListData<Headlines>> {
            onBlock = {
                yuLeResitory.getActivityGift(map)
            }
            onStart = { start.invoke() }
            onComplete = { complete.invoke() }
            onSuccess = {
                success.invoke(it)
                getActivityGift.value = listOf(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }


    /*房间 中 头部tab*/
    fun getRoomTab(map: Map<String, Any>) {
        request<ListData<RoomTab>> {
            onBlock = {
                yuLeResitory.getRoomTab(map)

            }
            onStart = { }
            onComplete = {}
            onSuccess = {
                getRoomTab.value = it
            }
            // The tab request has no dedicated error field, so failures share apiError with the
            // other calls.
            onError = {
                apiError.value = it
            }
        }
    }

    /*房间随机*/
    fun getRoomRandom(map: Map<String, Any>) {
        request<Map<String, Any>> {
            onBlock = {
                yuLeResitory.getRoomRandom(map)

            }
            onStart = {}
            // Completion is marked by writing an empty string into apiComplete, separate from the
            // success and error routes.
            onComplete = { apiComplete.value = "" }
            onSuccess = {
                getRoomRandom.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /*头条*/
    fun getHeadlineData(
        pageToken: String = "1",
        complete: (() -> Unit)? = null,
        success: ((data: HeadlinesList) -> Unit)? = null,
        singleResult: (() -> Unit)? = null,
        error: ((e: ApiException) -> Unit)? = null
    ) {
        // Every callback is nullable and is called with ?., so a null argument just skips that
        // step. onStart is never set here. Both success and singleResult go to headlineDataSuccess
        // together with this ViewModel, and that function decides which one to call.
        request<HeadlinesList> {
            onBlock = {
                // pageToken defaults to "1" for the first page.
                headlineDataRequest(this@RecommendViewModel, pageToken)
            }
            onComplete = { complete?.invoke() }
            onSuccess = {
                headlineDataSuccess(this@RecommendViewModel, it, success, singleResult)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /*富豪 魅力 榜*/
    fun getRankCharmWealth(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((data: RankIndex) -> Unit)? = null,
        error: ((e: ApiException) -> Unit)? = null
    ) {
        // The optional callbacks are called with ?. and skipped when null. A new
        // RankCharmWealthSuccess or RankCharmWealthError wrapper is built for each result and
        // called at once.
        request<RankIndex> {
            onBlock = {
                rankCharmWealthRequest(this@RecommendViewModel, map)
            }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                RankCharmWealthSuccess(this@RecommendViewModel, success).invoke(it)
            }
            onError = {
                apiError.value = it
                RankCharmWealthError(this@RecommendViewModel, error).invoke(it)
            }
        }
    }

    /*房间列表*/
    fun getRoomList(map: Map<String, Any>) {
        request<RoomData> {
            onBlock = {
                yuLeResitory.getRoomList(map)
            }
            onStart = {}
            // Completion is marked by writing an empty string into getRoomListComplete; the value
            // itself carries nothing.
            onComplete = { getRoomListComplete.value = "" }
            onSuccess = {

                getRoomList.value = it
            }
            onError = {
                getRoomListError.value = it
            }
        }
    }

    /*实体房间搜索*/
    fun roomSearch(map: Map<String, Any>) {
        // The search result is not stored directly; it goes to handleRoomSearchResult. Failures go
        // to the shared apiError, and completion writes an empty string into
        // roomSearchListComplete.
        request<List<RoomEntity>> {
            onBlock = {
                yuLeResitory.roomSearch(map)

            }
            onStart = {}
            onComplete = {
                roomSearchListComplete.value = ""
            }
            onSuccess = {

                handleRoomSearchResult(it)
            }
            onError = {
                apiError.value = it
            }
        }
    }
}
