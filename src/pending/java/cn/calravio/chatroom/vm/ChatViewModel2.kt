package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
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

class ChatViewModel2(private val chatRes: ChatResitory) : BaseViewModel(chatRes) {
    private var entryMicApplied = false
    private var entryMicVersion = 0L
    private var isRequested = false
    private var micRequestVersion = 0L
    private var micRoomGeneration = 0L
    private var micSnapshotVersion = 0L
    private var permissionVersion = 0L
    private var rtcTokenRequestKey: Pair<Long, String>? = null
    private var rtcTokenRequestVersion = 0L

    val roomInfo = MutableLiveData<RoomInfo>()
    val cabin = MutableLiveData<List<Cabin>>()
    val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail>, Boolean>>()
    var permissionUid = ""

    /**
     * This is kept private, so outside code reaches the online count only through roomHeat, which
     * is built around this same instance.
     */
    private val onlineNum = MutableLiveData<String>()

    val roomHeat = RoomHeatState(onlineNum)

    val hourRank = MutableLiveData<String>()
    val collectHas = MutableLiveData<Boolean>()
    val identitys = MutableLiveData<List<Manager>>()

    private val errorApi = MutableLiveData<ApiException>()
    private val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()

    private val dialogText = MutableLiveData<Pair<Int, Int>>()
    private val dialogStep = MutableLiveData<Int>()
    private val orderStep = MutableLiveData<Triple<Int, RequirementsInfo, MikeMultipleEntity>>()

    private val dialogRequirements = MutableLiveData<RequirementsInfo>()

    private val playRippleFill = MutableLiveData<Pair<Int, MikeMultipleEntity>>()
    private val getCurrentFlow = MutableLiveData<DistributionOrdersFlowUpdateEntity>()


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

    // 发送红包接口请求结果
    private val redPacketSend = MutableLiveData<RedPacketData>()
    private val redPacketApiException = MutableLiveData<ApiException>()

    // 消息列表红包领取信息
    private val redPacketList = MutableLiveData<RedPacketGet>()

    // 抢红包是否领取的一个结果接口
    private val redPacketGet = MutableLiveData<RedPacketGet>()
    private val redPacketGetError = MutableLiveData<ApiException>()

    // 获取自身信息
    private val getUserInfo = MutableLiveData<UserInfo>()
    private val giftEntity = MutableLiveData<GiftEntity>()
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

    // 禁言，黑名单状态
    private val forbidOrBlackStatus = MutableLiveData<JSONObject>()

    // 房间与用户关联状态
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

    private val getActivityGameAgreement = MutableLiveData<Map<String, Any>>()
    private val getActivityGameAgreementComplete = MutableLiveData<Any>()
    private val getActivityGameAgreementError = MutableLiveData<ApiException>()

    private val getActivityGameAgreementApply = MutableLiveData<JSONObject>()
    private val getActivityGameAgreementApplyComplete = MutableLiveData<Any>()
    private val getActivityGameAgreementApplyError = MutableLiveData<ApiException>()

    /**
     * 送礼配置
     */
    private val giftSwitch = MutableLiveData<JSONObject>()
    private val giftSwitchComplete = MutableLiveData<Any>()
    private val giftSwitchError = MutableLiveData<ApiException>()

    private val roomVipInfo = MutableLiveData<JSONObject>()
    private val roomVipInfoComplete = MutableLiveData<Any>()
    private val roomVipInfoError = MutableLiveData<ApiException>()

    private val getMyWeaDecorate = MutableLiveData<JSONObject>()

    private val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()

    // Checks the old-style activity agreement; an unsigned one is published for the user to apply
private fun getOldActivityGameAgreement(map: Map<String, Any>, bannerData: BannerMessage? = null) {
        // The request publishes on the apply-side channels only. Observers of
        // getActivityGameAgreement, getActivityGameAgreementComplete and
        // getActivityGameAgreementError see nothing from here unless the signed branch triggers
        // the follow-up call.
        request<JSONObject> {
            onBlock = {
                chatRes.getOldActivityGameAgreement(map)
            }
            // No start signal is posted, unlike the enter-room and apply-room flows, so a loading
            // state must not wait for one from this call.
            onStart = {
            }
            // This is set in onComplete rather than in onSuccess, so it is posted on the
            // apply-complete channel whichever branch onSuccess takes. The signed case also posts
            // it here, before or alongside the follow-up request, so observers should not read it
            // as "nothing more is coming".
            onComplete = {
                getActivityGameAgreementApplyComplete.value = 2
            }
            onSuccess = {

                if (it.getBooleanValue("signed")) {
                    // The same map and bannerData are passed on unchanged, so the follow-up
                    // request sees exactly the parameters of this one. bannerData stays null when
                    // the caller left it out.
                    getActivityGameAgreement(map, bannerData)
                } else {
                    // The whole response object is published, not just the flag, so observers can
                    // use any other fields the server returned for the apply step.
                    getActivityGameAgreementApply.value = it
                }
            }
            // Failures go to the apply error channel, not to getActivityGameAgreementError,
            // keeping them apart from errors of the follow-up request.
            onError = {
                getActivityGameAgreementApplyError.value = it
            }
        }
    }

}
