/*
 * Wraps the chat room's server calls for rooms, mic seats, auctions, PK, gifts, red packets and
 * ranks: each method builds parameters, passes a repository call to the inherited request builder,
 * and sends the outcome to caller callbacks, to MutableLiveData fields, or both. Mic-seat lists
 * pass version checks. posDetail and enterRoom tag requests through beginMicRequest,
 * updateMicSnapshot and updateEntryMicSnapshot accept only matching versions, and
 * publishMicSnapshot publishes mikePosDetailOtherList. invalidateMicSnapshot advances every
 * counter so that answers still in flight are dropped. RTC token requests keep their own key and
 * version. Pure helpers turn seat lists into MikeMultipleEntity rows.
 */
package cn.calravio.chatroom.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.AuctionItem
import cn.calravio.chatroom.entity.AuctionMenuConfig
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChart
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.OrderCount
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
import cn.calravio.chatroom.entity.SelectingAnchor
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.extension.value
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.entity.ConversationId

/**
 * Every request goes through the request builder inherited from BaseViewModel, with chatRes as the
 * repository. The version counters below are plain fields with no locking. Callers change them
 * directly, and so do request callbacks. The checks in posDetail, enterRoom,
 * updateEntryMicSnapshot and roomRtcToken compare them by value.
 */
class ChatViewModelAuction(val chatRes: ChatResitory) : BaseViewModel(chatRes) {
    val roomInfo = MutableLiveData<RoomInfo>()

    val cabin = MutableLiveData<List<Cabin>>()

    /**
     * Holds the latest published mic-seat list, paired with a flag that is true for IM updates and
     * false for server queries. It is written only by publishMicSnapshot, which stores copies of
     * the entries rather than the caller's objects.
     */
    val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail?>, Boolean>>()

    /**
     * Holds the uid whose own seat is watched for permission changes. micPermissionVersion
     * replaces it and bumps permissionVersion whenever a different uid is asked for.
     */
    var permissionUid = ""

    val onlineNum = MutableLiveData<String>()

    /**
     * Built once around onlineNum; every getRoomHeat call returns this same instance.
     */
    private val roomHeat = RoomHeatState(onlineNum)

    val hourRank = MutableLiveData<String>()

    val collectHas = MutableLiveData<Boolean>()

    val identitys = MutableLiveData<List<Manager>>()

    /**
     * Receives failures from getGiftSynthesis, getGiftSynthesisIndex, getGiftSynthesisRecommend,
     * getGiftSynthesisV2 and getMyWeaDecorate. Other methods report to apiError or to their own
     * error fields, so an observer of only one channel misses the others.
     */
    val errorApi = MutableLiveData<ApiException>()

    val roomGuiZhuList = MutableLiveData<RoomGuiZuMemberData>()

    /**
     * Set from the list of a tipsBagCarousel result. A failure leaves the previous value in place.
     */
    val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()

    /**
     * Holds the owner id and room id of the token request in flight, or null when none is pending.
     * roomRtcToken drops any call whose pair equals this, and only the newest request clears it on
     * completion.
     */
    internal var rtcTokenRequestKey: Pair<Long, String>? = null

    /**
     * Counts the token requests started by roomRtcToken. A response is published only while its
     * own number still equals this, so only the newest request can set roomRtcToken or
     * roomRtcApiError.
     */
    internal var rtcTokenRequestVersion = 0L

    /**
     * Holds the value micSnapshotVersion had at the last invalidateMicSnapshot. A versionless
     * entry snapshot is accepted only while micSnapshotVersion still equals it, which means before
     * any versioned list has been published since the reset.
     */
    private var entryMicVersion = 0L

    /**
     * Counts mic requests. beginMicRequest bumps it and so does invalidateMicSnapshot. A posDetail
     * answer, or entry info stamped with an older number, is ignored.
     */
    internal var micRequestVersion = 0L

    /**
     * Changes only in invalidateMicSnapshot. enterRoom compares it with the value captured at call
     * time, so an entry answer from before a reset is not published.
     */
    internal var micRoomGeneration = 0L

    /**
     * Stops a versionless entry snapshot from being applied twice. invalidateMicSnapshot clears it
     * again.
     */
    private var entryMicApplied = false

    /**
     * True from the onStart of a redPacketGet request until its onComplete. While it is set,
     * further redPacketGet calls return without sending anything.
     */
    internal var isRequested = false

    /**
     * Goes up in three cases: when permissionUid changes, when that uid's seat changes in a
     * published list, and on invalidateMicSnapshot. It is read through micPermissionVersion, and
     * comparing two readings shows whether any of these happened in between.
     */
    private var permissionVersion = 0L

    /**
     * Counts published versioned snapshots. updateMicSnapshot accepts a list only when the
     * caller's expected version equals this value. Publishing advances it, so a second list with
     * the same expected value is rejected.
     */
    var micSnapshotVersion = 0L

    val roomSet = MutableLiveData<RetData>()

    val roomTopicSet = MutableLiveData<RetData>()

    val roomManage = MutableLiveData<RetData>()

    val roomManageError = MutableLiveData<ApiException>()

    val roomForbidSayList = MutableLiveData<CommHisData>()

    val roomKickRecord = MutableLiveData<CommHisData>()

    val roomBlackList = MutableLiveData<CommHisData>()

    val roomBackground = MutableLiveData<RoomBackGroundData>()

    val roomMember = MutableLiveData<RoomMemberData>()

    val roomGiftRecord = MutableLiveData<GiftRecordData>()

    val roomPkList = MutableLiveData<PkRoomData>()

    val roomPkSearch = MutableLiveData<PkRoomData>()

    val roomInvite = MutableLiveData<Map<String, Any>>()

    val roomPkAccept = MutableLiveData<Map<String, Any>>()

    val roomPkRefuse = MutableLiveData<Map<String, Any>>()

    val roomPkGiveUp = MutableLiveData<Map<String, Any>>()

    val roomPkDetail = MutableLiveData<PkRoomDetailData>()

    val roomMemberSearch = MutableLiveData<RoomMemberData>()

    val roomMikeInvite = MutableLiveData<RetData>()

    val roomMikeAccept = MutableLiveData<RetData>()

    val roomRtcToken = MutableLiveData<RoomToken>()

    val roomRtcApiError = MutableLiveData<ApiException>()

    /**
     * Set by enterRoom, only while the room generation and the account still match, and by
     * seedEntryRoomInfo with a copy of the given info.
     */
    val enterRoom = MutableLiveData<InRoomInfo>()

    val enterRoomError = MutableLiveData<ApiException>()

    /**
     * These are pure signals. Each is set to a fresh Any(), so the value carries nothing and only
     * the notification matters; the other *Complete and *Start fields work the same way.
     */
    val enterRoomComplete = MutableLiveData<Any>()

    val enterRoomStart = MutableLiveData<Any>()

    /**
     * Posted only when roomDetail is called without a success callback. It may also receive null
     * from the completion path.
     */
    val roomDetail = MutableLiveData<RoomDetailData>()

    val roomDetailComplete = MutableLiveData<Any>()

    val applyRoomData = MutableLiveData<RetData>()

    val applyRoomDataComplete = MutableLiveData<Any>()

    val applyRoomDataStart = MutableLiveData<Any>()

    val applyRoomDataError = MutableLiveData<ApiException>()

    val downMikeComplete = MutableLiveData<Any>()

    val roomMikeOp = MutableLiveData<RetData>()

    val roomMikeOpError = MutableLiveData<ApiException>()

    val collectRoom = MutableLiveData<RetData>()

    val collectRoomCancel = MutableLiveData<RetData>()

    val leaveRoomComplete = MutableLiveData<Any>()

    /**
     * Shared by hourRank, rankOnline, rankWealth and rankWeek, so it holds whichever of them
     * succeeded last. Only hourRank's result has the excluded name filtered out.
     */
    val hourRankData = MutableLiveData<HourChartEntity>()

    val hourRankDataComplete = MutableLiveData<Any>()

    val redPacketSend = MutableLiveData<RedPacketData>()

    val redPacketApiException = MutableLiveData<ApiException>()

    val redPacketList = MutableLiveData<RedPacketGet>()

    val redPacketGet = MutableLiveData<RedPacketGet>()

    val redPacketGetError = MutableLiveData<ApiException>()

    val refreshMyUserInfo = MutableLiveData<UserInfo>()

    val refreshMyUserInfoError = MutableLiveData<ApiException>()

    /**
     * Shared by giftList and giftBackpack, so observers see whichever of the two succeeded last.
     */
    val giftEntity = MutableLiveData<GiftEntity>()

    /**
     * Set only by giftAuctiolist, even though it calls the same giftList endpoint as giftList.
     */
    val giftAuctioEntity = MutableLiveData<GiftEntity>()

    val giftBackpackComplete = MutableLiveData<Any>()

    val giftBrush = MutableLiveData<GiftBrusEntity>()

    val giftBrushError = MutableLiveData<ApiException>()

    val assetInfo = MutableLiveData<AssetInfo>()

    val getHomeActivityBanner = MutableLiveData<ListData<BannerMessage>>()

    /**
     * Common failure channel for follow, unFollow, getRelationship, forbidOrBlackStatus,
     * getRoomRelateStatus, giftList, giftBackpack, rechargeFirst, roomSet, roomTopicSet,
     * synthesisV2 and synthesisV2Switch.
     */
    val apiError = MutableLiveData<ApiException>()

    val getRelationship = MutableLiveData<Map<String, Any>>()

    val follow = MutableLiveData<Map<String, Any>>()

    val unFollow = MutableLiveData<Map<String, Any>>()

    val rechargeFirst = MutableLiveData<JSONObject>()

    val forbidOrBlackStatus = MutableLiveData<JSONObject>()

    val getRoomRelateStatus = MutableLiveData<JSONObject>()

    val getGiftSynthesisIndex = MutableLiveData<GiftSynthesisIndex>()

    val getGiftSynthesisIndexComplete = MutableLiveData<Any>()

    val getGiftSynthesis = MutableLiveData<JSONObject>()

    val getGiftSynthesisComplete = MutableLiveData<Any>()

    val getGiftSynthesisRecommend = MutableLiveData<JSONObject>()

    val getGiftSynthesisRecommendComplete = MutableLiveData<Any>()

    val synthesisV2Switch = MutableLiveData<JSONObject>()

    val synthesisV2SwitchComplete = MutableLiveData<Any>()

    val getGiftSynthesisV2 = MutableLiveData<SynthesisIndexV2>()

    val getGiftSynthesisV2Complete = MutableLiveData<Any>()

    val synthesisV2 = MutableLiveData<SynthesisV2>()

    val synthesisV2Complete = MutableLiveData<Any>()

    /**
     * Holds a map with the keys gameAgreement, bannerData, game and isV2. isV2 is 1 when the value
     * comes from getOldActivityGameAgreement and 2 when it comes from the status-based
     * getActivityGameAgreement path.
     */
    val getActivityGameAgreement = MutableLiveData<Map<String, Any?>>()

    val getActivityGameAgreementComplete = MutableLiveData<Any>()

    val getActivityGameAgreementError = MutableLiveData<ApiException>()

    val getActivityGameAgreementApply = MutableLiveData<JSONObject>()

    val getActivityGameAgreementApplyComplete = MutableLiveData<Any>()

    val getActivityGameAgreementApplyError = MutableLiveData<ApiException>()

    val giftSwitch = MutableLiveData<JSONObject>()

    val giftSwitchComplete = MutableLiveData<Any>()

    val giftSwitchError = MutableLiveData<ApiException>()

    val roomVipInfo = MutableLiveData<JSONObject>()

    val roomVipInfoComplete = MutableLiveData<Any>()

    val roomVipInfoError = MutableLiveData<ApiException>()

    val getMyWeaDecorate = MutableLiveData<JSONObject>()

    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()

    /**
     * Fallback request that getActivityGameAgreement makes when the protocol status comes back
     * empty. A null map sends an empty map and publishes a null game. Failures go to the same
     * getActivityGameAgreementError as the newer path.
     */
    fun getOldActivityGameAgreement(map: Map<String, Any>?, bannerData: BannerMessage? = null) {
        request<JSONObject> {
            onBlock = { chatRes.getActivityGameAgreement(map ?: emptyMap()) }
            onStart = {
            }
            // Only this fallback sets getActivityGameAgreementComplete. The status-based path
            // leaves its onComplete empty, so a completion observer fires only when the fallback
            // ran.
            onComplete = { getActivityGameAgreementComplete.value = Any() }
            onSuccess = {
                // Observers get the raw response, the banner and the request's "game", with "isV2" 1.
                getActivityGameAgreement.value = mutableMapOf<String, Any?>(
                    "gameAgreement" to it,
                    "bannerData" to bannerData,
                    "game" to map?.get("game"),
                    "isV2" to 1
                )
            }
            onError = {
                getActivityGameAgreementError.value = it
            }
        }
    }

    /**
     * Publishes a seat list and keeps the counters in step. advanceVersion adds one to
     * micSnapshotVersion so that requests tagged with the old value are rejected. Example:
     * permissionUid "42" sits unmuted at mikePos "3" and the new list has it muted, so
     * permissionVersion rises by one. With advanceVersion true, micSnapshotVersion also moves from
     * 5 to 6.
     */
    private fun publishMicSnapshot(
        list: List<MikePosDetail?>,
        fromIm: Boolean,
        advanceVersion: Boolean
    ) {
        // This is compared against the list currently published, before that list is replaced
        // below. If permissionUid is absent from both lists, both sides are null and nothing is
        // bumped.
        val previousSelf = mikePosDetailOtherList.value?.first?.firstOrNull {
            it?.uid == permissionUid
        }
        val nextSelf = list.firstOrNull { it?.uid == permissionUid }
        // The own mic slot changed (position, presence or mute), so permissions must be re-evaluated
        if (previousSelf?.mikePos != nextSelf?.mikePos ||
            previousSelf?.uid != nextSelf?.uid ||
            previousSelf?.isMute != nextSelf?.isMute
        ) {
            permissionVersion += 1
        }
        // Entry snapshots pass false. A versionless list then does not move micSnapshotVersion,
        // and entryMicVersion stays equal to it.
        if (advanceVersion) {
            micSnapshotVersion += 1
        }
        // Each entry is copied, so setting fields on the caller's MikePosDetail objects afterwards
        // does not change the published list.
        mikePosDetailOtherList.value = list.map { it?.copy() }.toMutableList() to fromIm
    }

    /**
     * Reports start, completion, result and failure on four separate LiveData fields, with no
     * callbacks.
     */
    fun applyRoom(
        map: MutableMap<String, Any>,
    ) {
        request<RetData> {
            onBlock = { chatRes.applyRoom(map) }
            onStart = { applyRoomDataStart.value = Any() }
            onComplete = { applyRoomDataComplete.value = Any() }
            onSuccess = { applyRoomData.value = it }
            onError = {
                applyRoomDataError.value = it
            }
        }
    }

    /**
     * Publishes to assetInfo before the optional success callback runs. Errors reach only the
     * optional error callback; no LiveData is set for them.
     */
    fun assetInfo(
        map: MutableMap<String, Any>,
        start: (() -> Unit)? = null ,
        complete: (() -> Unit)? = null,
        success: ((assetInfo: AssetInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<AssetInfo> {
            onBlock = { chatRes.assetInfo(map) }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            onSuccess = {
                assetInfo.value = it
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * Starts a mic request. It bumps micRequestVersion and returns it together with the current
     * micSnapshotVersion; a caller later compares this pair to judge whether its answer is stale.
     * Example: values 4 and 2 give (5, 2). A second call before the first answer gives (6, 2), so
     * the first answer no longer matches.
     */
    fun beginMicRequest(): Pair<Long, Long> {
        micRequestVersion += 1
        return micRequestVersion to micSnapshotVersion
    }

    /**
     * Sends only the num count, and the result goes straight to the callbacks.
     */
    fun buyTipsBagKey(
        num: Int,
        success: (BagWalletEntity)->Unit,
        error: (ApiException)->Unit
    ){
        val params = HashMap<String,Any>()
        params["num"] = num
        request<BagWalletEntity> {
            onBlock = { chatRes.buyTipsBagKey(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 收藏
     */
    fun collectRoom(
        map: Map<String, Any?>,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        // The collectRoom LiveData is set before the optional success callback. A failure reaches
        // only the optional error callback.
        request<RetData> {
            onBlock = { chatRes.collectRoom(map) }
            onStart = { }
            onComplete = { }
            onSuccess = {
                collectRoom.value = it
                success?.invoke(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * Apart from the collectRoomCancel LiveData this is fire and forget: failures are dropped
     * without any signal.
     */
    fun collectRoomCancel(map: Map<String, Any?>) {
        request<RetData> {
            onBlock = { chatRes.collectRoomCancel(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { collectRoomCancel.value = it }
            onError = { }
        }
    }

    /**
     * Sends roomId and isSold and passes the response to success as Any. Failures go to a new
     * CompleteAuctionError instance, not to the caller.
     */
    fun completeAuction(roomId: String, isSold: Boolean, success: (Any) -> Unit) {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        params["isSold"] = isSold
        request<AuctionDataSettingUpdateEntity> {
            onBlock = { chatRes.completeAuction(params) }
            onSuccess = { success(it) }
            onError = { CompleteAuctionError()(it) }
        }
    }

    /**
     * Sends only roomId, and the outcome goes to the caller's callbacks with no LiveData.
     */
    fun completeAudition(
        roomId: String,
        success: (Any)->Unit,
        error: (ApiException)->Unit
    ) {
        val params = HashMap<String,Any?>()
        params["roomId"] = roomId
        request<Any> {
            onBlock = { chatRes.completeAudition(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Same shape as completeAudition, sent to the completeConfirm endpoint.
     */
    fun completeConfirm(
        roomId: String,
        success: (Any)->Unit,
        error: (ApiException)->Unit
    ) {
        val params = HashMap<String,Any?>()
        params["roomId"] = roomId
        request<Any> {
            onBlock = { chatRes.completeConfirm(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Turns the anchor selection into a flat request: the selected uids as strings, plus one
     * summed count, together with roomId and bossUid.
     */
    fun completeSelectingAnchor(
        roomId: String,
        bossUid: String?,
        amount: Int?,
        selectingAnchor: SelectingAnchor?,
        success: (Any)->Unit,
        error: (ApiException)->Unit
    ) {
        val params = HashMap<String,Any?>()
        params["roomId"] = roomId
        params["bossUid"] = bossUid
        val selectList = mutableListOf<String>()
        var selectCount = 0
        // A null selectingAnchor or a null select list sends an empty select list and a count of
        // 0. Example: two entries whose count.value() is 2 and 3 send their two uids and a count
        // of 5.
        selectingAnchor?.select?.forEach {
            selectList.add(it.uid.toString())
            selectCount+=it.count.value()
        }
        params["select"] = selectList
        params["count"] = selectCount
        request<Any> {
            onBlock = { chatRes.completeSelectingAnchor(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 上麦
     *
     */
    fun enterMikeQueue(roomId: String, type: String, sucess: (data: Any) -> Unit, error: (ex: ApiException) -> Unit) {
        // Sends the room id with type under the queue key. Results go only to the callbacks.
        val map = hashMapOf<String, Any>(
            "roomId" to roomId,
            "queue" to type,
        )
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

    fun getAuctionItemList(roomId: String) {
        request<AuctionMenuConfig> {
            onBlock = {
                chatRes.getAuctionItemList(roomId)
            }
            // The auction menu keeps the configured items for the host's menu dialogs.
            onSuccess = {
                AuctionUtils.auctionMenuConfig.value = it
            }
            // A failure leaves the previous auctionMenuConfig in place; setAuction reads that
            // config for item logos.
            onError = {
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
        // Passes roomId straight to the repository, and no LiveData is touched.
        request<AuctionDataUpdateEntity> {
            onBlock = {
                chatRes.getAuctionCurrentFlow(roomId)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * Plain pass-through to the callbacks; the request takes no parameters.
     */
    fun fetchFirstRechargeInfo(
        success: (FirstRechargeEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FirstRechargeEntity> {
            onBlock = {
                chatRes.fetchFirstRechargeInfo()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Plain pass-through to the callbacks; the request takes no parameters.
     */
    fun fetchWallet(success: (BagWalletEntity) -> Unit, error: (ApiException) -> Unit) {
        request<BagWalletEntity> {
            onBlock = {
                chatRes.fetchWallet()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Tags the entry request as a mic request so that updateEntryMicSnapshot can later match its
     * seat list. Example: at call time micRequestVersion becomes 5, micSnapshotVersion is 2 and
     * micRoomGeneration is 1. If invalidateMicSnapshot runs before the answer, the generation
     * becomes 2 and the answer is dropped. Otherwise the info is published stamped with 2 and 5.
     */
    fun enterRoom(
        map: MutableMap<String, Any>,
    ) {
        val micRequest = this.beginMicRequest()
        val micVersion = micRequest.second
        val roomGeneration = this.micRoomGeneration
        // Copied now, so changes the caller makes to map after this call are not what gets sent.
        val enterRoomParams = map.toMutableMap()
        // The account is captured before sending, so the answer can be checked against whoever is
        // signed in when it arrives.
        val accountSnapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo> {
            onBlock = { chatRes.enterRoom(enterRoomParams) }
            onStart = { enterRoomStart.value = Any() }
            onComplete = { enterRoomComplete.value = Any() }
            onSuccess = {
                // Only publish the result if the room and account are still the ones the request was made for
                if (roomGeneration == micRoomGeneration &&
                    AccountSessionManager.isCurrent(accountSnapshot, UserUtils.currentUidForDiagnostics())
                ) {
                    // Stamped before publishing so observers receive the mic fields with the info.
                    it.rtcMicVersion = micVersion
                    it.rtcMicRequestId = micRequest.first
                    enterRoom.value = it
                }
            }
            // Failures are published without the generation or account check that successes go
            // through.
            onError = {
                enterRoomError.value = it
            }
        }
    }

    fun getBannedFromSpeakingInfo(
        uid: String?,
        sucess: (BannedFromSpeakingInfoBean?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<BannedFromSpeakingInfoBean> {
            onBlock = {
                chatRes.getBannedFromSpeakingInfo(uid)
            }
            // A null result calls neither callback.
            onSuccess = {
                it?.let { it1 -> sucess(it1) }
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Both callbacks default to no-ops. A null ConversationId calls neither of them.
     */
    fun createConversation(
        taUid: String,
        success: (ConversationId) -> Unit = {},
        error: (ApiException) -> Unit = {},
    ) {
        request<ConversationId?> {
            onBlock = { chatRes.createConversation(taUid, "") }
            onSuccess = {
                it?.let(success)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Only completion is reported, through downMikeComplete, so success and failure look the same
     * to observers.
     */
    fun downMike(map: MutableMap<String, Any>) {
        request<RetData> {
            onBlock = { chatRes.downMike(map) }
            onStart = { }
            onComplete = { downMikeComplete.value = Any() }
            onSuccess = { }
            onError = { }
        }
    }

    /**
     * 赠送背包礼物弹窗可领取活动领取
     * 赠送背包礼物弹窗
     */
    fun getActivityGameAgreementApply(map: Map<String, Any> = mutableMapOf("checkSessionId" to "")) {
        // With no argument, the default map sends only the checkSessionId key.
        request<JSONObject> {
            onBlock = {
                chatRes.getActivityGameAgreementApply(map)
            }
            onStart = {
            }
            onComplete = {
                getActivityGameAgreementApplyComplete.value = Any()
            }
            // The raw response is published here, unlike getActivityGameAgreement, which publishes
            // the agreement together with the banner and the game.
            onSuccess = {
                // 处理获取活动页面返回数据
                getActivityGameAgreementApply.value = it
            }
            onError = {
                getActivityGameAgreementApplyError.value = it
            }
        }
    }





    /**
     * The response map goes to follow, and errors share apiError with the other relationship
     * calls.
     */
    fun follow(taUid: String) {
        request<Map<String, Any>> {
            onBlock = {
                chatRes.follow(taUid)
            }
            onSuccess = {
                follow.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * The status object goes to forbidOrBlackStatus unchanged, and errors go to apiError.
     */
    fun forbidOrBlackStatus(map: MutableMap<String, Any>) {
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

    /**
     * Asks for the protocol status first. map and bannerData are not sent with that request; they
     * are only carried into the published map or handed to the fallback.
     */
    fun getActivityGameAgreement(map: Map<String, Any>, bannerData: BannerMessage? = null) {
        request<JSONObject> {
            onBlock = {
                chatRes.getProtocolStatus()
            }
            onStart = {
            }
            onComplete = {
            }
            // No status in the response: fall back to the old agreement endpoint.
            onSuccess = {
                if (TextUtils.isEmpty(it.getString("status"))) {
                    getOldActivityGameAgreement(map, bannerData)
                } else {
                    getActivityGameAgreement.value = mutableMapOf(
                        "gameAgreement" to it,
                        "bannerData" to bannerData,
                        "game" to map["game"],
                        "isV2" to 2
                    )
                }
            }
            onError = {
                getActivityGameAgreementError.value = it
            }
        }
    }

    // Results are handed straight to the caller's callbacks instead of LiveData
    fun getCurrentFlow(
        roomId: String,
        success: (DistributionOrdersFlowUpdateEntity) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<DistributionOrdersFlowUpdateEntity> {
            onBlock = {
                chatRes.getCurrentFlow(roomId)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Completion, result and failure go to three separate fields, and failures use errorApi rather
     * than apiError.
     */
    fun getGiftSynthesis(
        map: Map<String, Any>,
    ) {
        request<JSONObject> {
            onBlock = {
                chatRes.getGiftSynthesis(map)
            }
            onStart = {
            }
            onComplete = {
                getGiftSynthesisComplete.value = Any()
            }
            onSuccess = {
                getGiftSynthesis.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * Same pattern as getGiftSynthesis, but takes no parameters.
     */
    fun getGiftSynthesisIndex(
    ) {
        request<GiftSynthesisIndex> {
            onBlock = {
                chatRes.getGiftSynthesisIndex()
            }
            onStart = {
            }
            onComplete = {
                getGiftSynthesisIndexComplete.value = Any()
            }
            onSuccess = {
                getGiftSynthesisIndex.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * Same pattern as getGiftSynthesis, against the recommend endpoint.
     */
    fun getGiftSynthesisRecommend(
        map: Map<String, Any>,
    ) {
        request<JSONObject> {
            onBlock = {
                chatRes.getGiftSynthesisRecommend(map)
            }
            onStart = {
            }
            onComplete = {
                getGiftSynthesisRecommendComplete.value = Any()
            }
            onSuccess = {
                getGiftSynthesisRecommend.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * Same pattern as getGiftSynthesisIndex, against the V2 index.
     */
    fun getGiftSynthesisV2(
    ) {
        request<SynthesisIndexV2> {
            onBlock = {
                chatRes.getGiftSynthesisV2()
            }
            onStart = {
            }
            onComplete = {
                getGiftSynthesisV2Complete.value = Any()
            }
            onSuccess = {
                getGiftSynthesisV2.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * Only success is visible: start, completion and failure are all ignored.
     */
    fun getHomeActivityBanner(
        map: Map<String, Any>,
    ) {
        request<ListData<BannerMessage>> {
            onBlock = {
                chatRes.getHomeActivityBanner(map)
            }
            onStart = {
            }
            onComplete = {
            }
            onSuccess = {
                getHomeActivityBanner.value = it
            }
            onError = {
            }
        }
    }

    /**
     * Loads the decorations currently worn for the given category.
     */
    fun getMyWeaDecorate(category: String) {
        // Sends only the category, and failures go to errorApi.
        request<JSONObject> {
            onBlock = {
                chatRes.getMyWeaDecorate(category)
            }
            onSuccess = {
                getMyWeaDecorate.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * The relationship map goes to getRelationship, and errors go to apiError.
     */
    fun getRelationship(
        taUid: String
    ){
        request<Map<String, Any>> {
            onBlock = { chatRes.getRelationship(taUid) }
            onSuccess = {
                getRelationship.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * A null roomId is passed through to the repository unchanged.
     */
    fun getRoomGiftReceiver(
        roomId: String?,
        success: (CashierInfo) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<CashierInfo> {
            onBlock = {
                chatRes.getRoomGiftReceiver(roomId)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Returns the single RoomHeatState built around onlineNum.
     */
    fun getRoomHeat(): RoomHeatState {
        return roomHeat
    }

    /**
     * Every callback defaults to a no-op. The result is typed Any, so callers must cast it.
     */
    fun getRoomList(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (Any) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<Any> {
            onBlock = { chatRes.getRoomList(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * isBlack is not sent to the server; it only marks the returned object before it is published.
     */
    fun getRoomRelateStatus(isBlack: Boolean? = null) {
        request<JSONObject> {
            onBlock = {
                chatRes.getRoomRelateStatus()
            }
            onStart = { }
            onSuccess = {
                // The returned object itself is marked; a null isBlack leaves any existing isBlack key.
                isBlack?.let { black -> it.put("isBlack", black) }
                getRoomRelateStatus.value = it
            }
            onError = { apiError.value = it }
        }
    }

    /**
     * Uses the same giftList endpoint as giftList but publishes to giftAuctioEntity. It also
     * reports through callbacks, including onEmpty.
     */
    fun giftAuctiolist(
        isAuctionRoom: Boolean?,
        success: GiftEntity.() -> Unit,
        error: ApiException.() -> Unit,
        empty: () -> Unit,
        complete: () -> Unit,
    ) {
        val map = HashMap<String, Any>()

        // Only an explicit true selects the auctionRoom scene. Both false and null request the
        // room scene.
        if (isAuctionRoom == true) {
            map.put("scene", "auctionRoom")
        } else {
            map.put("scene", "room")
        }

        request<GiftEntity> {
            onBlock = {
                chatRes.giftList(map)
            }
            onStart = {
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                giftAuctioEntity.value = it
                success(it)
            }
            onError = {
                error(it)
            }
            onEmpty = {
                empty()
            }
        }
    }

    /**
     * Completion and failure go both to a LiveData and to the callback, LiveData first. An empty
     * result reaches only the empty callback.
     */
    fun giftBackpack(
        map: Map<String, Any>,
        success: GiftEntity.() -> Unit,
        error: ApiException.() -> Unit,
        empty: () -> Unit,
        complete: () -> Unit,
    ) {
        request<GiftEntity> {
            onBlock = {
                chatRes.giftBackpack(map)
            }
            onComplete = {
                giftBackpackComplete.value = Any()
                complete()
            }
            onSuccess = {
                giftEntity.value = it
                success(it)
            }
            onError = {
                apiError.value = it
                error(it)
            }
            onEmpty = {
                empty()
            }
        }
    }

    /**
     * All callbacks are optional. A failure reaches the error callback first and then
     * giftBrushError.
     */
    fun giftBrush(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((GiftBrusEntity) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<GiftBrusEntity> {
            onBlock = {
                chatRes.giftBrush(map)
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            // The callback runs first, then the shared giftBrush LiveData is set.
            onSuccess = {
                success?.invoke(it)
                giftBrush.value = it
            }
            onError = {
                error?.invoke(it)
                giftBrushError.value = it
            }
        }
    }

    /**
     * Observers always get a list, never null, whether the request succeeds or fails.
     */
    fun giftEmoteList(map: Map<String, Any>) {
        request<ListData<GiftEmoteBean>> {
            onBlock = {
                chatRes.giftEmoteList(map)
            }
            onStart = {

            }
            onComplete = {

            }
            // Only the list field of the paged result is kept; a failure publishes an empty list.
            onSuccess = {
                giftEmoteList.value = it?.list ?: arrayListOf()
            }
            onError = {
                giftEmoteList.value = arrayListOf()
            }
        }
    }

    /**
     * Writes the shared giftEntity that giftBackpack also uses, and failures go to apiError.
     */
    fun giftList(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock = {
                chatRes.giftList(map)
            }
            onStart = { }
            onComplete = { }
            onSuccess = {
                giftEntity.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * Completion, result and failure each have their own LiveData.
     */
    fun giftSwitch() {
        request<JSONObject> {
            onBlock = {
                chatRes.giftSwitch()
            }
            onStart = {}
            onComplete = { giftSwitchComplete.value = Any() }
            onSuccess = {
                giftSwitch.value = it
            }
            onError = {
                giftSwitchError.value = it
            }
        }
    }

    /**
     * Unlike rankOnline, rankWealth and rankWeek, completion here sets no hourRankDataComplete
     * signal; only the complete callback runs.
     */
    fun hourRank(map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit, success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit) {
        request<HourChartEntity> {
            onBlock = {
                chatRes.hourRank(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            // The cashier entry is left out of the hour chart.
            onSuccess = { entity ->
                val list = arrayListOf<HourChart>()
                entity.list?.forEach {
                    // Example: names [A, excluded, B] become [A, B]. A null list turns into an
                    // empty one, so neither success nor hourRankData ever sees a null list.
                    if (it.name != "收银台") {
                        list.add(it)
                    }
                }
                entity.list = list
                success(entity)
                hourRankData.value = entity
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Wraps the single url in a list under images and tags the source. The result goes only to the
     * callbacks.
     */
    fun imageCheck(url: String, success: (ImageCheckDTO) -> Unit, error: (ApiException) -> Unit) {
        val map = HashMap<String, Any>()
        map["images"] = arrayListOf(url)
        map["source"] = "room_public_screen"
        request<ImageCheckDTO> {
            onBlock = {
                chatRes.imageCheck(map)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Returns three Cabin entries built with identical default arguments. The nullable return type
     * is never null here.
     */
    fun initBangList(): MutableList<Cabin>? {
        return arrayListOf(
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", "")
        )
    }

    /**
     * Builds nine seats with mikePos "0" to "8". Seat 0 is wrapped with arguments 1 and 4, and the
     * other eight with 2 and 1.
     */
    fun initMakeList(): MutableList<MikeMultipleEntity> {
        val mTabBarList = mutableListOf<MikeMultipleEntity>()
        for (i in 0..8) {
            val mMikeMultipleEntity = MikePosDetail(
                "",
                "",
                "0",
                null,
                false,
                false,
                false,
                i.toString(),
                "",
                "",
                "",
                ""
            )
            if (0 == i)
                mTabBarList.add(MikeMultipleEntity(1, 4, mMikeMultipleEntity))
            else
                mTabBarList.add(MikeMultipleEntity(2, 1, mMikeMultipleEntity))
        }
        return mTabBarList
    }

    /**
     * Makes every mic answer still in flight stale. posDetail fails its request and snapshot
     * checks, enterRoom fails its generation check, updateMicSnapshot rejects older expected
     * versions, and permissionVersion moves. It also reopens the one-time versionless entry path
     * by pinning entryMicVersion to the new snapshot version. Example: micSnapshotVersion 3
     * becomes 4 and entryMicVersion becomes 4. A versionless entry list is then accepted once,
     * until a versioned list is published.
     */
    fun invalidateMicSnapshot() {
        micSnapshotVersion++
        micRoomGeneration++
        permissionVersion++
        entryMicVersion = micSnapshotVersion
        entryMicApplied = false
        micRequestVersion++
    }

    /**
     * With an empty list, each of the five auction seats is a new MikePosDetail carrying only its
     * position, with a null roomInfo.
     */
    fun initMakeListAuction(): List<MikeMultipleEntity> {
        return setAutionMakeList(arrayListOf(), null)
    }

    // True when both items show the same seat content, i.e. nothing changed.
    fun isChange(
        oldItem: MikeMultipleEntity?,
        newItem: MikeMultipleEntity
    ): Boolean {
        // Any difference in these ten fields counts as a change, and other seat fields are
        // ignored. A null oldItem compares as null in all of them.
        return  oldItem?.content?.uid == newItem.content?.uid
                && oldItem?.content?.mikePos == newItem.content?.mikePos
                && oldItem?.content?.avatar == newItem.content?.avatar
                && oldItem?.content?.avatarId == newItem.content?.avatarId
                && oldItem?.content?.identity == newItem.content?.identity
                && oldItem?.content?.voiceId == newItem.content?.voiceId
                && oldItem?.content?.name == newItem.content?.name
                && oldItem?.content?.income == newItem.content?.income
                && oldItem?.content?.isLock == newItem.content?.isLock
                && oldItem?.content?.isMute == newItem.content?.isMute

    }

    /**
     * Plain pass-through; the uid may be null and is forwarded as is.
     */
    fun isMaster(
        uid: String?,
        success: (IsMasterBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<IsMasterBean> {
            onBlock = {
                chatRes.isMaster(uid)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Every outcome is discarded, so a failed ping is invisible to callers.
     */
    fun keepRoomAlivePing(map: MutableMap<String, Any>) {
        request<RetData> {
            onBlock = {
                chatRes.keepRoomAlivePing(map)
            }
            onStart = {}
            onComplete = { }
            onSuccess = {
            }
            onError = {

            }

        }
    }

    /**
     * The complete callback runs before leaveRoomComplete fires. success and error are optional
     * and touch no LiveData.
     */
    fun leaveRoom(map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit, success: ((RetData) -> Unit)? = null, error: ((ApiException) -> Unit)? = null) {
        request<RetData> {
            onBlock = {
                chatRes.leaveRoom(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
                leaveRoomComplete.value = Any()
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }

        }
    }

    /**
     * Asking with a new uid switches tracking to that uid and bumps the version once. Since the
     * version only grows, that reading differs from every earlier one. Example: the version is 7
     * while tracking "a"; micPermissionVersion("b") returns 8, and a second call with "b" returns
     * 8 again.
     */
    fun micPermissionVersion(uid: String): Long {
        if (permissionUid != uid) {
            permissionUid = uid
            permissionVersion++
        }
        return permissionVersion
    }

    /**
     * 打开背包礼物
     */
    fun openTipsBag(
        roomId: String,
        bagGiftId: String,
        num: Int,
        source: String,
        onSuccess: (TipsBagEntity?) -> Unit,
        onError: ApiException.() -> Unit
    ) {
        // All four values are required. The response may be null and is handed on as it is.
        val map: HashMap<String, Any> = HashMap()
        map["roomId"] = roomId
        map["bagGiftId"] = bagGiftId
        map["num"] = num
        map["source"] = source
        request<TipsBagEntity> {
            // The this. prefix picks the request builder's properties, because the parameters
            // onSuccess and onError have the same names.
            this.onBlock = { chatRes.openTipsBag(map) }
            this.onSuccess = { onSuccess(it) }
            this.onError = { onError(it) }
        }
    }

    /**
     * Sends only roomId, and the outcome goes to the callbacks.
     */
    fun orderStepRollBack(
        roomId: String,
        success: (rst: Any) -> Unit,
        error: (error: ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>().apply {
            this["roomId"] = roomId
        }
        request<Any> {
            onBlock = {
                chatRes.orderStepRollBack(map)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 查询房间位置详情，麦位版本仍有效时应用麦位快照
     */
    fun posDetail(
        paramsMap: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        onSuccess: ((InRoomInfo) -> Unit)? = null,
        onFail: ((ApiException) -> Unit)? = null
    ) {
        // Captures the request number and the snapshot version before sending. The answer is
        // applied only if neither has moved and the same account is still signed in. Example:
        // beginMicRequest returns (5, 2), and an IM list published meanwhile makes
        // micSnapshotVersion 3. The answer is then dropped: neither onSuccess nor the snapshot
        // update runs.
        val micRequest = beginMicRequest()
        val micVersion = micRequest.second
        val requestParams = paramsMap.toMutableMap()
        val snapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo> {
            // The this. prefix is needed because the onSuccess parameter would otherwise shadow
            // the builder property with the same name.
            this.onBlock = {
                chatRes.posDetail(requestParams)
            }
            this.onStart = {
                start?.invoke()
            }
            this.onComplete = {
                complete?.invoke()
            }
            this.onSuccess = { response ->
                // Drop stale responses: a newer request, a newer mic snapshot or a changed account
                if (micRequest.first == micRequestVersion && micVersion == micSnapshotVersion &&
                    AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
                ) {
                    onSuccess?.invoke(response)
                    if (micRequest.first == micRequestVersion) {
                        // Passing micVersion lets updateMicSnapshot accept the list and advance
                        // micSnapshotVersion by one.
                        updateMicSnapshot(response.mikePosDetail, false, micVersion)
                    }
                }
            }
            // Failures reach onFail without any staleness check.
            this.onError = {
                onFail?.invoke(it)
            }
        }
    }

    /**
     * Sends map unchanged and does no filtering of the list, unlike hourRank.
     */
    fun rankOnline(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock = { chatRes.rankOnline(map) }
            onStart = { start() }
            // The caller's callbacks run first, then the shared rank LiveData is set.
            onComplete = {
                complete()
                hourRankDataComplete.value = Any()
            }
            onSuccess = {
                success(it)
                hourRankData.value = it
            }
            onError = { error(it) }
        }
    }

    /**
     * Same flow as rankOnline, against the wealth ranking endpoint.
     */
    fun rankWealth(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock = { chatRes.rankWealth(map) }
            onStart = { start() }
            // The caller's callbacks run first, then the shared rank LiveData is set.
            onComplete = {
                complete()
                hourRankDataComplete.value = Any()
            }
            onSuccess = {
                success(it)
                hourRankData.value = it
            }
            onError = { error(it) }
        }
    }

    /**
     * Same flow as rankOnline, against the weekly ranking endpoint.
     */
    fun rankWeek(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock = { chatRes.rankWeek(map) }
            onStart = { start() }
            // The caller's callbacks run first, then the shared rank LiveData is set.
            onComplete = {
                complete()
                hourRankDataComplete.value = Any()
            }
            onSuccess = {
                success(it)
                hourRankData.value = it
            }
            onError = { error(it) }
        }
    }

    /**
     * 首充信息
     */
    fun rechargeFirst() {
        // The raw JSON goes to rechargeFirst, and errors go to apiError.
        request<JSONObject> {
            onBlock = { chatRes.rechargeFirst() }
            onSuccess = { rechargeFirst.value = it }
            onError = { apiError.value = it }
        }
    }

    /**
     * 领取红包
     */
    fun redPacketGet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RedPacketGet) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // A second call while a claim is in flight returns at once and calls no callback at all.
        if (isRequested) return
        request<RedPacketGet> {
            onBlock = {
                chatRes.redPacketGet(map)
            }
            // The flag is set here and cleared in onComplete, so it stays set for the whole
            // request.
            onStart = {
                isRequested = true
                start()
            }
            onComplete = {
                isRequested = false
                complete()
            }
            onSuccess = {
                // The caller's success runs before observers of redPacketGet are updated.
                success(it)
                redPacketGet.value = it
            }
            onError = {
                error(it)
                redPacketGetError.value = it
            }
        }
    }

    /**
     * 获取红包列表
     */
    fun redPacketList(
        map: Map<String, Any>
    ) {
        // Only success is visible; a failure leaves redPacketList unchanged.
        request<RedPacketGet> {
            onBlock = {
                chatRes.redPacketList(map)
            }
            onStart = {
            }
            onComplete = {
            }
            onSuccess = {
                redPacketList.value = it
            }
            onError = {
            }
        }
    }

    /**
     * 发红包
     */
    fun redPacketSend(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RedPacketData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The callbacks run first, then redPacketSend or redPacketApiException is set.
        request<RedPacketData> {
            onBlock = { chatRes.redPacketSend(map) }
            onStart = { start.invoke() }
            onComplete = { complete.invoke() }
            onSuccess = {
                success.invoke(it)
                redPacketSend.value = it
            }
            onError = {
                error.invoke(it)
                redPacketApiException.value = it
            }
        }
    }

    /**
     * 将收到的麦位人员信息填入 maiWeiList
     */
    fun refBringUpMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // 9 个麦位时去掉第一个
        if (it != null && it.size == 9) {
            // This removes the entry from the caller's list itself, so the argument is one item
            // shorter after the call. Lists of any other size are copied in full.
            it.removeAt(0)
        }
        // maiWeiList is emptied even when the input is null, and in that case it stays empty.
        maiWeiList?.clear()
        if (it != null) {
            for (model in it) {
                if (maiWeiList != null) {
                    maiWeiList.add(model!!)
                }
            }
        }
    }

    /**
     * 用最新麦位刷新当前展示的成员列表。
     *
     * 保留或恢复选中状态，同时排除当前用户。
     *
     * @param it 最新房间麦位列表。
     * @param maiWeiList 需要刷新的成员列表。
     */
    fun refMakeList(it: List<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // Remembers the uids selected in the old list before clearing it, then marks a new seat
        // selected when its uid is among them. Example: "a" was selected, the new seats are "a",
        // "b" and a blank one, and the own uid is "b". maiWeiList becomes [a, selected]; "b" is
        // left out as the current user and the blank seat is skipped. The select flags are written
        // on the given objects themselves.
        val select = maiWeiList?.filter { it.select }?.map { it.uid }
        maiWeiList?.clear()
        val myUid = UserUtils.getUserInfo().uid
        it?.forEach { detail ->
            detail?.select = false
            // Seats without a uid are skipped entirely, so they are never added.
            if (!TextUtils.isEmpty(detail?.uid)) {
                select?.forEach { selectedUid ->
                    if (selectedUid.equals(detail?.uid)) {
                        detail?.select = true
                    }
                }
                if (!myUid.equals(detail?.uid)) {
                    maiWeiList?.add(detail!!)
                }
            }
        }
    }

    /**
     * cache is passed to getUserInfo unchanged, and all four callbacks are optional.
     */
    fun refreshMyUserInfo(
        cache: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((UserInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<UserInfo> {
            onBlock = { chatRes.getUserInfo(cache) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                // The LiveData is set first, then the optional success callback runs.
                refreshMyUserInfo.value = it
                success?.invoke(it)
            }
            onError = {
                // Same order as success: refreshMyUserInfoError first, then the optional callback.
                refreshMyUserInfoError.value = it
                error?.invoke(it)
            }
        }
    }

    /**
     * 获取房间背景图
     */
    fun roomBackground(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomBackGroundData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The success callback runs before the roomBackground LiveData is set. Failures reach only
        // the error callback.
        request<RoomBackGroundData> {
            onBlock = {
                chatRes.roomBackground(map)
            }
            onStart = { start.invoke() }
            onComplete = { complete.invoke() }
            onSuccess = {
                success(it)
                roomBackground.value = it
            }
            onError = { error.invoke(it) }
        }
    }

    /**
     * postValue hands the result to the main thread later. Observers may get it after success has
     * returned, and two quick results can collapse into the last one.
     */
    fun roomBlackList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<CommHisData> {
            onBlock = {
                chatRes.roomBlackList(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomBlackList.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Each call has its own resultPosted flag, so one call's result cannot stop another call from
     * posting null.
     */
    fun roomDetail(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RoomDetailData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        var resultPosted = false
        request<RoomDetailData> {
            onBlock = {
                chatRes.roomDetail(map)
            }
            onStart = {
                start?.invoke()
            }
            // With no complete callback, null is posted to roomDetail so observers see a value
            // even when no result arrives. It is skipped once the result has been posted, so the
            // result is not replaced by null.
            onComplete = {
                if (complete != null) complete.invoke() else if (!resultPosted) roomDetail.postValue(null)
            }
            onSuccess = {
                if (success != null) success.invoke(it) else {
                    resultPosted = true
                    roomDetail.postValue(it)
                }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * Same pattern as roomBlackList: the callback runs first, then the value is posted.
     */
    fun roomForbidSayList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<CommHisData> {
            onBlock = {
                chatRes.roomForbidSayList(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomForbidSayList.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Same pattern as roomBlackList, for gift records.
     */
    fun roomGiftRecord(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (GiftRecordData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GiftRecordData> {
            onBlock = {
                chatRes.roomGiftRecord(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomGiftRecord.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * 邀请Pk
     */
    fun roomInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Failures reach only the callback; no LiveData is set for errors.
        request<Map<String, Any>> {
            onBlock = {
                chatRes.roomInvite(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            // The caller's success runs before roomInvite observers are notified.
            onSuccess = { data ->
                success.invoke(data)
                roomInvite.value = data
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * Same pattern as roomBlackList, for kick records.
     */
    fun roomKickRecord(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<CommHisData> {
            onBlock = {
                chatRes.roomKickRecord(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomKickRecord.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Sends the trimmed id, so surrounding spaces never reach the server.
     */
    fun roomLike(roomId: String) {
        val trimId = roomId.trim()
        // A blank or whitespace-only id sends no request.
        if (trimId.isEmpty()) return

        request<Any> {
            onBlock = {
                chatRes.roomLike(hashMapOf("roomId" to trimId))
            }
            // The outcome is discarded: callers get no success or failure signal.
            onSuccess = {
            }
            onError = {
            }
        }
    }

    /**
     * Both callbacks are optional. Failures also set roomManageError, after the callback.
     */
    fun roomManage(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<RetData> {
            onBlock = {
                chatRes.roomManage(map)
            }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            // The caller's callback runs first, then roomManage observers are notified.
            onSuccess = {
                success?.invoke(it)
                roomManage.value = it
            }
            onError = {
                error?.invoke(it)
                roomManageError.value = it
            }
        }
    }

    /**
     * Same pattern as roomBlackList, for the member list.
     */
    fun roomMember(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomMemberData> {
            onBlock = {
                chatRes.roomMember(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomMember.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Same as roomMember, but the result is posted to roomMemberSearch.
     */
    fun roomMemberSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomMemberData> {
            onBlock = {
                chatRes.roomMemberSearch(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomMemberSearch.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * 房间麦邀请给主播
     */
    fun roomMikeInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Failures reach only the error callback; no LiveData is set for them.
        request<RetData> {
            onBlock = {
                chatRes.roomMikeInvite(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            // The caller's success runs before roomMikeInvite observers are notified.
            onSuccess = { data ->
                success.invoke(data)
                roomMikeInvite.value = data
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * 房间麦邀请主播接受
     */
    fun roomMikeAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Failures reach only the error callback; no LiveData is set for them.
        request<RetData> {
            onBlock = {
                chatRes.roomMikeAccept(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            // The caller's success callback runs before roomMikeAccept observers are notified.
            onSuccess = { retData ->
                success(retData)
                roomMikeAccept.value = retData
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * 锁定、解锁麦位
     */
    fun roomMikeOp(
        map: Map<String, Any>,
        onStart: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((RetData) -> Unit)? = null,
        onError: (ApiException.() -> Unit)? = null,
    ) {
        // The this. prefix is required because the parameters share the builder properties' names.
        // An unqualified name would resolve to the parameter.
        request<RetData> {
            this.onBlock = {
                chatRes.roomMikeOp(map)
            }
            this.onStart = {
                onStart?.invoke()
            }
            this.onComplete = {
                onComplete?.invoke()
            }
            // The caller's success callback runs before roomMikeOp observers are notified.
            this.onSuccess = { retData ->
                onSuccess?.invoke(retData)
                roomMikeOp.value = retData
            }
            this.onError = {
                onError?.invoke(it)
                roomMikeOpError.value = it
            }
        }
    }

    /**
     * PK对战列表
     */
    fun roomPkList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Failures reach only the error callback.
        request<PkRoomData> {
            onBlock = {
                chatRes.roomPkList(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            // The caller's success runs before roomPkList observers are notified.
            onSuccess = { data ->
                success.invoke(data)
                roomPkList.value = data
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * PK 接受
     */
    fun roomPkAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Unlike roomPkList, the LiveData is set before the callback, and the callback runs only
        // for a non-null map. Failures go to roomPkAcceptFailed together with the error callback.
        request<Map<String, Any>> {
            onBlock = {
                chatRes.roomPkAccept(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomPkAccept.value = data
                data?.let { success.invoke(it) }
            }
            onError = { e ->
                roomPkAcceptFailed(e, error)
            }
        }
    }

    /**
     * PK 详情
     */
    fun roomPkDetail(map: Map<String, Any>) {
        // Start, completion and failure are ignored, so only a successful detail reaches
        // observers.
        request<PkRoomDetailData> {
            onBlock = {
                chatRes.roomPkDetail(map)
            }
            onStart = {
            }
            onComplete = {
            }
            onSuccess = { data ->
                // 仅在网络成功时设置数据
                roomPkDetail.value = data
            }
            onError = {
                // 忽略错误
            }
        }
    }

    /**
     * PK 放弃
     */
    fun roomPkGiveUp(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Same order as roomPkAccept: the LiveData is set first, and the callback runs only for a
        // non-null map.
        request<Map<String, Any>> {
            onBlock = {
                chatRes.roomPkGiveUp(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomPkGiveUp.value = data
                data?.let { success.invoke(it) }
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * PK 拒绝
     */
    fun roomPkRefuse(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Same order as roomPkAccept. Failures go to a RoomPkRefuseErrorHandler built with the
        // error callback and this view model.
        request<Map<String, Any>> {
            onBlock = {
                chatRes.roomPkRefuse(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomPkRefuse.value = data
                data?.let { success.invoke(it) }
            }
            onError = { e ->
                RoomPkRefuseErrorHandler(error, this@ChatViewModelAuction)(e)
            }
        }
    }

    /**
     * PK对战搜索
     */
    fun roomPkSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Failures reach only the error callback.
        request<PkRoomData> {
            onBlock = {
                chatRes.roomPkSearch(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            // The caller's success runs before roomPkSearch observers are notified.
            onSuccess = { data ->
                success.invoke(data)
                roomPkSearch.value = data
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * 获取房间rtc的token：按房主避免跨房间生效，
     * 同时记录请求凭证，保证只有最后一次请求会更新 token。
     */
    fun roomRtcToken(map: Map<String, Any>, ownerId: Long) {
        // An owner id of 0 sends nothing.
        if (ownerId == 0L) return
        // The room part comes from map["roomId"] through toString, so it is compared as text.
        val requestKey = ownerId to map["roomId"].toString()
        // While a request for the same owner and room is in flight, repeat calls are dropped. The
        // key is cleared again on completion.
        if (rtcTokenRequestKey == requestKey) return
        // Example: a request for owner 7 in room r1 is pending. A call for 7 and r1 returns at
        // once. A call for 7 and r2 replaces the key and moves the version from 3 to 4, so the r1
        // answer, still numbered 3, is not published and cannot clear the key.
        rtcTokenRequestKey = requestKey
        val requestVersion = ++rtcTokenRequestVersion
        val params = map.toMutableMap()
        // The account is captured when the call is made; a token is only published while that
        // account is still the current one.
        val account = AccountSessionManager.capture(UserUtils.getUserInfo().uid)
        request<RoomToken> {
            onBlock = {
                chatRes.roomRtcToken(params)
            }
            onStart = {
            }
            // Only the newest request clears the key. An older request that finishes late leaves
            // the newer request's key in place.
            onComplete = {
                if (requestVersion == rtcTokenRequestVersion) {
                    rtcTokenRequestKey = null
                }
            }
            // The token is stamped with the owner, room and request it answers, so the RTC side can
            // refuse a token meant for another room or an older request.
            onSuccess = { token ->
                if (roomRtcTokenIsCurrent(requestVersion, account)) {
                    roomRtcToken.value = token.copy(
                        rtcOwnerId = ownerId,
                        rtcRoomId = requestKey.second,
                        rtcRequestId = requestVersion
                    )
                }
            }
            onError = {
                if (roomRtcTokenIsCurrent(requestVersion, account)) {
                    roomRtcApiError.value = it
                }
            }
        }
    }

    /**
     * A token request is current while no newer request has started and its account is still the
     * signed-in one.
     */
    internal fun roomRtcTokenIsCurrent(version: Long, account: AccountSessionManager.Snapshot): Boolean {
        return version == rtcTokenRequestVersion &&
            AccountSessionManager.isCurrent(account, UserUtils.currentUidForDiagnostics())
    }

    /**
     * Failures go to the error callback and then to the shared apiError.
     */
    fun roomSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<RetData> {
            onBlock = {
                chatRes.roomSet(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = { retData ->
                success(retData)
                roomSet.value = retData
            }
            onError = {
                error(it)
                apiError.value = it
            }
        }
    }

    /**
     * Same flow as roomSet, for the topic.
     */
    fun roomTopicSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<RetData> {
            onBlock = {
                chatRes.roomTopicSet(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = { retData ->
                success(retData)
                roomTopicSet.value = retData
            }
            onError = {
                error(it)
                apiError.value = it
            }
        }
    }

    /**
     * 房间背景VIP等级要求
     */
    fun roomVipInfo(map: HashMap<String, Any>) {
        // Completion, result and failure each have their own LiveData.
        request<JSONObject> {
            onBlock = {
                chatRes.roomVipInfo(map)
            }
            onStart = {

            }
            onComplete = {
                roomVipInfoComplete.value = Any()
            }
            onSuccess = {
                roomVipInfo.value = it
            }
            onError = {
                roomVipInfoError.value = it
            }
        }
    }

    /**
     * Publishes a copy() of info without the generation or account checks that enterRoom applies.
     */
    fun seedEntryRoomInfo(info: InRoomInfo) {
        enterRoom.value = info.copy()
    }

/*
* 根据房主id和房间id设置竞价信息
* */
fun setAuction(roomId:String?,bossId:String?, success: (Any?) -> Unit, error: (ApiException) -> Unit) {
    // reservePrice and markup come from the dijia and jiajia fields of auctionMenuData through
    // toSafeInt, and the item name is its paiping.
    val params = HashMap<String,Any?>()
    params["roomId"] =roomId
    params["reservePrice"] =AuctionUtils.auctionMenuData.value?.dijia?.toSafeInt()
    params["markup"] = AuctionUtils.auctionMenuData.value?.jiajia?.toSafeInt()
    params["ownerId"] = bossId
    val itme = AuctionItem()
    itme.name = AuctionUtils.auctionMenuData.value?.paiping
    // The logo and duration are taken from the configured item whose name equals paiping; if
    // several match, the last one wins. With no match, or no config, the item carries only its
    // name. durationStr is shichang followed by a unit suffix, and duration is shichang through
    // toSafeInt.
    AuctionUtils.auctionMenuConfig.value?.list?.forEachIndexed { index, auctionItem ->
        if (auctionItem.name.equals(AuctionUtils.auctionMenuData.value?.paiping)){
            itme.logo = auctionItem.logo
            itme.durationStr = "${AuctionUtils.auctionMenuData.value?.shichang}天"
            itme.duration = AuctionUtils.auctionMenuData.value?.shichang?.toSafeInt()
        }else if (index==AuctionUtils.auctionMenuConfig.value?.list?.size) {
            itme.logo = auctionItem.logo
            itme.durationStr = "${AuctionUtils.auctionMenuData.value?.shichang}天"
            itme.duration = AuctionUtils.auctionMenuData.value?.shichang?.toSafeInt()
        }


    }
    params["auctionItem"] = itme
    request<AuctionDataSettingUpdateEntity> {
        onBlock = {
            chatRes.setAuction(params )
        }
        // The response is discarded, and success always receives null.
        onSuccess = {
            success.invoke(null)
        }
        onError = {
            error.invoke(it)
        }
    }
}

    /**
     * Indexes the given seats by numeric mikePos and emits five entries in the order 0, 8, 1, 2,
     * 3. A missing position gets a new MikePosDetail carrying only that position. Seats at other
     * positions, and seats whose mikePos is not a number, are left out. Example: seats at "0" and
     * "2" give five entries, three of them new.
     */
    fun setAutionMakeList(mikePosDetails: List<MikePosDetail>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val dataList = arrayListOf<MikeMultipleEntity>()
        // associateBy keeps the last seat when two seats share a position.
        val mikePosMap = mikePosDetails.filterNotNull().associateBy { it.mikePos?.toIntOrNull() }
        for (i in arrayListOf<Int?>(0, 8, 1, 2, 3)) {
            // Found seats are copied, so the rows do not share objects with the input list.
            val mikePosDetail = mikePosMap[i]?.copy() ?: MikePosDetail(mikePos = i.toString())
            when (i) {
                // Seats 0 and 8 carry roomInfo, with arguments (1, 5) and (3, 5). Seats 1 and 3
                // use (2, 2), and seat 2 uses (2, 1).
                0 -> {
                    //老板
                    val bossData = MikeMultipleEntity(1, 5, mikePosDetail)
                    bossData.roomInfo = roomInfo
                    dataList.add(bossData)
                }

                1 -> {
                    dataList.add(MikeMultipleEntity(2, 2, mikePosDetail))
                }

                2 -> {
                    dataList.add(MikeMultipleEntity(2, 1, mikePosDetail))
                }

                3 -> {
                    dataList.add(MikeMultipleEntity(2, 2, mikePosDetail))
                }

                8 -> {
                    //第一当佣
                    val dyData = MikeMultipleEntity(3, 5, mikePosDetail)
                    dyData.roomInfo = roomInfo
                    dataList.add(dyData)
                }

                else -> {
                    val mikeMultipleEntity = MikeMultipleEntity(2, 1, mikePosDetail)
                    if (i == 7) {
                        mikeMultipleEntity.roomInfo = roomInfo
                    }
                    dataList.add(mikeMultipleEntity)
                }
            }
        }
        return dataList
    }

    /**
     * Maps by list index, not by mikePos. Indexes 0 to 5 become (2, 1) rows, index 6 becomes a (2,
     * 2) row with roomInfo, and any later index becomes a (1, 2) row with roomInfo. Example: eight
     * seats give six plain rows, then the index 6 row, then one (1, 2) row. Null entries stay as
     * null content.
     */
    fun setMakeList(mikePosDetails: List<MikePosDetail?>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val dataList = arrayListOf<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            val mikeMultipleEntity = when (index) {
                6 -> {
                    val entity = MikeMultipleEntity(2, 2, mikePosDetail)
                    entity.roomInfo = roomInfo
                    entity
                }

                in 0..5 -> {
                    MikeMultipleEntity(2, 1, mikePosDetail)
                }

                else -> {
                    val entity = MikeMultipleEntity(1, 2, mikePosDetail)
                    entity.roomInfo = roomInfo
                    entity
                }
            }
            dataList.add(mikeMultipleEntity)
        }
        return dataList
    }

    /**
     * The uid and count are wrapped in one OrderCount under select, sent together with roomId and
     * bossUid. Null values are sent as they are.
     */
    fun setOrderCount(
        roomId: String?,
        uid: String?,
        bossUid: String?,
        count: Int?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val query = hashMapOf<String, Any?>()
        val select = OrderCount(uid, count)
        query["roomId"] = roomId
        query["bossUid"] = bossUid
        query["select"] = select
        request<Any> {
            onBlock = {
                chatRes.setOrderCount(query)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * The uid parameter is sent under the bossUid key, next to roomId and amount.
     */
    fun setOrderMoney(
        roomId: String,
        uid: String?,
        amount: Int?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val query = hashMapOf<String, Any?>()
        query["roomId"] = roomId
        query["bossUid"] = uid
        query["amount"] = amount
        request<Any> {
            onBlock = {
                chatRes.setOrderMoney(query)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Success is ignored; a failure only shows its errorMessage as a toast.
     */
    fun startAuction(roomId: String) {
        val query = hashMapOf<String, Any>()
        query["roomId"] = roomId
        request<AuctionDataSettingUpdateEntity> {
            onBlock = {
                chatRes.startAuction(query)
            }
            onSuccess = {

            }
            onError = {
                ToastUtils.show(it.errorMessage)
            }
        }
    }

    /**
     * Fire and forget: both outcomes are discarded.
     */
    fun taskReport(taskType: Int) {
        val map = HashMap<String, Any>()
        map["taskType"] = taskType
        request<Any?> {
            onBlock = {
                chatRes.taskReport(map)
            }
            onSuccess = {

            }
            onError = {

            }
        }
    }

    /**
     * 宣传
     */
    fun tipsBagCarousel() {
        // Only the list of the banner result is kept, and failures leave the previous list.
        request<TipsBagBanner> {
            onBlock = { chatRes.tipsBagCarousel() }
            onSuccess = {
                tipsBagBannerLiveData.value = it.list
            }
            onError = {

            }
        }
    }

    /**
     * The response map goes to unFollow, and errors go to apiError.
     */
    fun unFollow(
        taUid: String,
    ) {
        request<Map<String, Any>> {
            onBlock = {
                chatRes.unFollow(taUid)
            }
            onSuccess = {
                unFollow.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * Applies the seat list from entry info. Info without rtcMicVersion takes the one-time path
     * below. Info stamped by enterRoom is rejected once a newer mic request has started; otherwise
     * it goes through updateMicSnapshot with its stamped version. Example: info stamped (2, 5),
     * with micRequestVersion 5 and micSnapshotVersion 2, is published and moves the version to 3.
     * The same info passed again is then rejected.
     */
    fun updateEntryMicSnapshot(info: InRoomInfo?) {
        // Missing info, or info without a seat list, does nothing.
        val mikePosDetail = info?.mikePosDetail ?: return
        val snapshotVersion = info.rtcMicVersion
        if (snapshotVersion == null) {
            // Without a version the entry snapshot is applied once, and only if no newer snapshot arrived
            if (entryMicApplied || micSnapshotVersion != entryMicVersion) return
            entryMicApplied = true
            // advanceVersion false keeps micSnapshotVersion equal to entryMicVersion, so
            // entryMicApplied alone stops a repeat.
            publishMicSnapshot(mikePosDetail, fromIm = false, advanceVersion = false)
            return
        }
        // Info with no request id skips this check and relies only on the version match.
        if (info.rtcMicRequestId != null && info.rtcMicRequestId != micRequestVersion) {
            return
        }
        updateMicSnapshot(mikePosDetail, false, snapshotVersion)
    }

    /**
     * Entry point for seat lists from any source, IM included. A null list or a mismatched
     * expectedVersion is dropped silently; otherwise the list is published and the version
     * advances by one.
     */
    fun updateMicSnapshot(list: List<MikePosDetail?>?, fromIm: Boolean, expectedVersion: Long) {
        list ?: return
        if (expectedVersion != micSnapshotVersion) return
        publishMicSnapshot(list, fromIm, true)
    }

    /**
     * Completion and result have their own LiveData, while failures share apiError.
     */
    fun synthesisV2(map: Map<String, Any>) {
        request<SynthesisV2> {
            onBlock = {
                chatRes.synthesisV2(map)
            }
            onStart = {

            }
            onComplete = {
                synthesisV2Complete.value = Any()
            }
            onSuccess = {
                synthesisV2.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * Completion and result have their own LiveData, while failures share apiError.
     */
    fun synthesisV2Switch() {
        request<JSONObject> {
            onBlock = {
                chatRes.synthesisV2Switch()
            }
            onStart = {

            }
            onComplete = {
                synthesisV2SwitchComplete.value = Any()
            }
            onSuccess = {
                synthesisV2Switch.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * needGuiZu is always yes here; only the roomId varies.
     */
    fun getRoomGuiZhuList(roomId: String) {
        val map = hashMapOf<String, Any>("roomId" to roomId, "needGuiZu" to "yes")
        request<RoomGuiZuMemberData> {
            onBlock = {
                chatRes.getRoomGuiZhuList(map)
            }
            onSuccess = {
                roomGuiZhuList.value = it
            }
            // A failure clears the list.
            onError = {
                roomGuiZhuList.value = null
            }
        }
    }

}
