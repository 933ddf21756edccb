/*
 * Wraps backend operations in the request builder inherited from BaseViewModel: each method sets
 * onBlock to the call that produces the result and routes the outcome through onSuccess and
 * onError. Some calls go straight to mainRepository, others to helper call objects constructed
 * with this view model, or to functions such as requestUsers and requestKeepBeat. Most methods
 * hand results and ApiException failures to caller callbacks, while getGiftTag,
 * getRoomRelateStatus, getRunwayiIgnore, getSign and leaveRoom take no callbacks and give empty
 * error handlers. loadLocalConfig is the one method that reads a bundled asset instead of starting
 * a request.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.FileUtils
import cn.calravio.entity.ContentEntity
import cn.calravio.entity.IgnoreBean
import cn.calravio.entity.QuestionBean
import cn.calravio.entity.QuestionListBean
import cn.calravio.entity.SignInStatusEntity
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.entity.ConversationId
import com.galnoto.guoguo.repository.MainRepository

/**
 * The repository is passed to the BaseViewModel constructor and also kept here as an internal
 * property that the methods below call directly.
 */
class MainViewModel(internal val mainRepository: MainRepository) : BaseViewModel(mainRepository) {
    /**
     * /assets/下的appcontentconfig.json
     */
    internal fun loadLocalConfig() {
        // The asset's content is handed to the one-argument loadLocalConfig overload through the
        // callback, so nothing is returned from this method.
        FileUtils.loadContentFromAssets(
            BaseApplication.applicationContext,
            "appcontentconfig.json"
        ) { loadLocalConfig(it) }
    }

    /**
     * 绑定clientID
     */
    fun bindGeTuiCid(
        cid: String?,
        success: (data: Any) -> Unit,
        error: (errorMsg: ApiException) -> Unit
    ) {
        // The map is typed Any? so a null cid is still stored under "cid", unlike keepBeat, which
        // omits a null roomId.
        val map: HashMap<String, Any?> = HashMap()
        map["cid"] = cid
        request<Any> {
            onBlock = { mainRepository.bindGeTuiCid(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 创建会话
     */
    fun createConverastion(
        taUid: String,
        success: (data: ConversationId) -> Unit,
        error: (errorMsg: ApiException) -> Unit
    ) {
        request<ConversationId> {
            // The helper is built with this view model and taUid and invoked at once, so its
            // result becomes this request's ConversationId.
            onBlock = { CreateConversationCall(this@MainViewModel, taUid)() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 获取content枚举值
     */
    fun fetchContent(success: (data: Any?) -> Unit) {
        request<ContentEntity> {
            onBlock = { FetchContentCall(this@MainViewModel)() }
            // The caller's success lambda is never called directly here; it is passed to
            // FetchContentSuccess along with this view model, together with the ContentEntity.
            onSuccess = { FetchContentSuccess(this@MainViewModel, success)(it) }
            // Failures fall back to the local config rather than reaching the caller, so this
            // method has no error callback.
            onError = { FetchContentError(this@MainViewModel)(it) }
        }
    }

    /**
     * 获取首充礼物信息
     */
    fun fetchFirstRechargeInfo(
        success: (data: FirstRechargeEntity) -> Unit,
        error: (errorMsg: ApiException) -> Unit
    ) {
        request<FirstRechargeEntity> {
            onBlock = { mainRepository.fetchFirstRechargeInfo() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 获取签到状态
     */
    fun fetchSignStatus(
        success: (data: SignInStatusEntity) -> Unit,
        error: (errorMsg: ApiException) -> Unit
    ) {
        request<SignInStatusEntity> {
            onBlock = { mainRepository.fetchSignStatus() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getFirstRechargeInfo(
        success: (data: FirstRechargeInfoBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FirstRechargeInfoBean> {
            onBlock = { GetFirstRechargeInfoRequest(this@MainViewModel)() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Nothing is returned to a caller: the JSONObject goes to GetGiftTagSuccess, and failures are
     * dropped by the empty onError.
     */
    fun getGiftTag() {
        request<JSONObject> {
            onBlock = { GetGiftTagRequest(this@MainViewModel)() }
            onSuccess = { GetGiftTagSuccess()(it) }
            onError = { }
        }
    }

    fun getKeFuServiceQuestion(
        success: (data: List<QuestionBean>) -> Unit,
        error: (errorMsg: ApiException) -> Unit
    ) {
        request<QuestionListBean> {
            onBlock = { mainRepository.getKeFuServiceQuestion() }
            // A null list in the response becomes an empty list, so the callback never receives
            // null.
            onSuccess = { success(it.list.orEmpty()) }
            onError = { error(it) }
        }
    }

    fun getRoomRelateStatus() {
        request<JSONObject> {
            onBlock = { mainRepository.getRoomRelateStatus() }
            onStart = { }
            onComplete = { }
            // The JSONObject is consumed by applyRoomRelateStatus instead of a caller callback,
            // and errors are silently ignored.
            onSuccess = { applyRoomRelateStatus(it) }
            onError = { }
        }
    }

    fun getRunwayiIgnore() {
        request<IgnoreBean> {
            onBlock = { fetchRunwayiIgnore() }
            // The IgnoreBean from fetchRunwayiIgnore is passed to applyRunwayiIgnore, and errors
            // are ignored.
            onSuccess = { applyRunwayiIgnore(it) }
            onError = { }
        }
    }

    /**
     * The returned map is discarded, so only the effect of requestSign itself matters to callers.
     */
    fun getSign() {
        request<Map<String, Any?>> {
            onBlock = { requestSign() }
            onSuccess = { }
            onError = { }
        }
    }

    fun getUsers(success: (data: List<UserInfo?>?) -> Unit, error: (err: ApiException) -> Unit) {
        // The request yields List<UserInfo>, which Kotlin's covariant List lets pass to a callback
        // expecting List<UserInfo?>?.
        request<List<UserInfo>> {
            onBlock = { requestUsers() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 判断某个uid是不是主播
     */
    fun isMaster(uid: String, success: (dats: IsMasterBean) -> Unit, error: (err: ApiException) -> Unit) {
        request<IsMasterBean> {
            onBlock = { mainRepository.isMaster(uid) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 房间心跳
     */
    fun keepBeat(roomId: String?, success: (data: Any) -> Unit, error: (err: ApiException) -> Unit) {
        // A null roomId leaves "roomId" out of the body; a new map is built for every beat.
        val map: HashMap<String, Any> = HashMap()
        roomId?.let { map["roomId"] = it }
        request<Any> {
            onBlock = { requestKeepBeat(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * The map is sent unchanged, and neither the response nor any failure is reported back.
     */
    fun leaveRoom(map: Map<String, Any>) {
        request<Map<String, Any?>> {
            onBlock = { mainRepository.leaveRoom(map) }
            onSuccess = { }
            onError = { }
        }
    }

    fun reportAction() {
        // Each call sends the same fixed body with action "hotStart", and no result is used.
        val map: HashMap<String, Any> = hashMapOf("action" to "hotStart")
        request<Any> {
            onBlock = { reportActionRequest(map) }
            onSuccess = { }
        }
    }
}
