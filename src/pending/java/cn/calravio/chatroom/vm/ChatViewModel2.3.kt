package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData

import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

import com.alibaba.fastjson.JSONObject

class ChatViewModel2 : BaseViewModel() {
    /**
     * Compared with the value captured at the start of enterRoom. A success result is published
     * only if this counter has not changed, so a response for a room that was left gets dropped.
     */
    private var micRoomGeneration = 0L
    val chatRes = ChatResitory()

    val cabin = MutableLiveData<List<Cabin>>()

    /** 房间收藏状态  */
    val collectHas = MutableLiveData<Boolean>()
    val errorApi = MutableLiveData<ApiException>()
    val dialogText = MutableLiveData<Pair<Int, Int>>()
    val dialogStep = MutableLiveData<Int>()
    val dialogRequirements = MutableLiveData<RequirementsInfo>()
    val getCurrentFlow = MutableLiveData<DistributionOrdersFlowUpdateEntity>()
    val enterRoom = MutableLiveData<InRoomInfo>()
    val enterRoomError = MutableLiveData<ApiException>()
    val enterRoomComplete = MutableLiveData<Any>()
    val enterRoomStart = MutableLiveData<Any>()
    val applyRoomData = MutableLiveData<RetData>()
    val applyRoomDataComplete = MutableLiveData<Any>()
    val applyRoomDataStart = MutableLiveData<Any>()
    val applyRoomDataError = MutableLiveData<ApiException>()
    val downMikeComplete = MutableLiveData<Any>()
    val collectRoom = MutableLiveData<RetData>()
    val collectRoomCancel = MutableLiveData<RetData>()
    val assetInfo = MutableLiveData<AssetInfo>()
    val apiError = MutableLiveData<ApiException>()
    val follow = MutableLiveData<Map<String, Any>>()
    val forbidOrBlackStatus = MutableLiveData<JSONObject>()
    val getActivityGameAgreement = MutableLiveData<Map<String, Any>>()
    val getActivityGameAgreementApply = MutableLiveData<JSONObject>()

    fun enterMikeQueue(
        roomId: String,
        type: String,
        sucess: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        // The server field is "queue", filled from the type argument.
        map["queue"] = type
        request<Any> {
            onBlock = {
                chatRes.enterMikeQueue(map)
            }
            onSuccess = {
                sucess.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun enterRoom(map: Map<String, Any?>) {
        beginMicRequest()
        // Room generation at request time; a later room switch invalidates this response
        val roomGeneration = micRoomGeneration
        // Copied so that later changes to the caller's map do not alter the parameters sent.
        val requestParams = map.toMutableMap()
        // Captures the account at request time. If the user switches account before the response
        // arrives, isStillCurrent fails and the room info is not posted.
        val snapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo> {
            onBlock = {
                chatRes.enterRoom(requestParams)
            }
            onStart = {
                enterRoomStart.value = Unit
            }
            onComplete = {
                enterRoomComplete.value = Unit
            }
            // Only success is gated. Start, complete and error are posted even when the room or
            // account has changed since the request began.
            onSuccess = {
                if (micRoomGeneration == roomGeneration &&
                    snapshot.isStillCurrent(UserUtils.currentUidForDiagnostics())
                ) {
                    enterRoom.value = it
                }
            }
            // Errors are posted to enterRoomError, not to apiError.
            onError = {
                enterRoomError.value = it
            }
        }
    }

    /**
     * 获取首充信息
     */
    fun fetchFirstRechargeInfo(
        success: (FirstRechargeEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FirstRechargeEntity> {
            onBlock = {
                chatRes.getFirstRechargeInfo()
            }
            onSuccess = { data ->
                success.invoke(data)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取钱包信息
     */
    fun fetchWallet(
        success: (BagWalletEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<BagWalletEntity> {
            onBlock = {
                chatRes.getWallet()
            }
            onSuccess = { data ->
                success.invoke(data)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun follow(taUid: String) {
        request<Map<String, Any>> {
            onBlock = {
                chatRes.follow(taUid)
            }
            onSuccess = {
                follow.value = it
            }
            // apiError is shared by follow, forbidOrBlackStatus and both agreement calls, so an
            // observer cannot tell which request failed.
            onError = {
                apiError.value = it
            }
        }
    }


    fun forbidOrBlackStatus(map: Map<String, Any?>) {
        request<JSONObject> {
            onBlock = {
                chatRes.forbidOrBlackStatus(map)
            }
            onSuccess = {
                forbidOrBlackStatus.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    fun getActivityGameAgreement(map: Map<String, Any>, bannerData: BannerMessage?) {
        request<JSONObject> {
            onBlock = {
                chatRes.getActivityGameAgreement()
            }
            onStart = {
            }
            onComplete = {
            }
            onSuccess = {
                val result = map.toMutableMap()
                result["agreement"] = it
                if (bannerData != null) {
                    result["bannerData"] = bannerData
                }
                getActivityGameAgreement.value = result
            }
            onError = {
                apiError.value = it
            }
        }
    }

    fun getActivityGameAgreementApply(map: Map<String, Any>) {
        request<JSONObject> {
            onBlock = {
                chatRes.getActivityGameAgreementApply(map)
            }
            onStart = {
            }
            onComplete = {
            }
            onSuccess = {
                getActivityGameAgreementApply.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * 获取禁言信息
     */
    fun getBannedFromSpeakingInfo(
        uid: String?,
        sucess: ((BannedFromSpeakingInfoBean) -> Unit),
        error: ((ApiException) -> Unit)
    ) {
        request<BannedFromSpeakingInfoBean> {
            onBlock = {
                chatRes.getBannedFromSpeakingInfo(uid)
            }
            onSuccess = {
                sucess.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取奖励订单
     */
    fun getCurrentFlow(
        roomId: String,
        success: ((DistributionOrdersFlowUpdateEntity) -> Unit),
        error: ((ApiException) -> Unit)
    ) {
        request<DistributionOrdersFlowUpdateEntity> {
            onBlock = {
                chatRes.getCurrentFlow(roomId)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun getCurrentFlowV2(roomId: String, error: ((ApiException) -> Unit)) {
        request<DistributionOrdersFlowUpdateEntity> {
            onBlock = {
                chatRes.getCurrentFlowV2(roomId)
            }
            // Unlike getCurrentFlow, this variant publishes to the getCurrentFlow LiveData instead
            // of a callback. Only the error path uses a callback.
            onSuccess = {
                getCurrentFlow.value = it
            }
            onError = {
                error.invoke(it)
            }
        }
    }

}
