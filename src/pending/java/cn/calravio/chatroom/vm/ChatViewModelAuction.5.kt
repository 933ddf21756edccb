package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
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
 * Holds the room screen's LiveData channels and starts requests through the request builder from
 * BaseViewModel. Each phase of a request (block, start, success, error, complete, empty) is handed
 * to a like-named helper, such as getRelationshipBlock. Helpers that fill the private LiveData
 * fields are given the view model itself.
 */
class ChatViewModelAuction : BaseViewModel() {
    private val roomInfo = MutableLiveData<RoomInfo>()
    /**
     * This is a plain state holder, not LiveData. getRoomHeat always returns this same instance
     * for the view model's lifetime.
     */
    private val roomHeat = RoomHeatState()
    private val roomGuiZhuList =
        MutableLiveData<RoomGuiZuMemberData>()
    private val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()
    private val roomSet = MutableLiveData<RetData>()
    private val roomTopicSet = MutableLiveData<RetData>()
    private val roomManage = MutableLiveData<RetData>()
    /**
     * Failures get their own channel, so observers of roomManage see only successful results.
     */
    private val roomManageError = MutableLiveData<ApiException>()
    private val roomForbidSayList = MutableLiveData<CommHisData>()
    private val roomKickRecord = MutableLiveData<CommHisData>()
    private val roomBlackList = MutableLiveData<CommHisData>()
    private val roomBackground = MutableLiveData<RoomBackGroundData>()
    private val roomMember = MutableLiveData<RoomMemberData>()
    private val roomGiftRecord = MutableLiveData<GiftRecordData>()
    private val roomPkList = MutableLiveData<PkRoomData>()
    private val roomPkSearch = MutableLiveData<PkRoomData>()
    private val roomInvite = MutableLiveData<Map<String, Any?>>()
    private val roomPkAccept = MutableLiveData<Map<String, Any?>>()
    private val roomPkRefuse = MutableLiveData<Map<String, Any?>>()
    private val roomPkGiveUp = MutableLiveData<Map<String, Any?>>()
    private val roomPkDetail = MutableLiveData<PkRoomDetailData>()
    private val roomMemberSearch = MutableLiveData<RoomMemberData>()
    private val roomMikeInvite = MutableLiveData<RetData>()


    //接受连麦邀请
    private val roomMikeAccept = MutableLiveData<RetData>()
    private val roomRtcToken = MutableLiveData<RoomToken>()
    /**
     * RTC request failures are kept apart from roomRtcToken, so a token observer never receives an
     * exception.
     */
    private val roomRtcApiError = MutableLiveData<ApiException>()
    private val roomDetail = MutableLiveData<RoomDetailData>()
    /**
     * Typed Any? because it only signals that the room detail request finished; the value itself
     * carries nothing.
     */
    private val roomDetailComplete = MutableLiveData<Any?>()

    //上下麦
    private val roomMikeOp = MutableLiveData<RetData>()
    /**
     * Mic up and down failures are posted here, separate from roomMikeOp results.
     */
    private val roomMikeOpError = MutableLiveData<ApiException>()

    private val redPacketSend = MutableLiveData<RedPacketData>()

    private val refreshMyUserInfo = MutableLiveData<UserInfo>()
    /**
     * Failures of the own-user refresh are kept apart from refreshMyUserInfo.
     */
    private val refreshMyUserInfoError = MutableLiveData<ApiException>()


    private val getRelationship = MutableLiveData<Map<String, Any?>>()
    private val unFollow = MutableLiveData<Map<String, Any?>>()
    private val getRoomRelateStatus = MutableLiveData<JSONObject>()
    private val synthesisV2Switch = MutableLiveData<JSONObject>()
    /**
     * Completion signal for the synthesis switch request; the value carries nothing.
     */
    private val synthesisV2SwitchComplete = MutableLiveData<Any?>()
    private val synthesisV2 = MutableLiveData<SynthesisV2>()
    private val synthesisV2Complete = MutableLiveData<Any?>()
    private val roomVipInfo = MutableLiveData<JSONObject>()
    /**
     * Completion and error for the VIP info request each have their own channel, separate from
     * roomVipInfo.
     */
    private val roomVipInfoComplete = MutableLiveData<Any?>()
    private val roomVipInfoError = MutableLiveData<ApiException>()


    /**
     * The getters return the mutable type, so any holder of one can also set its value, not just
     * observe it.
     */
    fun getRedPacketSend(): MutableLiveData<RedPacketData> {
        return redPacketSend
    }

    fun getRefreshMyUserInfo(): MutableLiveData<UserInfo> {
        return refreshMyUserInfo
    }

    fun getRefreshMyUserInfoError(): MutableLiveData<ApiException> {
        return refreshMyUserInfoError
    }

    /**
     * This function shares its name with the private property getRelationship. Kotlin keeps
     * properties and functions apart, so a call with an argument always resolves to this function.
     */
    fun getRelationship(taUid: String) {
        request<Map<String, Any?>> {
            setOnBlock {
                // The qualified this@ChatViewModelAuction is needed because plain this inside
                // these builder lambdas would name the builder, not the view model.
                getRelationshipBlock(
                    this@ChatViewModelAuction,
                    taUid
                )
            }
            setOnSuccess {
                getRelationshipSuccess(
                    this@ChatViewModelAuction
                )
            }
            setOnError {
                getRelationshipError(
                    this@ChatViewModelAuction
                )
            }
        }
    }

    fun getRoomBackground(): MutableLiveData<RoomBackGroundData> {
        return roomBackground
    }

    fun getRoomBlackList(): MutableLiveData<CommHisData> {
        return roomBlackList
    }

    fun getRoomDetail(): MutableLiveData<RoomDetailData> {
        return roomDetail
    }

    fun getRoomDetailComplete(): MutableLiveData<Any?> {
        return roomDetailComplete
    }

    fun getRoomForbidSayList(): MutableLiveData<CommHisData> {
        return roomForbidSayList
    }

    fun getRoomGiftReceiver(
        roomId: String?,
        success: (CashierInfo) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Built but not handed on; the block receives roomId directly
        val map: MutableMap<String, Any?> = HashMap()
        map.put("roomId", roomId)
        // The result goes only to the caller's lambdas, never to a LiveData field. No start or
        // complete phase is set for this request.
        request<CashierInfo> {
            setOnBlock {
                getRoomGiftReceiverBlock(
                    this@ChatViewModelAuction,
                    roomId
                )
            }
            setOnSuccess {
                getRoomGiftReceiverSuccess(
                    success = success,
                )
            }
            setOnError {
                getRoomGiftReceiverError(
                    error = error,
                )
            }
        }
    }

    fun getRoomGiftRecord(): MutableLiveData<GiftRecordData> {
        return roomGiftRecord
    }

    fun getRoomGuiZhuList(): MutableLiveData<RoomGuiZuMemberData> {
        return roomGuiZhuList
    }

    fun getRoomHeat(): RoomHeatState {
        return roomHeat
    }

    fun getRoomInfo(): MutableLiveData<RoomInfo> {
        return roomInfo
    }

    fun getRoomInvite(): MutableLiveData<Map<String, Any?>> {
        return roomInvite
    }

    fun getRoomKickRecord(): MutableLiveData<CommHisData> {
        return roomKickRecord
    }

    fun getRoomList(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // All five phases go straight to the caller's lambdas, and the result is left untyped as
        // Any?.
        request<Any?> {
            setOnBlock {
                getRoomListBlock(
                    this@ChatViewModelAuction,
                    map
                )
            }
            setOnStart {
                getRoomListStart(
                    start
                )
            }
            setOnComplete {
                getRoomListComplete(
                    complete
                )
            }
            setOnSuccess {
                getRoomListSuccess(
                    success
                )
            }
            setOnError {
                getRoomListError(
                    error
                )
            }
        }
    }

    fun getRoomManage(): MutableLiveData<RetData> {
        return roomManage
    }

    fun getRoomManageError(): MutableLiveData<ApiException> {
        return roomManageError
    }

    fun getRoomMember(): MutableLiveData<RoomMemberData> {
        return roomMember
    }

    fun getRoomMemberSearch(): MutableLiveData<RoomMemberData> {
        return roomMemberSearch
    }

    fun getRoomMikeAccept(): MutableLiveData<RetData> {
        return roomMikeAccept
    }

    fun getRoomMikeInvite(): MutableLiveData<RetData> {
        return roomMikeInvite
    }

    fun getRoomMikeOp(): MutableLiveData<RetData> {
        return roomMikeOp
    }

    fun getRoomMikeOpError(): MutableLiveData<ApiException> {
        return roomMikeOpError
    }

    fun getRoomPkAccept(): MutableLiveData<Map<String, Any?>> {
        return roomPkAccept
    }

    fun getRoomPkDetail(): MutableLiveData<PkRoomDetailData> {
        return roomPkDetail
    }

    fun getRoomPkGiveUp(): MutableLiveData<Map<String, Any?>> {
        return roomPkGiveUp
    }

    fun getRoomPkList(): MutableLiveData<PkRoomData> {
        return roomPkList
    }

    fun getRoomPkRefuse(): MutableLiveData<Map<String, Any?>> {
        return roomPkRefuse
    }

    fun getRoomPkSearch(): MutableLiveData<PkRoomData> {
        return roomPkSearch
    }

    fun getRoomRelateStatus(isBlack: Boolean?) {
        request<JSONObject> {
            setOnBlock {
                getRoomRelateStatusBlock(
                    this@ChatViewModelAuction
                )
            }
            setOnStart {
                getRoomRelateStatusStart()
            }
            setOnSuccess {
                // isBlack reaches only the success helper. The error helper does not see it, and
                // no complete phase is set.
                getRoomRelateStatusSuccess(
                    isBlack,
                    this@ChatViewModelAuction
                )
            }
            setOnError {
                getRoomRelateStatusError(
                    this@ChatViewModelAuction
                )
            }
        }
    }

    fun getRoomRtcApiError(): MutableLiveData<ApiException> {
        return roomRtcApiError
    }

    fun getRoomRtcToken(): MutableLiveData<RoomToken> {
        return roomRtcToken
    }

    fun getRoomSet(): MutableLiveData<RetData> {
        return roomSet
    }

    fun getRoomTopicSet(): MutableLiveData<RetData> {
        return roomTopicSet
    }

    fun getRoomVipInfo(): MutableLiveData<JSONObject> {
        return roomVipInfo
    }

    fun getRoomVipInfoComplete(): MutableLiveData<Any?> {
        return roomVipInfoComplete
    }

    fun getRoomVipInfoError(): MutableLiveData<ApiException> {
        return roomVipInfoError
    }

    fun getSynthesisV2(): MutableLiveData<SynthesisV2> {
        return synthesisV2
    }

    fun getSynthesisV2Complete(): MutableLiveData<Any?> {
        return synthesisV2Complete
    }


    fun getSynthesisV2Switch(): MutableLiveData<JSONObject> {
        return synthesisV2Switch
    }

    fun getSynthesisV2SwitchComplete(): MutableLiveData<Any?> {
        return synthesisV2SwitchComplete
    }

    fun getTipsBagBannerLiveData(): MutableLiveData<List<TipsBagBannerItem>> {
        return tipsBagBannerLiveData
    }

    fun getUnFollow(): MutableLiveData<Map<String, Any?>> {
        return unFollow
    }


    fun giftAuctiolist(
        isAuctionRoom: Boolean?,
        success: (GiftEntity) -> Unit,
        error: (ApiException) -> Unit,
        empty: () -> Unit,
        complete: () -> Unit,
    ) {
        // A fresh map is built on every call, so one request's scene never leaks into the next.
        val map = HashMap<String, Any?>()

        // Gift list scene depends on the room type
        if (isAuctionRoom == true) {
            map.put("scene", "auctionRoom")
        } else {
            map.put("scene", "room")
        }

        request<GiftEntity> {
            setOnBlock {
                giftAuctiolistBlock(
                    this@ChatViewModelAuction,
                    map
                )
            }
            setOnStart {
                giftAuctiolistStart()
            }
            setOnComplete {
                giftAuctiolistComplete(complete)
            }
            setOnSuccess {
                giftAuctiolistSuccess(
                    this@ChatViewModelAuction,
                    success
                )
            }
            setOnError {
                giftAuctiolistError(
                    error
                )
            }
            // The caller's empty callback is wired to the builder's empty phase, apart from
            // success.
            setOnEmpty {
                giftAuctiolistEmpty(
                    empty
                )
            }
        }
    }

    fun giftBackpack(
        map: Map<String, Any?>,
        success: (GiftEntity) -> Unit,
        error: (ApiException) -> Unit,
        empty: () -> Unit,
        complete: () -> Unit,
    ) {
        // The caller's map is passed through as given, so the caller chooses every query key.
        request<GiftEntity> {
            setOnBlock {
                giftBackpackBlock(
                    this@ChatViewModelAuction,
                    map
                )
            }
            setOnStart {
                giftBackpackStart()
            }
            setOnComplete {
                // Unlike giftAuctiolist, the complete and error helpers here also receive the view
                // model.
                giftBackpackComplete(this@ChatViewModelAuction, complete)
            }
            setOnSuccess {
                giftBackpackSuccess(
                    this@ChatViewModelAuction,
                    success
                )
            }
            setOnError {
                giftBackpackError(this@ChatViewModelAuction,
                    error
                )
            }
            setOnEmpty {
                giftBackpackEmpty(
                    empty
                )
            }
        }
    }

}
