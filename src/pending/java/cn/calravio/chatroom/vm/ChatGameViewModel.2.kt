package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData

import com.solvimex.im.nim.entity.ConversationId
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

import com.alibaba.fastjson.JSONObject
import java.util.HashMap

class ChatGameViewModel : BaseViewModel() {

    /**
     * 获取资产
     */
    private val assetInfo = MutableLiveData<AssetInfo>()

    fun getAssetInfo() = assetInfo
    /**
     * apiError is shared by enterRoom, follow, forbidOrBlackStatus and both agreement calls, so an
     * observer cannot tell from the exception alone which request failed.
     */
    fun getApiError() = apiError
    /**
     * 上麦
     */
    private val applyRoomData = MutableLiveData<RetData>()

    fun getApplyRoomData() = applyRoomData

    private val applyRoomDataComplete = MutableLiveData<Any>()

    fun getApplyRoomDataComplete() = applyRoomDataComplete

    private val applyRoomDataError = MutableLiveData<ApiException>()

    fun getApplyRoomDataError() = applyRoomDataError

    private val applyRoomDataStart = MutableLiveData<Any>()

    fun getApplyRoomDataStart() = applyRoomDataStart

    private val apiError = MutableLiveData<ApiException>()

    /**
     * 进入房间
     */
    private val enterRoom = MutableLiveData<InRoomInfo>()

    fun getEnterRoom() = enterRoom

    /**
     * 收藏房间
     */
    private val collectRoom = MutableLiveData<RetData>()


    /**
     * 取消收藏房间
     */
    private val collectRoomCancel = MutableLiveData<RetData>()


    /**
     * 获取资产
     */
    fun assetInfo(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((AssetInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<AssetInfo> {
            onBlock = {
                mApiService!!.getAssetWallet(map)
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            // The result goes both to the LiveData and to the callback, but an error goes only to
            // the callback and never to apiError.
            onSuccess = { response ->
                assetInfo.postValue(response)
                success?.invoke(response)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * 关注用户
     */
    private val follow = MutableLiveData<Map<String, Any>>()

    fun getFollow() = follow

    fun collectRoom(map: Map<String, Any>) {
        request<RetData> {
            // The same parameter map is used for collectRoomCancel, and the two calls differ only
            // in the endpoint and the LiveData they post to.
            onBlock = { mApiService!!.collectRoom(map) }
            onStart = {
            }
            onComplete = {
            }
            // Failures post nothing, so getCollectRoom observers see only successful results;
            // collectRoomCancel behaves the same way.
            onError = {
            }
            onSuccess = {
                collectRoom.postValue(it)
            }
        }
    }

    fun getCollectRoom() = collectRoom

    fun collectRoomCancel(map: Map<String, Any>) {
        request<RetData> {
            onBlock = { mApiService!!.collectRoomCancel(map) }
            onStart = {
            }
            onComplete = {
            }
            onError = {
            }
            onSuccess = {
                collectRoomCancel.postValue(it)
            }
        }
    }

    fun getCollectRoomCancel() = collectRoomCancel

    /**
     * These callback-only requests touch no LiveData, so a result reaches only the caller that
     * made the request and is not replayed to later observers.
     */
    fun createConversation(taUid: String, success:(ConversationId)->Unit, error: (ApiException) -> Unit){
        request<ConversationId> {
            onBlock = { mApiService!!.createConversation(taUid) }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 用户是否被禁言或加黑
     */
    private val forbidOrBlackStatus = MutableLiveData<JSONObject>()

    fun getForbidOrBlackStatus() = forbidOrBlackStatus

    /**
     * 活动游戏协议
     */
    private val getActivityGameAgreement = MutableLiveData<Map<String, Any>>()

    fun getGetActivityGameAgreement() = getActivityGameAgreement

    /**
     * 活动游戏协议申请
     */
    private val getActivityGameAgreementApply = MutableLiveData<JSONObject>()

    fun getGetActivityGameAgreementApply() = getActivityGameAgreementApply

    /**
     * 下麦
     */
    fun downMike(map: Map<String, Any>){
        // Every outcome is ignored here, so the caller gets no signal that the user left the mic
        // or that the request failed.
        request<RetData> {
            onBlock = { mApiService!!.downMike(map) }
            onStart = {}
            onComplete = {}
            onSuccess = {}
            onError = {}
        }
    }

    /**
     * 进入房间
     */
    fun enterRoom(map: Map<String, Any>) {
        request<InRoomInfo> {
            onBlock = { mApiService!!.enterRoom(map) }
            onStart = {}
            onComplete = {}
            // postValue hands the value to the main thread, and if several values are posted
            // before it runs, only the last one is delivered.
            onSuccess = {
                enterRoom.postValue(it)
            }
            onError = {
                apiError.postValue(it)
            }
        }
    }

    /**
     * 关注用户
     */
    fun follow(taUid: String) {
        request<Map<String, Any>> {
            onBlock = { mApiService!!.follow(taUid) }
            onSuccess = {
                follow.postValue(it)
            }
            onError = {
                apiError.postValue(it)
            }
        }
    }

    /**
     * 查询用户是否被禁言或加黑
     */
    fun forbidOrBlackStatus(map: Map<String, Any>) {
        request<JSONObject> {
            onBlock = { mApiService!!.forbidOrBlackStatus(map) }
            onSuccess = {
                forbidOrBlackStatus.postValue(it)
            }
            onError = {
                apiError.postValue(it)
            }
        }
    }

    /**
     * 获取活动游戏协议，结果连同请求参数和横幅数据一起发出
     */
    fun getActivityGameAgreement(map: Map<String, Any>, bannerData: BannerMessage?) {
        request<JSONObject> {
            onBlock = { mApiService!!.getActivityGameAgreement(map) }
            onStart = {}
            onComplete = {}
            // The posted map is a copy of the request parameters plus the response under "data",
            // so a parameter named "data" or "bannerData" is replaced by these entries.
            onSuccess = {
                val result = HashMap<String, Any>()
                result.putAll(map)
                result["data"] = it
                if (bannerData != null) {
                    // The "bannerData" key is present only when a banner was passed; observers
                    // must handle its absence.
                    result["bannerData"] = bannerData
                }
                getActivityGameAgreement.postValue(result)
            }
            onError = {
                apiError.postValue(it)
            }
        }
    }

    /**
     * 申请活动游戏协议
     */
    fun getActivityGameAgreementApply(map: Map<String, Any>) {
        request<JSONObject> {
            onBlock = { mApiService!!.getActivityGameAgreementApply(map) }
            onStart = {}
            onComplete = {}
            onSuccess = {
                getActivityGameAgreementApply.postValue(it)
            }
            onError = {
                apiError.postValue(it)
            }
        }
    }

    /**
     * 获取钱包
     */
    fun fetchWallet(success: (BagWalletEntity) -> Unit, error: (ApiException) -> Unit, ) {
        request<BagWalletEntity> {
            onBlock = {
                mApiService!!.fetchBagWalletInfo()
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun fetchFirstRechargeInfo(success: (FirstRechargeEntity) -> Unit, error: (ApiException) -> Unit, ){
        request<FirstRechargeEntity> {
            onBlock = {
                mApiService!!.fetchFirstRechargeInfo()
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun buyTipsBagKey(num:Int, success: (bagWalletEntity: BagWalletEntity) -> Unit, error: (ApiException) -> Unit, ) {
        val map = HashMap<String, Any>()
        // The server receives the count only under the "num" key, passed as given, with no check
        // for zero or negative values.
        map["num"] = num
        request<BagWalletEntity> {
            onBlock = {
                mApiService!!.buyTipsBagKey(map)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

}
