package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData

import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.AuctionMenuConfig
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.entity.ConversationId

class ChatViewModelAuction : BaseViewModel() {

    /**
     * Only this class can write this value; others can only read it. enterRoom compares a copy
     * taken at send time with the live value to discard stale answers.
     */
    var micRoomGeneration = 0L
        private set

    private val enterRoom: MutableLiveData<InRoomInfo> = MutableLiveData()


    private val applyRoomData: MutableLiveData<RetData> = MutableLiveData()

    private val applyRoomDataComplete: MutableLiveData<Any> = MutableLiveData()

    private val applyRoomDataStart: MutableLiveData<Any> = MutableLiveData()

    private val applyRoomDataError: MutableLiveData<ApiException> = MutableLiveData()

    /**
     * 上麦
     *
     */
    fun enterMikeQueue(roomId: String, type: String, sucess: (data: Any) -> Unit, error: (ex: ApiException) -> Unit) {
        // The type argument is sent to the server under the key "queue".
        val map = hashMapOf<String, Any>(
            "roomId" to roomId,
            "queue" to type,
        )
        request<Any> {
            onBlock {
                NetApiService.enterMikeQueue(map)
            }

            onSuccess {
                sucess.invoke(it)
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }

    fun getAuctionItemList(roomId: String) {
        request<AuctionMenuConfig> {
            onBlock {
                NetApiService.getAuctionItemList(roomId)
            }

            onSuccess {

            }
            onError { exception, msg, code ->

            }
        }
    }

    /**
     * 获取场次流水
     *
     * @param roomId
     */
    fun getAuctionCurrentFlow(
        roomId: String,
        success: (AuctionDataUpdateEntity) -> Unit,
        error: (ex: ApiException) -> Unit
    ) {
        request<AuctionDataUpdateEntity> {
            onBlock {
                NetApiService.getAuctionCurrentFlow(roomId)
            }

            onSuccess {
                success.invoke(it)
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }

    /**
     * 获取用户首冲信息
     *
     */
    fun fetchFirstRechargeInfo(success: (data: FirstRechargeEntity) -> Unit, error: (ex: ApiException) -> Unit) {
        request<FirstRechargeEntity> {
            onBlock {
                NetApiService.fetchFirstRechargeInfo()
            }

            onSuccess {
                success.invoke(it)
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }

    private val assetInfo: MutableLiveData<AssetInfo> = MutableLiveData()

    /**
     * 获取钱包
     *
     */
    fun fetchWallet(success: (data: BagWalletEntity) -> Unit, error: (ex: ApiException) -> Unit) {
        request<BagWalletEntity> {
            onBlock {
                NetApiService.fetchWallet()
            }

            onSuccess {
                success.invoke(it)
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }


    /**
     * 进入房间
     *
     */
    fun enterRoom(map: Map<String, Any?>) {
        val micRequest: Pair<Long, Long> = beginMicRequest()
        val micVersion = micRequest.second
        // The generation is copied before the request is sent. If micRoomGeneration changes while
        // the call is in flight, the success handler sees the mismatch and drops the answer
        // instead of publishing it for a room that is no longer current.
        val roomGeneration = micRoomGeneration
        // The request uses its own copy of the caller's map, so later changes to that map cannot
        // alter the parameters sent.
        val requestParams = map.toMutableMap()
        // The session is captured at send time so the success handler can compare it with the
        // session at arrival. A login or account switch during the call then makes the two
        // captures differ.
        val snapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())

        request<InRoomInfo> {
            onBlock {
                NetApiService.enterRoom(requestParams)
            }

            onStart {

            }

            onComplete {

            }
            onSuccess {
                // Ignore answers that belong to an earlier room or another account session
                if (roomGeneration != micRoomGeneration) {
                    return@onSuccess
                }
                // The session is captured again and compared with the earlier snapshot. Any
                // difference means the room info belongs to another session and is never posted to
                // enterRoom.
                if (AccountSessionManager.capture(UserUtils.currentUidForDiagnostics()) != snapshot) {
                    return@onSuccess
                }
                enterRoom.value = it
            }
            // The error path runs none of the success handler's checks. Observers of enterRoom
            // receive null on every failure.
            onError { exception, msg, code ->
                enterRoom.value = null
            }
        }
    }

    /**
     * This is one shared error sink for getActivityGameAgreementApply, forbidOrBlackStatus and
     * getActivityGameAgreement. An observer cannot tell which of the three calls failed.
     */
    private val apiError: MutableLiveData<ApiException> = MutableLiveData()

    private val follow: MutableLiveData<Map<String, Any>> = MutableLiveData()
    private val forbidOrBlackStatus: MutableLiveData<JSONObject> = MutableLiveData()
    private val getActivityGameAgreement: MutableLiveData<Map<String, Any>> = MutableLiveData()
    private val getActivityGameAgreementApply: MutableLiveData<JSONObject> = MutableLiveData()

    /**
     * 获取个人被禁言信息
     *
     * @param uid 查禁言目标uid
     */
    fun getBannedFromSpeakingInfo(
        uid: String?,
        sucess: (data: BannedFromSpeakingInfoBean) -> Unit,
        error: (ex: ApiException) -> Unit
    ) {
        request<BannedFromSpeakingInfoBean> {
            onBlock {
                NetApiService.getBannedFromSpeakingInfo(uid)
            }

            onSuccess {
                sucess.invoke(it)
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }

    /**
     * 创建Im会话对象
     * @param taUid 需要私聊uid,
     *
     */
    fun createConversation(taUid: String, success: (id: ConversationId) -> Unit, error: (ex: ApiException) -> Unit) {
        request<ConversationId> {
            onBlock {
                NetApiService.createConversation(taUid)
            }

            onSuccess {
                success.invoke(it)
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }

    /**
     * 下麦
     *
     */
    fun downMike(map: Map<String, Any>) {
        request<RetData> {
            onBlock {
                NetApiService.downMike(map)
            }

            onStart {

            }

            onComplete {

            }
            onSuccess {

            }
            onError { exception, msg, code ->

            }
        }
    }


    /**
     * 申请领主表白
     */
    fun getActivityGameAgreementApply(map: Map<String, Any?>) {
        request<JSONObject> {
            onBlock {
                NetApiService.getActivityGameAgreementApply(map)
            }
            onStart {

            }
            onComplete {

            }
            onSuccess {
                getActivityGameAgreementApply.value = it
            }
            onError { exception, msg, code ->
                apiError.value = exception
            }
        }
    }


    /**
     * 房间设置
     * 1更换背景
     *
     */
    fun setBgServiceRoom(map: Map<String?, Any?>, sucess: (data: String?) -> Unit, error: (ex: ApiException) -> Unit) {
        request<Any> {
            onBlock {
                NetApiService.setBgServiceRoom(map)
            }

            onSuccess {
                // The callback receives the response's toString() form, whatever type the body was
                // decoded into.
                sucess.invoke(it.toString())
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }


    /**
     * 日志收集
     *
     */
    fun logCollection(map: Map<String?,Any?>, sucess: (data: String?) -> Unit, error: (ex: ApiException) -> Unit) {
        request<Any> {
            onBlock {
                NetApiService.logCollection(map)
            }

            onSuccess {
                // As with setBgServiceRoom, the callback gets only the string form of the
                // response.
                sucess.invoke(it.toString())
            }
            onError { exception, msg, code ->
                error.invoke(exception)
            }
        }
    }


    /**
     * follow 关注/取消申请
     *
     */
    fun follow(taUid: String) {
        request<Map<String, Any>> {
            onBlock {
                NetApiService.follow(taUid)
            }

            onSuccess {
                follow.value = it
            }
            // A failure is published in the same map shape as a success, with code set to -1 and
            // the exception message under "msg". Observers of follow therefore read one structure
            // for both outcomes.
            onError { exception, msg, code ->
                follow.value = mapOf("code" to -1, "msg" to exception.msg)
            }
        }
    }

    /**
     * 检查用户当前的黑名单或禁言状态
     */
    fun forbidOrBlackStatus(map: Map<String?, Any?>) {
        request<JSONObject> {
            onBlock {
                NetApiService.forbidOrBlackStatus(map)
            }

            onSuccess {
                forbidOrBlackStatus.value = it
            }
            onError { exception, msg, code ->
                apiError.value = exception
            }
        }
    }

    /**
     * 获取抽礼物/游戏广告
     */
    fun getActivityGameAgreement(map: Map<String?, Any?>, bannerData: BannerMessage?) {
        request<JSONObject> {
            onBlock {
                NetApiService.getActivityGameAgreement()
            }

            onStart {

            }

            onComplete {

            }
            onSuccess {
                // The map argument is never sent with the request. It is only echoed back under
                // "param" so the observer can match the result to the call that made it.
                val result = mutableMapOf<String, Any>("param" to map, "data" to it)
                // The "bannerData" key is present only when a banner was passed. Observers must
                // treat a missing key as no banner.
                bannerData?.let { banner -> result["bannerData"] = banner }
                getActivityGameAgreement.value = result
            }
            onError { exception, msg, code ->
                apiError.value = exception
            }
        }
    }

    fun getApplyRoomData(): MutableLiveData<RetData> = applyRoomData

    fun getApplyRoomDataComplete(): MutableLiveData<Any> = applyRoomDataComplete

    fun getApplyRoomDataStart(): MutableLiveData<Any> = applyRoomDataStart

    fun getApplyRoomDataError(): MutableLiveData<ApiException> = applyRoomDataError

    fun getAssetInfo(): MutableLiveData<AssetInfo> = assetInfo

    fun getApiError(): MutableLiveData<ApiException> = apiError
}
