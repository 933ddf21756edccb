package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.alibaba.fastjson.JSONObject

/**
 * Holds one LiveData per room request or result. Each getter returns the mutable holder itself, so
 * every caller shares and can write the same instance.
 */
class ChatGameViewModel : BaseViewModel() {
    private val roomInfo: MutableLiveData<RoomInfo> = MutableLiveData<RoomInfo>()
    private val onlineNum: MutableLiveData<String> = MutableLiveData<String>()
    private val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()
    private val roomSet: MutableLiveData<RetData> = MutableLiveData<RetData>()
    private val roomTopicSet: MutableLiveData<RetData> = MutableLiveData<RetData>()
    private val roomManage: MutableLiveData<RetData> = MutableLiveData<RetData>()
    
    private val roomManageError: MutableLiveData<ApiException> = MutableLiveData<ApiException>()
    private val roomForbidSayList: MutableLiveData<CommHisData> = MutableLiveData<CommHisData>()
    private val roomKickRecord: MutableLiveData<CommHisData> = MutableLiveData<CommHisData>()
    private val roomBlackList: MutableLiveData<CommHisData> = MutableLiveData<CommHisData>()
    private val roomBackground: MutableLiveData<RoomBackGroundData> = MutableLiveData<RoomBackGroundData>()
    private val roomMember: MutableLiveData<RoomMemberData> = MutableLiveData<RoomMemberData>()
    private val roomGiftRecord: MutableLiveData<GiftRecordData> = MutableLiveData<GiftRecordData>()
    private val roomPkList = MutableLiveData<PkRoomData>()
    private val roomPkSearch = MutableLiveData<PkRoomData>()
    private val roomInvite = MutableLiveData<Map<String, Any?>>()
    private val roomPkAccept = MutableLiveData<Map<String, Any?>>()
    private val roomPkRefuse = MutableLiveData<Map<String, Any?>>()
    private val roomPkGiveUp = MutableLiveData<Map<String, Any?>>()
    private val roomPkDetail = MutableLiveData<PkRoomDetailData>()

    private val roomMemberSearch: MutableLiveData<RoomMemberData> = MutableLiveData<RoomMemberData>()

    private val roomMikeInvite: MutableLiveData<RetData> = MutableLiveData<RetData>()
    private val roomMikeAccept: MutableLiveData<RetData> = MutableLiveData<RetData>()
    private val roomRtcToken = MutableLiveData<RoomToken>()
    private val roomRtcApiError = MutableLiveData<ApiException>()
    private val roomDetail = MutableLiveData<RoomDetailData>()
    private val roomDetailComplete = MutableLiveData<Any>()
    private val roomMikeOp = MutableLiveData<RetData>()
    private val roomMikeOpError = MutableLiveData<ApiException>()
    private val redPacketSend = MutableLiveData<RedPacketData>()
    private val redPacketApiException = MutableLiveData<ApiException>()
    private val redPacketList = MutableLiveData<RedPacketGet>()
    private val redPacketGet = MutableLiveData<RedPacketGet>()
    private val redPacketGetError = MutableLiveData<ApiException>()
    private val getUserInfo = MutableLiveData<UserInfo>()
    private val getMyUserInfo = MutableLiveData<UserInfo>()
    private val refreshMyUserInfo = MutableLiveData<UserInfo>()
    private val refreshMyUserInfoError = MutableLiveData<ApiException>()
    private val getRelationship = MutableLiveData<Map<String, Any?>>()
    private val unFollow = MutableLiveData<Map<String, Any?>>()

    private val rechargeFirst = MutableLiveData<JSONObject>()
    private val getRoomRelateStatus = MutableLiveData<JSONObject>()
    private val synthesisV2Switch: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()
    private val synthesisV2SwitchComplete: MutableLiveData<Any> = MutableLiveData<Any>()
    private val synthesisV2: MutableLiveData<SynthesisV2> = MutableLiveData<SynthesisV2>()
    private val synthesisV2Complete: MutableLiveData<Any> = MutableLiveData<Any>()
    private val roomVipInfo = MutableLiveData<JSONObject>()
    private val roomVipInfoComplete = MutableLiveData<Any>()
    private val roomVipInfoError = MutableLiveData<ApiException>()
    private val getMyWeaDecorate = MutableLiveData<JSONObject>()

    /**
     * Only a successful result is posted; the start, complete and error hooks do nothing.
     */
    fun getMyUserInfo(map: String) = request<UserInfo> {
        onBlock { ChatGameApi.getMyUserInfo(map) }
        onStart { }
        onComplete { }
        onSuccess {
            getMyUserInfo.value = it
        }
        onError { }
    }

    /**
     * Failures go to handleReqFailed; getMyWeaDecorate is only set on success.
     */
    fun getMyWeaDecorate(category: String) {
        request<JSONObject> {
            onBlock { ChatGameApi.getMyWeaDecorate(category) }
            onSuccess { getMyWeaDecorate.value = it }
            onError { handleReqFailed(it.error) }
        }

    }

    fun getOnlineNum(): MutableLiveData<String> = onlineNum

    fun getRechargeFirst(): MutableLiveData<JSONObject> = rechargeFirst


    fun getRedPacketApiException(): MutableLiveData<ApiException> = redPacketApiException

    fun getRedPacketGet(): MutableLiveData<RedPacketGet> = redPacketGet

    fun getRedPacketGetError(): MutableLiveData<ApiException> = redPacketGetError

    fun getRedPacketList(): MutableLiveData<RedPacketGet> = redPacketList

    fun getRedPacketSend(): MutableLiveData<RedPacketData> = redPacketSend


    fun getRefreshMyUserInfo(): MutableLiveData<UserInfo> = refreshMyUserInfo

    fun getRefreshMyUserInfoError(): MutableLiveData<ApiException> = refreshMyUserInfoError

    fun getRelationship(
        taUid: String
    ) =

        request<Map<String, Any?>> {
            onBlock { ChatGameApi.getRelationship(taUid) }
            onSuccess { getRelationship.value = it }
            onError { handleReqFailed(it.error) }
        }


    fun getRoomBackground(): MutableLiveData<RoomBackGroundData> = roomBackground

    fun getRoomBlackList(): MutableLiveData<CommHisData> = roomBlackList

    fun getRoomDetail(): MutableLiveData<RoomDetailData> = roomDetail

    fun getRoomDetailComplete(): MutableLiveData<Any> = roomDetailComplete

    fun getRoomForbidSayList(): MutableLiveData<CommHisData> = roomForbidSayList


    /**
     * The only effect is setting GiftEffectManager.version; nothing is posted. With no onError, a
     * failed request leaves the version untouched.
     */
    fun getRoomGameInfo(
        roomId: String
    ) = request<JSONObject> {
        onBlock { ChatGameApi.getRoomGameInfo(roomId) }
        onSuccess {
            // A null response skips all of the version handling.
            it?.let { its ->
                if (its.getString("iosVersion") != "") {
                    // Anything thrown in this block resets the version to 5. That covers a missing
                    // "iosVideoVersion", where getString gives null and isNotEmpty throws, and a
                    // non-numeric value such as "1.2", where toInt throws.
                    runCatching {
                        its.getString("iosVideoVersion").let { videoVersion ->
                            if (videoVersion.isNotEmpty()) {
                                GiftEffectManager.version = videoVersion.toInt()
                            }
                        }
                    }.onFailure {
                        GiftEffectManager.version = 5
                    }

                }
            }
        }
    }

    fun getRoomGiftRecord(): MutableLiveData<GiftRecordData> = roomGiftRecord

    fun getRoomInfo(): MutableLiveData<RoomInfo> = roomInfo


    fun getRoomInvite(): MutableLiveData<Map<String, Any?>> = roomInvite

    fun getRoomKickRecord(): MutableLiveData<CommHisData> = roomKickRecord

    /**
     * Results go only to the supplied callbacks; no LiveData in this class is touched.
     */
    fun getRoomList(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (result: Any) -> Unit,
        error: (error: ApiException) -> Unit
    ) = request<Any> {
        onBlock { ChatGameApi.getRoomList(map) }
        onStart { start() }
        onComplete { complete() }
        onSuccess { success(it) }
        onError { error(it) }
    }

    fun getRoomManage(): MutableLiveData<RetData> = roomManage

    fun getRoomManageError(): MutableLiveData<ApiException> = roomManageError

    fun getRoomMember(): MutableLiveData<RoomMemberData> = roomMember

    fun getRoomMemberSearch(): MutableLiveData<RoomMemberData> = roomMemberSearch

    fun getRoomMikeAccept(): MutableLiveData<RetData> = roomMikeAccept

    fun getRoomMikeInvite(): MutableLiveData<RetData> = roomMikeInvite

    fun getRoomMikeOp(): MutableLiveData<RetData> = roomMikeOp

    fun getRoomMikeOpError(): MutableLiveData<ApiException> = roomMikeOpError

    fun getRoomPkAccept(): MutableLiveData<Map<String, Any?>> = roomPkAccept


    fun getRoomPkDetail(): MutableLiveData<PkRoomDetailData> = roomPkDetail

    fun getRoomPkGiveUp(): MutableLiveData<Map<String, Any?>> = roomPkGiveUp

    fun getRoomPkList(): MutableLiveData<PkRoomData> = roomPkList

    fun getRoomPkRefuse(): MutableLiveData<Map<String, Any?>> = roomPkRefuse

    fun getRoomPkSearch(): MutableLiveData<PkRoomData> = roomPkSearch

    fun getRoomRelateStatus(isBlack: Boolean?) = request<JSONObject> {
        // Until roomInfo holds a value, the request is sent with an empty room number.
        onBlock { ChatGameApi.getRoomRelateStatus(roomInfo.value?.roomNum ?: "") }
        onStart { }
        // Writes the caller's isBlack into the response under "isBlack", so observers get both in
        // one object. A null response posts null.
        onSuccess { getRoomRelateStatus.value = it?.apply { this["isBlack"] = isBlack } }
        onError { handleReqFailed(it.error) }
    }

    fun getRoomRtcApiError(): MutableLiveData<ApiException> = roomRtcApiError

    fun getRoomRtcToken(): MutableLiveData<RoomToken> = roomRtcToken

    fun getRoomSet(): MutableLiveData<RetData> = roomSet

    fun getRoomTopicSet(): MutableLiveData<RetData> = roomTopicSet

    fun getRoomVipInfo(): MutableLiveData<JSONObject> = roomVipInfo

    fun getRoomVipInfoComplete(): MutableLiveData<Any> = roomVipInfoComplete

    fun getRoomVipInfoError(): MutableLiveData<ApiException> = roomVipInfoError

    fun getSynthesisV2(): MutableLiveData<SynthesisV2> = synthesisV2

    fun getSynthesisV2Complete(): MutableLiveData<Any> = synthesisV2Complete

    fun getSynthesisV2Switch(): MutableLiveData<JSONObject> = synthesisV2Switch

    fun getSynthesisV2SwitchComplete(): MutableLiveData<Any> = synthesisV2SwitchComplete

    fun getTipsBagBannerLiveData(): MutableLiveData<List<TipsBagBannerItem>> = tipsBagBannerLiveData

    fun getUnFollow(): MutableLiveData<Map<String, Any?>> = unFollow

    fun getUserInfo(
        map: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((result: UserInfo) -> Unit)? = null,
        error: ((error: ApiException) -> Unit)? = null
    ) = request<UserInfo> {
        onBlock { ChatGameApi.getUserInfo(map) }
        onStart { start?.invoke() }
        onComplete { complete?.invoke() }
        // The callback runs before the LiveData is set, so it sees the result first.
        onSuccess {
            success?.invoke(it)
            getUserInfo.value = it
        }
        // Failures reach only the callback, and the getUserInfo LiveData keeps its last value.
        onError {
            error?.invoke(it)
        }
    }

    //礼物背包
    fun giftBackpack(map: Map<String, Any?>) = request<GiftEntity> {
        onBlock { ChatGameApi.giftBackpack(map) }
        onStart { }
        // Ends the loading state whether the request succeeded or failed.
        onComplete { binding?.illegalStateViewChatGame?.loadingViewStateComplete() }
        onSuccess { binding?.setGiftbackpackData(it) }
        // A failure shows the empty backpack state.
        onError {
            binding?.refreshEmptyGiftBackBag()
        }
    }

}
