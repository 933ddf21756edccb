package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

/**
 * Each request type publishes through its own LiveData fields: a result, and for many, matching
 * Complete, Start or Error signals. A screen must observe every signal it needs for one request.
 */
class ChatViewModelAuction(private val chatRes: ChatResitory) : BaseViewModel(chatRes) {
    private val roomInfo = MutableLiveData<RoomInfo>()
    private val cabin = MutableLiveData<List<Cabin>>()
    private val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail>, Boolean>>()
    private var permissionUid = ""
    private val onlineNum = MutableLiveData<String>()
    private val roomHeat = RoomHeatState(onlineNum)
    private val hourRank = MutableLiveData<String>()
    private val collectHas = MutableLiveData<Boolean>()
    private val identitys = MutableLiveData<List<Manager>>()
    private val errorApi = MutableLiveData<ApiException>()
    private val roomGuiZhuList = MutableLiveData<RoomGuiZuMemberData>()
    private val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()
    internal var rtcTokenRequestKey: Pair<Long, String>? = null
    internal var rtcTokenRequestVersion = 0L
    private var entryMicVersion = 0L
    internal var micRequestVersion = 0L
    internal var micRoomGeneration = 0L
    private var entryMicApplied = false
    internal var isRequested = false
    private var permissionVersion = 0L
    private var micSnapshotVersion = 0L

    private val roomSet = MutableLiveData<RetData>()
    private val roomTopicSet = MutableLiveData<RetData>()
    private val roomManage = MutableLiveData<RetData>()
    private val roomManageError = MutableLiveData<ApiException>()
    private val roomForbidSayList = MutableLiveData<CommHisData>()
    private val roomKickRecord = MutableLiveData<CommHisData>()
    private val roomBlackList = MutableLiveData<CommHisData>()
    private val roomBackground = MutableLiveData<RoomBackGroundData>()
    private val roomMember = MutableLiveData<RoomMemberData>()
    private val roomGiftRecord = MutableLiveData<GiftRecordData>()
    private val roomPkList = MutableLiveData<PkRoomData>()
    private val roomPkSearch = MutableLiveData<PkRoomData>()
    private val roomInvite = MutableLiveData<Map<String, Any>>()
    private val roomPkAccept = MutableLiveData<Map<String, Any>>()
    private val roomPkRefuse = MutableLiveData<Map<String, Any>>()
    private val roomPkGiveUp = MutableLiveData<Map<String, Any>>()
    private val roomPkDetail = MutableLiveData<PkRoomDetailData>()
    private val roomMemberSearch = MutableLiveData<RoomMemberData>()
    private val roomMikeInvite = MutableLiveData<RetData>()
    private val roomMikeAccept = MutableLiveData<RetData>()
    private val roomRtcToken = MutableLiveData<RoomToken>()
    private val roomRtcApiError = MutableLiveData<ApiException>()
    private val enterRoom = MutableLiveData<InRoomInfo>()
    private val enterRoomError = MutableLiveData<ApiException>()
    private val enterRoomComplete = MutableLiveData<Any>()
    private val enterRoomStart = MutableLiveData<Any>()
    private val roomDetail = MutableLiveData<RoomDetailData>()
    private val roomDetailComplete = MutableLiveData<Any>()
    private val applyRoomData = MutableLiveData<RetData>()
    private val applyRoomDataComplete = MutableLiveData<Any>()
    private val applyRoomDataStart = MutableLiveData<Any>()
    private val applyRoomDataError = MutableLiveData<ApiException>()
    private val downMikeComplete = MutableLiveData<Any>()
    private val roomMikeOp = MutableLiveData<RetData>()
    private val roomMikeOpError = MutableLiveData<ApiException>()
    private val collectRoom = MutableLiveData<RetData>()
    private val collectRoomCancel = MutableLiveData<RetData>()
    private val leaveRoomComplete = MutableLiveData<Any>()
    private val hourRankData = MutableLiveData<HourChartEntity>()
    private val hourRankDataComplete = MutableLiveData<Any>()
    private val redPacketSend = MutableLiveData<RedPacketData>()
    private val redPacketApiException = MutableLiveData<ApiException>()
    private val redPacketList = MutableLiveData<RedPacketGet>()
    private val redPacketGet = MutableLiveData<RedPacketGet>()
    private val redPacketGetError = MutableLiveData<ApiException>()
    private val refreshMyUserInfo = MutableLiveData<UserInfo>()
    private val refreshMyUserInfoError = MutableLiveData<ApiException>()
    private val giftEntity = MutableLiveData<GiftEntity>()
    private val giftAuctioEntity = MutableLiveData<GiftEntity>()
    private val giftBackpackComplete = MutableLiveData<Any>()
    private val giftBrush = MutableLiveData<GiftBrusEntity>()
    private val giftBrushError = MutableLiveData<ApiException>()
    private val assetInfo = MutableLiveData<AssetInfo>()
    private val getHomeActivityBanner = MutableLiveData<ListData<BannerMessage>>()
    private val apiError = MutableLiveData<ApiException>()
    private val getRelationship = MutableLiveData<Map<String, Any>>()
    private val follow = MutableLiveData<Map<String, Any>>()
    private val unFollow = MutableLiveData<Map<String, Any>>()
    private val rechargeFirst = MutableLiveData<JSONObject>()
    private val forbidOrBlackStatus = MutableLiveData<JSONObject>()
    private val getRoomRelateStatus = MutableLiveData<JSONObject>()
    private val getGiftSynthesisIndex = MutableLiveData<GiftSynthesisIndex>()
    private val getGiftSynthesisIndexComplete = MutableLiveData<Any>()
    private val getGiftSynthesis = MutableLiveData<JSONObject>()
    private val getGiftSynthesisComplete = MutableLiveData<Any>()
    private val getGiftSynthesisRecommend = MutableLiveData<JSONObject>()
    private val getGiftSynthesisRecommendComplete = MutableLiveData<Any>()
    private val synthesisV2Switch = MutableLiveData<JSONObject>()
    private val synthesisV2SwitchComplete = MutableLiveData<Any>()
    private val getGiftSynthesisV2 = MutableLiveData<SynthesisIndexV2>()
    private val getGiftSynthesisV2Complete = MutableLiveData<Any>()
    private val synthesisV2 = MutableLiveData<SynthesisV2>()
    private val synthesisV2Complete = MutableLiveData<Any>()
    /**
     * Values posted here by getOldActivityGameAgreement are the request parameters echoed back
     * plus the optional "data" and "bannerData" entries. They are not the raw response body.
     */
    private val getActivityGameAgreement = MutableLiveData<Map<String, Any>>()
    private val getActivityGameAgreementComplete = MutableLiveData<Any>()
    private val getActivityGameAgreementError = MutableLiveData<ApiException>()
    private val getActivityGameAgreementApply = MutableLiveData<JSONObject>()
    private val getActivityGameAgreementApplyComplete = MutableLiveData<Any>()
    private val getActivityGameAgreementApplyError = MutableLiveData<ApiException>()
    private val giftSwitch = MutableLiveData<JSONObject>()
    private val giftSwitchComplete = MutableLiveData<Any>()
    private val giftSwitchError = MutableLiveData<ApiException>()
    private val roomVipInfo = MutableLiveData<JSONObject>()
    private val roomVipInfoComplete = MutableLiveData<Any>()
    private val roomVipInfoError = MutableLiveData<ApiException>()
    private val getMyWeaDecorate = MutableLiveData<JSONObject>()
    private val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()

    // Legacy agreement lookup; the result is published together with the request map and banner.
    internal fun getOldActivityGameAgreement(map: Map<String, Any>, bannerData: BannerMessage? = null) {
        request<JSONObject> {
            onBlock = { chatRes.getOldActivityGameAgreement(map) }
            // No start LiveData exists for agreement lookups, so nothing is published when the
            // request begins.
            onStart = { }
            // A fresh Any() is posted only as a completion signal and carries no data. Observers
            // should clear loading state here, not read the payload.
            onComplete = { getActivityGameAgreementComplete.value = Any() }
            // The request map is copied into a new HashMap, so the caller's map is never changed.
            // "data" and "bannerData" are written after the copy, so they replace any request
            // entries with the same keys. The map's values are non-null Any, so a null result or a
            // missing banner leaves its key out. Observers must check for the key rather than for
            // a null value. For example, {"id": 5} with a result and a banner gives {"id": 5,
            // "data": result, "bannerData": banner}. With neither, it gives just {"id": 5}.
            onSuccess = {
                val result = HashMap<String, Any>(map)
                if (it != null) result["data"] = it
                if (bannerData != null) result["bannerData"] = bannerData
                getActivityGameAgreement.value = result
            }
            // Failures go to a separate channel from getActivityGameAgreement. A failed lookup
            // therefore never posts a map, and observers of the result see no change.
            onError = { getActivityGameAgreementError.value = it }
        }
    }
}
