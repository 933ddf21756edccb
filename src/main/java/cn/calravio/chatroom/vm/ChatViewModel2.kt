/*
 * Keeps the chat room screen's state in LiveData fields and wraps each room, seat, gift,
 * red-packet, ranking, PK and order call on ChatResitory in the base class's request builder. Each
 * wrapper sends its result to a LiveData field, to the caller's callbacks, or to both. Seat state
 * is guarded by counters: beginMicRequest stamps enterRoom and posDetail with micRequestVersion
 * and micSnapshotVersion, and an answer becomes a seat snapshot through updateMicSnapshot and
 * publishMicSnapshot only while those stamps still match. invalidateMicSnapshot moves every
 * counter at once, so answers to calls made before it are dropped. RTC token requests use
 * rtcTokenRequestVersion and rtcTokenRequestKey in the same way, and both paths also check that
 * the account captured at call time is still the current one. The remaining helpers build fixed
 * seat layouts and reshape seat lists for adapters.
 */
package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AssetInfo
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
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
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
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.value
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.entity.ConversationId
import java.util.HashMap

class ChatViewModel2(val chatRes: ChatResitory) : BaseViewModel(chatRes) {
    /**
     * Set once an unversioned entry snapshot has been published, so updateEntryMicSnapshot applies
     * such a snapshot at most once per room. invalidateMicSnapshot clears it again, which lets the
     * next room apply its own.
     */
    private var entryMicApplied = false

    /**
     * Value of micSnapshotVersion captured at the last invalidateMicSnapshot. An unversioned entry
     * snapshot is applied only while micSnapshotVersion still equals it, which means no versioned
     * snapshot has been published since. Both start at 0.
     */
    private var entryMicVersion = 0L

    /**
     * Guard for redPacketGet. It becomes true in the request's onStart and false in its
     * onComplete, and redPacketGet returns at once while it is true.
     */
    var isRequested = false

    /**
     * Request id for seat requests. beginMicRequest and invalidateMicSnapshot increment it. A
     * posDetail answer, or a versioned entry snapshot, is applied only while its stamped id still
     * equals this, so only the newest request can publish seats.
     */
    var micRequestVersion = 0L

    /**
     * Incremented only by invalidateMicSnapshot. enterRoom captures it before sending and
     * publishes its answer only if the value is unchanged, so a room switch in between discards
     * the answer.
     */
    internal var micRoomGeneration = 0L

    /**
     * Version of the published seat snapshot. Each versioned publish advances it by one, and so
     * does invalidateMicSnapshot. updateMicSnapshot accepts a list only when its expectedVersion
     * equals this value. Example: posDetail captures 5, then an IM update expecting 5 publishes
     * and moves it to 6; the posDetail answer, still carrying 5, is then dropped.
     */
    var micSnapshotVersion = 0L

    /**
     * Bumped when permissionUid changes, when a published snapshot moves, replaces or
     * mutes/unmutes that user's seat, and on invalidation. Callers read it through
     * micPermissionVersion to tell whether their view of the user's seat rights is out of date.
     */
    private var permissionVersion = 0L

    /**
     * Owner id and roomId text of the token request in flight, or null when none is pending.
     * roomRtcToken uses it to drop a repeat call for the same pair.
     */
    internal var rtcTokenRequestKey: Pair<Long, String>? = null

    /**
     * Incremented for every token request that is actually sent. Only the answer that carries the
     * current number is published, and only that request's onComplete clears rtcTokenRequestKey.
     */
    internal var rtcTokenRequestVersion = 0L

    val roomInfo = MutableLiveData<RoomInfo>()

    val cabin = MutableLiveData<List<Cabin>>()

    /**
     * Latest seat list, paired with whether it came from an IM message. Within this class only
     * publishMicSnapshot writes it, always as a new list of element copies, and its first element
     * is also the "previous" state that the next publish compares against.
     */
    val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail?>, Boolean>>()

    /**
     * Uid whose seat changes bump permissionVersion, empty until set. micPermissionVersion sets it
     * and bumps the version; assigning it directly changes the tracked user without a bump.
     */
    var permissionUid = ""

    val onlineNum = MutableLiveData<String>()

    /**
     * Built around the same onlineNum LiveData instance exposed above, so both refer to one
     * online-count source.
     */
    val roomHeat = RoomHeatState(onlineNum)

    /**
     * Written by hourRank with the JSON text of the returned HourChartEntity, not the object
     * itself.
     */
    val hourRank = MutableLiveData<String>()

    val collectHas = MutableLiveData<Boolean>()

    val identitys = MutableLiveData<List<Manager>>()

    val errorApi = MutableLiveData<ApiException>()

    val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()

    val dialogText = MutableLiveData<Pair<Int, Int>>()

    val dialogStep = MutableLiveData<Int>()

    val orderStep = MutableLiveData<Triple<Int, RequirementsInfo, MikeMultipleEntity>>()

    val dialogRequirements = MutableLiveData<RequirementsInfo>()

    val playRippleFill = MutableLiveData<Pair<Int, MikeMultipleEntity>>()

    /**
     * Written only by getCurrentFlowV2; getCurrentFlow hands its result to a callback instead.
     */
    val getCurrentFlow = MutableLiveData<DistributionOrdersFlowUpdateEntity>()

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

    /**
     * Written only by roomRtcToken, and only for the newest request while its captured account is
     * still current.
     */
    val roomRtcToken = MutableLiveData<RoomToken>()

    /**
     * Receives a token failure only under the same newest-request and current-account check as
     * roomRtcToken.
     */
    val roomRtcApiError = MutableLiveData<ApiException>()

    /**
     * Written by enterRoom after its room-generation and account checks, and by seedEntryRoomInfo
     * without any check.
     */
    val enterRoom = MutableLiveData<InRoomInfo>()

    val enterRoomError = MutableLiveData<ApiException>()

    val enterRoomComplete = MutableLiveData<Any>()

    val enterRoomStart = MutableLiveData<Any>()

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
     * Set only by rankOnline; rankWeek and rankWealth leave it alone.
     */
    val hourRankData = MutableLiveData<HourChartEntity>()

    val hourRankDataComplete = MutableLiveData<Any>()

    // 发送红包接口请求结果
    val redPacketSend = MutableLiveData<RedPacketData>()

    val redPacketApiException = MutableLiveData<ApiException>()

    // 消息列表红包领取信息
    val redPacketList = MutableLiveData<RedPacketGet>()

    // 抢红包是否领取的一个结果接口
    val redPacketGet = MutableLiveData<RedPacketGet>()

    val redPacketGetError = MutableLiveData<ApiException>()

    // 获取自身信息
    val getUserInfo = MutableLiveData<UserInfo>()

    /**
     * Shared by giftBackpack and giftList, so the value alone does not tell which call produced
     * it.
     */
    val giftEntity = MutableLiveData<GiftEntity>()

    val giftBackpackComplete = MutableLiveData<Any>()

    /**
     * Set to the result of a successful giftBrush and reset to null when a send fails.
     */
    val giftBrush = MutableLiveData<GiftBrusEntity>()

    val giftBrushError = MutableLiveData<ApiException>()

    val assetInfo = MutableLiveData<AssetInfo>()

    val getHomeActivityBanner = MutableLiveData<ListData<BannerMessage>>()

    /**
     * Shared failure channel. follow, forbidOrBlackStatus, the gift synthesis calls, giftBackpack,
     * giftList, getMyWeaDecorate, getRelationship, roomSet and roomTopicSet all post here, so an
     * observer cannot tell from the field which call failed.
     */
    val apiError = MutableLiveData<ApiException>()

    val getRelationship = MutableLiveData<Map<String, Any>>()

    val follow = MutableLiveData<Map<String, Any>>()

    val unFollow = MutableLiveData<Map<String, Any>>()

    val rechargeFirst = MutableLiveData<JSONObject>()

    // 禁言，黑名单状态
    val forbidOrBlackStatus = MutableLiveData<JSONObject>()

    // 房间与用户关联状态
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
     * Map with the keys gameAgreement, bannerData, game and isV2. isV2 is 2 when the
     * protocol-status endpoint answered and 1 when the legacy lookup was used.
     */
    val getActivityGameAgreement = MutableLiveData<Map<String, Any?>>()

    val getActivityGameAgreementComplete = MutableLiveData<Any>()

    val getActivityGameAgreementError = MutableLiveData<ApiException>()

    val getActivityGameAgreementApply = MutableLiveData<JSONObject>()

    val getActivityGameAgreementApplyComplete = MutableLiveData<Any>()

    val getActivityGameAgreementApplyError = MutableLiveData<ApiException>()

    /**
     * 送礼配置
     */
    val giftSwitch = MutableLiveData<JSONObject>()

    val giftSwitchComplete = MutableLiveData<Any>()

    val giftSwitchError = MutableLiveData<ApiException>()

    val roomVipInfo = MutableLiveData<JSONObject>()

    val roomVipInfoComplete = MutableLiveData<Any>()

    val roomVipInfoError = MutableLiveData<ApiException>()

    val getMyWeaDecorate = MutableLiveData<JSONObject>()

    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()

    // Legacy agreement lookup; the result is published together with the banner and the game.
    fun getOldActivityGameAgreement(map: Map<String, Any>?, bannerData: BannerMessage? = null) {
        // A null map is sent as an empty map.
        request<JSONObject> {
            onBlock = {
                chatRes.getActivityGameAgreement(map ?: emptyMap())
            }
            onStart = {
            }
            // The complete signal is set only on this legacy path. getActivityGameAgreement sets
            // no complete LiveData, so a lookup that ends on the V2 path never triggers
            // getActivityGameAgreementComplete.
            onComplete = {
                getActivityGameAgreementComplete.value = Any()
            }
            // "game" is null when the map has no such key. "isV2" is always 1.
            onSuccess = {
                getActivityGameAgreement.value = mutableMapOf(
                    "gameAgreement" to it,
                    "bannerData" to bannerData,
                    "game" to map?.get("game"),
                    "isV2" to 1,
                )
            }
            // The V2 path posts its failures to this same error LiveData.
            onError = {
                getActivityGameAgreementError.value = it
            }
        }
    }

    /**
     * Starts a seat request by incrementing micRequestVersion and returns the new request id
     * together with the current snapshot version. Example: with micRequestVersion 3 and
     * micSnapshotVersion 7 it returns (4, 7); a second call returns (5, 7), which makes the first
     * request stale in posDetail and in updateEntryMicSnapshot.
     */
    fun beginMicRequest(): Pair<Long, Long> {
        val requestVersion = ++micRequestVersion
        return requestVersion to micSnapshotVersion
    }

    // Bumps permissionVersion when the tracked user's seat, uid or mute state changes,
    // then publishes a copy of the list.
    private fun publishMicSnapshot(
        list: List<MikePosDetail?>,
        fromIm: Boolean,
        advanceVersion: Boolean
    ) {
        // The tracked user's entry in the previous snapshot. It is null when no snapshot exists
        // yet or when the user had no seat.
        val previous = mikePosDetailOtherList.value?.first
            ?.find { it?.uid == permissionUid }
        val current = list.find { it?.uid == permissionUid }
        // When the user joins or leaves the seat list, one side is null and the other is not, so
        // this counts as a change. When permissionUid is empty, a seat whose uid is empty is the
        // entry that gets matched.
        if (previous?.mikePos != current?.mikePos ||
            previous?.uid != current?.uid ||
            previous?.isMute != current?.isMute
        ) {
            permissionVersion += 1
        }
        // Unversioned entry snapshots pass false. That leaves micSnapshotVersion unchanged, so
        // versioned requests started before them stay valid.
        if (advanceVersion) {
            micSnapshotVersion += 1
        }
        // Each element is copied with copy(), so later edits to the caller's list or its items do
        // not reach observers through this value.
        mikePosDetailOtherList.value = list.map { it?.copy() }.toMutableList() to fromIm
    }

    //完成选定主播
    fun completeSelectingAnchor(
        roomId: String,
        bossUid: String?,
        amount: Int?,
        selectingAnchor: SelectingAnchor?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit = {},
    ) {
        // select is the list of the chosen anchors' uids as text, and count is the sum of their
        // counts read through value(). Example: two picks with counts 2 and 3 send count 5. With
        // no selection, select is empty and count is 0.
        val params = hashMapOf<String, Any?>()
        params["roomId"] = roomId
        params["bossUid"] = bossUid
        val selectLuids = arrayListOf<String>()
        var currCount = 0
        selectingAnchor?.select?.forEach {
            selectLuids.add("${it.uid}")
            currCount += it.count.value()
        }
        params["select"] = selectLuids
        params["count"] = currCount
        // The result reaches only the caller's callbacks; no LiveData is written.
        request {
            onBlock = { chatRes.completeSelectingAnchor(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    //完成确定
    fun completeConfirm(roomId: String, success: (Any) -> Unit, error: (ApiException) -> Unit = {}) {
        // Sends roomId only. Success and failure reach only the callbacks.
        val params = hashMapOf<String, Any?>()
        params["roomId"] = roomId
        request {
            onBlock = { chatRes.completeConfirm(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    //完成试听
    fun completeAudition(roomId: String, success: (Any) -> Unit, error: (ApiException) -> Unit = {}) {
        // Same shape as completeConfirm: roomId is the only parameter, and the outcome goes only
        // to the callbacks.
        val params = hashMapOf<String, Any?>()
        params["roomId"] = roomId
        request {
            onBlock = { chatRes.completeAudition(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun applyRoom(
        map: MutableMap<String, Any>,
    ) {
        // Start, complete, success and error each have their own LiveData, all written with
        // setValue.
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

    fun assetInfo(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((AssetInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        // On success the assetInfo LiveData is updated before the success callback runs. Errors
        // reach only the callback, so observers of assetInfo see nothing when the call fails.
        request {
            onBlock = { chatRes.assetInfo(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                //资产信息返回
                assetInfo.value = it
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    //收藏房间
    fun collectRoom(
        map: Map<String, Any>,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        // The collectRoom LiveData changes only on success. A failure reaches only the optional
        // error callback and is lost when that callback is null.
        request {
            onBlock = { chatRes.collectRoom(map) }
            onStart = { }
            onComplete = { }
            onSuccess = {
                collectRoom.value = it
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    //取消收藏房间
    fun collectRoomCancel(map: Map<String, Any>) {
        // Failures are swallowed: neither a callback nor a LiveData hears about them.
        request {
            onBlock = { chatRes.collectRoomCancel(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { collectRoomCancel.value = it }
            onError = { }
        }
    }

    fun buyTipsBagKey(
        num: Int,
        success: (BagWalletEntity) -> Unit,
        error: (ApiException) -> Unit = {},
    ) {
        // num is the only parameter, and the wallet result goes only to the callbacks.
        val params = hashMapOf<String, Any>("num" to num)
        request {
            onBlock = { chatRes.buyTipsBagKey(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    //下麦
    fun downMike(
        map: Map<String, Any>
    ) {
        // Success and error are both ignored, so the only effect the caller can observe is the
        // completion hook through downMikeCompleted.
        request {
            onBlock = { chatRes.downMike(map) }
            onStart = { }
            onComplete = { downMikeCompleted() }
            onSuccess = { }
            onError = { }
        }
    }

    fun createConversation(
        taUid: String,
        success: (ConversationId) -> Unit = {},
        error: (ApiException) -> Unit = {},
    ) {
        request<ConversationId?> {
            onBlock = { chatRes.createConversation(taUid, "") }
            // A null ConversationId ends the call silently, running neither success nor error.
            onSuccess = {
                it?.let(success)
            }
            onError = {
                error(it)
            }
        }
    }


    fun enterMikeQueue(
        roomId: String,
        type: String,
        sucess: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The queue entry carries type exactly as the caller gave it.
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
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

    fun enterRoom(map: Map<String, Any>) {
        // The request id and snapshot version taken here are written onto the response. enterRoom
        // does not compare the request id itself; updateEntryMicSnapshot later compares both
        // stamps with the live counters.
        val micRequest = beginMicRequest()
        val micVersion = micRequest.second
        // Room generation at request time; a later room switch invalidates this response
        val roomGeneration = micRoomGeneration
        // The map is copied, so changes the caller makes to its map after this call do not alter
        // what is sent.
        val requestParams = map.toMutableMap()
        // Captures the account at request time. If the user switches account before the response
        // arrives, the room info is not posted.
        val snapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo> {
            onBlock = {
                chatRes.enterRoom(requestParams)
            }
            onStart = {
                enterRoomStart.value = Any()
            }
            onComplete = {
                enterRoomComplete.value = Any()
            }
            // A stale answer, from an earlier room generation or another account, is dropped
            // silently with no error posted, and enterRoom keeps its previous value.
            onSuccess = {
                if (roomGeneration == micRoomGeneration &&
                    AccountSessionManager.isCurrent(snapshot, UserUtils.currentUidForDiagnostics())
                ) {
                    // The mic fields are stamped before publishing, so observers never see the
                    // info without them.
                    it.rtcMicVersion = micVersion
                    it.rtcMicRequestId = micRequest.first
                    enterRoom.value = it
                }
            }
            // Errors are posted to enterRoomError, not to apiError; -20001 asks for the room password.
            onError = {
                enterRoomError.value = it
            }
        }
    }

    /**
     * The result and any error go only to the callbacks; nothing is kept in this view model.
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
     * Same pattern as fetchFirstRechargeInfo: the wallet reaches only the callbacks.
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
     * The result goes to follow and a failure goes to the shared apiError; unFollow, by contrast,
     * swallows its errors.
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
     * The status JSON is published as returned, and errors go to apiError.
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
     * The map is not sent to getProtocolStatus. Only its game entry is used here, and the whole
     * map is handed to the legacy lookup when the response has no status.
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
                    // This is the V2 result. The map may hold null bannerData, and game comes from
                    // the caller's map, not from the response.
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

    /**
     * Completion and error each have their own LiveData, separate from those of the agreement
     * lookup itself.
     */
    fun getActivityGameAgreementApply(map: Map<String, Any>) {
        request<JSONObject> {
            onBlock = {
                chatRes.getActivityGameAgreementApply(map)
            }
            onStart = {
            }
            onComplete = {
                getActivityGameAgreementApplyComplete.value = Any()
            }
            onSuccess = {
                getActivityGameAgreementApply.value = it
            }
            onError = {
                getActivityGameAgreementApplyError.value = it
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
        // uid may be null and is passed on unchanged. The outcome goes only to the callbacks.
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
        // Results go only to the callbacks. getCurrentFlowV2 calls the same endpoint but publishes
        // through the getCurrentFlow LiveData.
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

    /**
     * Calls the same endpoint as getCurrentFlow. Here success goes to the getCurrentFlow LiveData,
     * while errors still go to the caller's callback.
     */
    fun getCurrentFlowV2(roomId: String, error: ((ApiException) -> Unit)) {
        request<DistributionOrdersFlowUpdateEntity> {
            onBlock = {
                chatRes.getCurrentFlow(roomId)
            }
            onSuccess = {
                getCurrentFlow.value = it
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * The complete LiveData is set in onComplete, the data LiveData on success, and errors go to
     * the shared apiError.
     */
    fun getGiftSynthesis(map: Map<String, Any>) {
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
                apiError.value = it
            }
        }
    }

    /**
     * Same pattern as getGiftSynthesis, without request parameters.
     */
    fun getGiftSynthesisIndex() {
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
                apiError.value = it
            }
        }
    }

    /**
     * Same pattern again: the recommendation JSON goes to its own LiveData, and completion is
     * signalled separately.
     */
    fun getGiftSynthesisRecommend(map: Map<String, Any>) {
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
                apiError.value = it
            }
        }
    }

    /**
     * Loads the V2 synthesis index into getGiftSynthesisV2 and signals completion through
     * getGiftSynthesisV2Complete.
     */
    fun getGiftSynthesisV2() {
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
                apiError.value = it
            }
        }
    }

    /**
     * Errors are swallowed, so on failure the banner LiveData keeps its previous value.
     */
    fun getHomeActivityBanner(map: Map<String, Any>) {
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
     * The category is passed straight through. The JSON goes to getMyWeaDecorate and errors go to
     * apiError.
     */
    fun getMyWeaDecorate(
        category: String
    ){
        request<JSONObject> {
            onBlock = { chatRes.getMyWeaDecorate(category) }
            onSuccess = {
                getMyWeaDecorate.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    fun getRelationship(
        taUid: String
    ){
        // The relationship map with taUid is published as returned, and errors go to apiError.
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
     * The result goes only to the caller's callbacks; no LiveData field carries the outcome.
     * roomId may be null and is passed on unchanged.
     */
    fun getRoomGiftReceiver(
        roomId: String?,
        success: (CashierInfo) -> Unit, error: (e: ApiException) -> Unit
    ) {
        request<CashierInfo> {
            onBlock = { chatRes.getRoomGiftReceiver(roomId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * The untyped result goes only to the callbacks, so the caller decides how to read it.
     */
    fun getRoomList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { chatRes.getRoomList(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getRoomRelateStatus(isBlack: Boolean?) {
        request<JSONObject> {
            onBlock = { chatRes.getRoomRelateStatus() }
            onStart = { }
            // With isBlack null the response is left exactly as the server sent it; otherwise the
            // flag is written into it under isBlack.
            onSuccess = {
                // Carry the caller's blacklist flag along with the result
                if (isBlack != null) it["isBlack"] = isBlack
                getRoomRelateStatus.value = it
            }
            // A failure posts null, so observers must handle a null JSONObject. The exception
            // itself is not kept.
            onError = { getRoomRelateStatus.value = null }
        }
    }

    /**
     * The parameter named map is a plain string, passed straight to chatRes.getUserInfo.
     */
    fun getUserInfo(
        map: String,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((UserInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<UserInfo> {
            onBlock = { chatRes.getUserInfo(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            // The LiveData is updated before the success callback. Errors reach only the callback.
            onSuccess = {
                getUserInfo.value = it
                success?.invoke(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * Publishes into giftEntity, which giftList shares. Only this call signals completion through
     * giftBackpackComplete.
     */
    fun giftBackpack(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock = { chatRes.giftBackpack(map) }
            onStart = { }
            onComplete = { giftBackpackComplete.value = Any() }
            onSuccess = { giftEntity.value = it }
            onError = { apiError.value = it }
        }
    }

    fun giftBrush(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((GiftBrusEntity) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<GiftBrusEntity> {
            onBlock = { chatRes.giftBrush(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                giftBrush.value = it
                success?.invoke(it)
            }
            // giftBrush is reset to null before the error callback runs, so observers must treat
            // null as a failed send.
            onError = {
                giftBrush.value = null
                error?.invoke(it)
            }
        }
    }

    fun giftEmoteList(map: Map<String, Any>) {
        request<ListData<GiftEmoteBean>> {
            onBlock = { chatRes.giftEmoteList(map) }
            onStart = { }
            onComplete = { }
            // Only the list inside ListData is published, and a failure publishes null.
            onSuccess = { giftEmoteList.value = it.list }
            onError = { giftEmoteList.value = null }
        }
    }

    /**
     * Writes the same giftEntity as giftBackpack, but sets no complete signal.
     */
    fun giftList(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock = { chatRes.giftList(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { giftEntity.value = it }
            onError = { apiError.value = it }
        }
    }

    /**
     * A failure publishes null to giftSwitch and drops the exception, while completion is still
     * signalled separately.
     */
    fun giftSwitch() {
        request<JSONObject> {
            onBlock = { chatRes.giftSwitch() }
            onStart = { }
            onComplete = { giftSwitchComplete.value = Any() }
            onSuccess = { giftSwitch.value = it }
            onError = { giftSwitch.value = null }
        }
    }

    fun hourRank(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock = { chatRes.hourRank(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                hourRank.value = JSONObject.toJSONString(it)
                success(it)
            }
            onError = { error(it) }
        }
    }

    /**
     * 图片审核接口
     */
    fun imageCheck(
        url: String,
        success: (ImageCheckDTO?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Sends a one-element images list holding the url, together with a fixed source tag.
        val params = HashMap<String, Any>().apply {
            put("images", arrayListOf(url))
            put("source", "room_public_screen")
        }
        request<ImageCheckDTO> {
            onBlock = { chatRes.imageCheck(params) }
            // A null result calls neither callback.
            onSuccess = { data ->
                if (data != null) {
                    success(data)
                }
            }
            onError = { error(it) }
        }
    }

    //底部3个舱位数据
    fun initBangList(): MutableList<Cabin>? {
        // Three placeholder cabins with the same contents. Each one is a separate instance, so a
        // later change to one cabin does not affect the others.
        return mutableListOf<Cabin>().apply {
            add(Cabin("", false, "0", "0", "", ""))
            add(Cabin("", false, "0", "0", "", ""))
            add(Cabin("", false, "0", "0", "", ""))
        }
    }

    //9个麦位数据
    fun initMakeList(): MutableList<MikeMultipleEntity> {
        // Nine placeholder seats, each carrying its loop index as text in the eighth constructor
        // argument. Index 0 gets MikeMultipleEntity(1, 4, ...) and indices 1 to 8 get (2, 1, ...).
        return mutableListOf<MikeMultipleEntity>().apply {
            for (i in 0..8) {
                val content = MikePosDetail(
                    "", "", "0",
                    null, false, false, false,
                    i.toString(), "", "", "", ""
                )
                if (i == 0) {
                    add(MikeMultipleEntity(1, 4, content))
                } else {
                    add(MikeMultipleEntity(2, 1, content))
                }
            }
        }
    }

    //11个麦位数据 v2
    fun initMakeListV2(): MutableList<MikeMultipleEntity> {
        // Eleven placeholders, indices 0 to 10. Indices 8 and 10 get (1, 3), index 9 gets (4, 10),
        // and the other eight get (2, 1).
        return mutableListOf<MikeMultipleEntity>().apply {
            for (i in 0..10) {
                val content = MikePosDetail(
                    "", "", "0",
                    null, false, false, false,
                    i.toString(), "", "", "", ""
                )
                val entity = when (i) {
                    8 -> MikeMultipleEntity(1, 3, content)
                    9 -> MikeMultipleEntity(4, 10, content)
                    10 -> MikeMultipleEntity(1, 3, content)
                    else -> MikeMultipleEntity(2, 1, content)
                }
                add(entity)
            }
        }
    }

    //使当前麦位快照及进行中的麦位请求失效
    fun invalidateMicSnapshot() {
        // All counters move at once. Pending posDetail answers fail their request-id and version
        // checks, enterRoom answers fail the room-generation check, and permission observers see a
        // new permissionVersion.
        micSnapshotVersion++
        micRoomGeneration++
        permissionVersion++
        entryMicVersion = micSnapshotVersion
        entryMicApplied = false
        micRequestVersion++
    }

    //比较新旧麦位内容，全部一致时返回 true
    fun isChange(oldItem: MikeMultipleEntity?, newItem: MikeMultipleEntity): Boolean {
        // The string fields use the nullable equals, which treats two nulls as equal. So two
        // entries that both lack content compare as equal, while a missing old content against a
        // new one with a uid compares as different. isLock and isMute use ==.
        return oldItem?.content?.uid.equals(newItem.content?.uid) &&
                oldItem?.content?.mikePos.equals(newItem.content?.mikePos) &&
                oldItem?.content?.avatar.equals(newItem.content?.avatar) &&
                oldItem?.content?.avatarId.equals(newItem.content?.avatarId) &&
                oldItem?.content?.identity.equals(newItem.content?.identity) &&
                oldItem?.content?.voiceId.equals(newItem.content?.voiceId) &&
                oldItem?.content?.name.equals(newItem.content?.name) &&
                oldItem?.content?.income.equals(newItem.content?.income) &&
                oldItem?.content?.isLock == newItem.content?.isLock &&
                oldItem?.content?.isMute == newItem.content?.isMute
    }

    //判断房主
    fun isMaster(
        uid: String?,
        success: (data: IsMasterBean) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // uid may be null and is passed on unchanged. The outcome goes only to the callbacks.
        request<IsMasterBean>({
            onBlock = {
                chatRes.isMaster(uid)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    //保活
    fun keepRoomAlivePing(
        map: MutableMap<String, Any>,
    ) {
        // Every callback is empty, so a failed ping is neither reported nor retried here.
        request<RetData>({
            onBlock = { chatRes.keepRoomAlivePing(map) }
            onStart = {}
            onComplete = {}
            onSuccess = {}
            onError = {}
        })
    }

    //离开房间
    fun leaveRoom(
        map: MutableMap<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: ((data: RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<RetData> {
            onBlock = { chatRes.leaveRoom(map) }
            onStart = { start() }
            // The caller's complete callback runs first, then leaveRoomComplete is set.
            onComplete = {
                complete()
                leaveRoomComplete.value = Any()
            }
            // The live-room record is dropped before the success callback; a missing roomId gives
            // an empty id.
            onSuccess = {
                LiveRoomHolder.getInstance().leaveRoom(map["roomId"]?.toString() ?: "")
                success?.invoke(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    //uid 变化时递增麦位权限版本
    fun micPermissionVersion(uid: String): Long {
        // Example: calling with "a" twice bumps once, and switching to "b" bumps again. A caller
        // can compare the returned value with one it read earlier to see whether seat rights may
        // have changed.
        if (permissionUid != uid) {
            permissionUid = uid
            permissionVersion++
        }
        return permissionVersion
    }

    // 打开锦囊
    fun openTipsBag(
        roomId: String,
        bagGiftId: String,
        num: Int,
        source: String,
        success: (TipsBagEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The four arguments are sent as given, and the result reaches only the callbacks.
        val map = HashMap<String, Any>().apply {
            this["roomId"] = roomId
            this["bagGiftId"] = bagGiftId
            this["num"] = num
            this["source"] = source
        }
        request<TipsBagEntity> {
            onBlock = { chatRes.openTipsBag(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    //房主回退
    fun orderStepRollBack(
        roomId: String,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Sends roomId only. The nullable result goes to the callbacks.
        val map = HashMap<String, Any>().apply {
            this["roomId"] = roomId
        }
        request<Any?>({
            onBlock = {
                chatRes.orderStepRollBack(map
                )
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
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
        // Uses the same stamping as enterRoom, but this method checks the request id and snapshot
        // version itself before anything is applied.
        val micRequest = beginMicRequest()
        val micVersion = micRequest.second
        // The parameters are copied so that later caller edits do not change the request.
        val requestParams = paramsMap.toMutableMap()
        val snapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo> {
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
                    // The caller's onSuccess runs before the seat snapshot is published, so inside
                    // it mikePosDetailOtherList still holds the older seats.
                    onSuccess?.invoke(response)
                    // This check is repeated because the caller's onSuccess may start another seat
                    // request, which would make this answer stale before its seats are applied.
                    if (micRequest.first == micRequestVersion) {
                        // Passing micVersion means the seats are accepted only if no other
                        // snapshot has advanced the version meanwhile. Accepting them advances
                        // micSnapshotVersion by one.
                        updateMicSnapshot(response.mikePosDetail, false, micVersion)
                    }
                }
            }
            this.onError = {
                onFail?.invoke(it)
            }
        }
    }

    fun redPacketSend(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (RedPacketData) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        // The result is set with postValue, which LiveData delivers later on the main thread. The
        // success callback gets the value at once and may run before observers do.
        request<RedPacketData> {
            onBlock = {
                chatRes.redPacketSend(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                redPacketSend.postValue(it)
                success(it)
            }
            onError = {
                error(it)
            }
        }

    }

    fun rankOnline(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (HourChartEntity) -> Unit = {},
        error: (ApiException) -> Unit = {}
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
     * Unlike rankOnline, nothing is kept in LiveData; the results reach only the callbacks.
     */
    fun rankWeek(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (HourChartEntity) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<HourChartEntity> {
            onBlock = {
                chatRes.rankWeek(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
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
     * Same pattern as rankWeek: the wealth ranking reaches only the callbacks.
     */
    fun rankWealth(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (HourChartEntity) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        request<HourChartEntity> {
            onBlock = {
                chatRes.rankWealth(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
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
     * A failure posts null, so observers of rechargeFirst read null as an error. The exception is
     * not kept.
     */
    fun rechargeFirst() {
        request<JSONObject> {
            onBlock = {
                chatRes.rechargeFirst()
            }
            onSuccess = {
                rechargeFirst.postValue(it)
            }
            onError = {
                rechargeFirst.postValue(null)
            }
        }
    }

    // A full list of nine seats drops its first entry before being copied into maiWeiList.
    fun refBringUpMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // The caller's list is changed in place. Example: nine seats 0 to 8 lose seat 0 and leave
        // eight; any other size is left as it is.
        if (it != null) {
            if (it.size == 9) {
                it.removeAt(0)
            }
        }
        // maiWeiList is cleared even when the source is null, so a null source leaves it empty.
        maiWeiList?.clear()
        // Entries are added with !!, so the source list must not contain nulls.
        it?.forEach { posDetail ->
            maiWeiList?.add(posDetail!!)
        }
    }

    // Rebuilds maiWeiList from it, keeping the earlier selection and leaving out the current user.
    fun refMakeList(it: List<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // Uids of the entries that were selected before the rebuild. This is null when maiWeiList
        // is null.
        val selected = maiWeiList?.filter { selectedPosDetail ->
            selectedPosDetail.select
        }?.map { selectedPosDetail ->
            selectedPosDetail.uid
        }
        maiWeiList?.clear()
        val uid = UserUtils.getUserInfo().uid
        // The select flag is written on the source objects themselves. Each entry is reset and
        // then set again if its uid was selected before, and entries with an empty uid are
        // skipped. Example: an earlier selection of u1 and a source of u1, u2, the current user
        // and an empty uid give maiWeiList u1 (selected) and u2.
        it?.forEach { posDetail ->
            posDetail?.select = false
            if (!TextUtils.isEmpty(posDetail?.uid)) {
                selected?.forEach { select ->
                    if (select.equals(posDetail?.uid)) {
                        posDetail?.select = true
                    }
                }
                // The current user's own seat gets its select flag updated but is not added.
                if (!uid.equals(posDetail?.uid)) {
                    maiWeiList?.add(posDetail!!)
                }
            }
        }
    }

    /**
     * 领取红包
     */
    fun redPacketGet(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (RedPacketGet) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        // Drops the call while a claim is in flight, and no callback runs for the dropped call.
        if (isRequested) return
        request<RedPacketGet> {
            onBlock = {
                chatRes.redPacketGet(map)
            }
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
            // The caller's error callback runs first, then redPacketGetError is set.
            onError = {
                error(it)
                redPacketGetError.value = it
            }
        }
    }

    /**
     * Uses postValue and swallows errors, so a failed lookup leaves redPacketList unchanged.
     */
    fun redPacketList(map: Map<String, Any>) {
        request<RedPacketGet> {
            onBlock = {
                chatRes.redPacketList(map)
            }
            onStart = {
            }
            onComplete = {
            }
            onSuccess = {
                redPacketList.postValue(it)
            }
            onError = {
            }
        }
    }

    fun roomBlackList(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (CommHisData) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        // The list is posted with postValue before the success callback runs. Failures reach only
        // the callback.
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
                roomBlackList.postValue(it)
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomBackground(
        map: Map<String, Any>,
        start: () -> Unit = {},
        complete: () -> Unit = {},
        success: (RoomBackGroundData) -> Unit = {},
        error: (ApiException) -> Unit = {}
    ) {
        // The background data is posted, then handed to the success callback. Failures go only to
        // the error callback.
        request<RoomBackGroundData> {
            onBlock = {
                chatRes.roomBackground(map)
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                roomBackground.postValue(it)
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomDetail(
        map: Map<String, Any?>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((RoomDetailData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        // Every callback is optional. The detail is posted to roomDetail even when the caller
        // passes no success callback.
        request {
            onBlock = { chatRes.roomDetail(map) }

            onStart = { start?.invoke() }

            onComplete = {
                complete?.invoke()
            }

            onSuccess = { data ->
                roomDetail.postValue(data)
                success?.invoke(data)
            }

            onError = { e ->
                error?.invoke(e)
            }
        }
    }

    fun roomForbidSayList(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The muted-user history is posted to roomForbidSayList, and then the callback runs.
        request {
            onBlock = { chatRes.roomForbidSayList(map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomForbidSayList.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomGiftRecord(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (GiftRecordData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The gift history is posted to roomGiftRecord, and failures go only to the callback.
        request {
            onBlock = { chatRes.roomGiftRecord(map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomGiftRecord.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomInvite(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any?>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The invite result map is posted to roomInvite and passed to the success callback.
        request {
            onBlock = { chatRes.roomInvite(map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomInvite.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomKickRecord(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The kick history is posted to roomKickRecord before the success callback runs.
        request {
            onBlock = { chatRes.roomKickRecord(map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomKickRecord.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomLike(roomId: String) {
        // The trimmed id is both what is checked and what is sent.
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

    fun roomManage(
        map: Map<String, Any?>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        // A successful result is posted to roomManage. Failures reach only the optional error
        // callback and are lost when it is null.
        request {
            onBlock = { chatRes.roomManage(map) }

            onStart = { start?.invoke() }

            onComplete = {
                complete?.invoke()
            }

            onSuccess = { data ->
                roomManage.postValue(data)
                success?.invoke(data)
            }

            onError = { e ->
                error?.invoke(e)
            }
        }
    }

    fun roomMember(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The member page is posted to roomMember, then the callback runs.
        request {
            onBlock = { chatRes.roomMember(map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomMember.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomMemberSearch(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Search results go to their own LiveData, roomMemberSearch, separate from the roomMember
        // list.
        request {
            onBlock = { chatRes.roomMemberSearch(map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomMemberSearch.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomMikeAccept(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The accept result is posted to roomMikeAccept, then passed to the callback.
        request {
            onBlock = { chatRes.roomMikeAccept(map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomMikeAccept.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 邀请上麦
     */
    fun roomMikeInvite(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (RetData) -> Unit, error: (ApiException) -> Unit) {
        // Unlike the postValue-based wrappers above, this one sets roomMikeInvite with setValue
        // and then calls success.
        request<RetData> {
            onBlock = { chatRes.roomMikeInvite(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomMikeInvite.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * 上下麦操作
     */
    fun roomMikeOp(map: Map<String, Any?>, start: (()->Unit)?=null, complete: (()->Unit)?=null, success: ((RetData)->Unit)?=null, error: ((ApiException)->Unit)?=null) {
        // roomMikeOp is set with setValue on success only. Failures reach only the optional error
        // callback.
        request<RetData> {
            onBlock = { chatRes.roomMikeOp(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                roomMikeOp.value = it
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun roomPkAccept(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit) {
        // The accept map is set on roomPkAccept, and then the callback runs.
        request<Map<String, Any>> {
            onBlock = { chatRes.roomPkAccept(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkAccept.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Success is published through roomPkDetail, a failure through errorApi.
     */
    fun roomPkDetail(map: Map<String, Any?>) {
        request<PkRoomDetailData> {
            onBlock = { chatRes.roomPkDetail(map) }
            onStart = {}
            onComplete = {}
            onSuccess = {
                roomPkDetail.value = it
            }
            onError = {
                RoomPkDetailError(this@ChatViewModel2)(it)
            }
        }
    }

    fun roomPkGiveUp(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit) {
        request<Map<String, Any>> {
            onBlock = { chatRes.roomPkGiveUp(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkGiveUp.value = it
                success(it)
            }
            // The failure is handled by RoomPkGiveUpError, which is given both the caller's error
            // callback and this view model.
            onError = {
                RoomPkGiveUpError(error, this@ChatViewModel2)(it)
            }
        }
    }

    fun roomPkList(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (PkRoomData) -> Unit, error: (ApiException) -> Unit) {
        // The PK room list goes to roomPkList and then to the callback.
        request<PkRoomData> {
            onBlock = { chatRes.roomPkList(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkList.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomPkRefuse(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit) {
        // The refusal result is set on roomPkRefuse before the success callback runs.
        request<Map<String, Any>> {
            onBlock = { chatRes.roomPkRefuse(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkRefuse.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomPkSearch(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (PkRoomData) -> Unit, error: (ApiException) -> Unit) {
        // Search results use roomPkSearch, kept separate from roomPkList.
        request<PkRoomData> {
            onBlock = { chatRes.roomPkSearch(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkSearch.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * 获取房间rtc的token：按房主避免跨房间生效，
     * 同时记录请求凭证，保证只有最后一次请求会更新 token。
     */
    fun roomRtcToken(map: Map<String, Any>, ownerId: Long) {
        // An owner id of 0 sends nothing and leaves the key and the version untouched.
        if (ownerId == 0L) return
        // The roomId entry is turned into text; a missing roomId becomes the text "null" through
        // Kotlin's toString on null.
        val requestKey = ownerId to map["roomId"].toString()
        // While a request for the same owner and room is in flight, repeat calls are dropped. The
        // key is cleared again on completion.
        if (rtcTokenRequestKey == requestKey) return
        rtcTokenRequestKey = requestKey
        // The version is bumped only for calls that pass both guards, so a dropped repeat call
        // cannot make the in-flight request stale.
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
            // Only the newest request clears the key. Example: request A for room r1 is version 4;
            // a call for room r2 becomes version 5 and sets its key; when A then completes, it
            // leaves the r2 key in place.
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
     * 房间背景VIP等级要求
     */
    fun roomVipInfo(map: HashMap<String, Any>) {
        // Completion and error each have their own LiveData. The VIP requirement JSON goes to
        // roomVipInfo.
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
            // The caller's success runs before roomSet is set.
            onSuccess = { retData ->
                success(retData)
                roomSet.value = retData
            }
            // Failures reach both the error callback and apiError, so a screen watching apiError
            // also sees them.
            onError = {
                error(it)
                apiError.value = it
            }
        }
    }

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
            // Same order as roomSet: callback first, then LiveData. Errors also go to apiError.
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

    fun seedEntryRoomInfo(info: InRoomInfo) {
        // Publishes a copy of info with none of the room-generation or account checks that
        // enterRoom applies.
        enterRoom.value = info.copy()
    }

    /**
     * The kind is chosen by index. Index 6 gets (2, 2) and indices above 6 get (1, 2), both with
     * roomInfo attached; indices 0 to 5 get (2, 1) without it. Example: nine entries give six (2,
     * 1), one (2, 2) and two (1, 2).
     */
    fun setMakeList(mikePosDetails: List<MikePosDetail?>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val mList = arrayListOf<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            val entity = if (index == 6) {
                MikeMultipleEntity(2, 2, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else if (index > 5) {
                MikeMultipleEntity(1, 2, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else {
                MikeMultipleEntity(2, 1, mikePosDetail)
            }
            mList.add(entity)
        }
        return mList
    }

    /**
     * The kind is chosen by mikePos, not by index. The LiveRoomHolder checks run in the order
     * preside, checkstand, boss, and the first match wins. Only those three kinds get roomInfo;
     * every other seat becomes (2, 2).
     */
    fun setMakeListV2(mikePosDetails: List<MikePosDetail?>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val mList = arrayListOf<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { _, mikePosDetail ->
            val entity = if (LiveRoomHolder.isV2PresideMic(mikePosDetail?.mikePos)) {
                MikeMultipleEntity(1, 3, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else if (LiveRoomHolder.isV2CheckstandMic(mikePosDetail?.mikePos)){
                MikeMultipleEntity(4, 10, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else if (LiveRoomHolder.isV2BossMic(mikePosDetail?.mikePos)) {
                MikeMultipleEntity(1, 3, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            }else{
                MikeMultipleEntity(2, 2, mikePosDetail)
            }
            mList.add(entity)
        }
        return mList
    }

    fun setOrderCount(
        roomId: String?,
        uid: String?,
        bossUid: String?,
        count: Int?,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // select is a single OrderCount built from uid and count, while bossUid is sent separately
        // as given.
        val params = hashMapOf<String, Any?>(
            "roomId" to roomId,
            "bossUid" to bossUid,
            "select" to OrderCount(uid, count)
        )
        request<Any?> {
            onBlock = { chatRes.setOrderCount(params) }
            onSuccess = { success.invoke(it) }
            onError = { error.invoke(it) }
        }
    }

    fun setOrderMoney(
        roomId: String,
        uid: String?,
        amount: Int?,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The uid argument is sent under the bossUid key, next to roomId and amount.
        val params = hashMapOf<String, Any?>(
            "roomId" to roomId,
            "bossUid" to uid,
            "amount" to amount
        )
        request<Any?> {
            onBlock = { chatRes.setOrderMoney(params) }
            onSuccess = { success.invoke(it) }
            onError = { error.invoke(it) }
        }
    }

    /**
     * The synthesis result goes to synthesisV2, completion goes to synthesisV2Complete, and errors
     * go to apiError.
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
     * The V2 switch JSON and its completion signal each have their own LiveData. Errors go to
     * apiError.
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
     * Reports the task type and ignores the outcome entirely.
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
        // Only the list inside the response is published. Errors are swallowed, so the LiveData
        // keeps its last value on failure.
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
     * Errors are swallowed here, unlike follow, which posts them to apiError.
     */
    fun unFollow(taUid: String) {
        request<Map<String, Any>> {
            onBlock = {
                chatRes.unFollow(taUid)
            }
            onSuccess = {
                unFollow.value = it
            }
            onError = {}
        }
    }

    /**
     * 初始化进房麦位快照。不带版本的快照只在 IM 尚未接管前应用一次；带版本的快照须匹配当前请求和快照版本。
     */
    fun updateEntryMicSnapshot(info: InRoomInfo?) {
        // Info without seat details does nothing.
        val origin = info?.mikePosDetail ?: return
        when (val snapshotVersion = info.rtcMicVersion) {
            null -> {
                // Skipped after one unversioned apply, or once a versioned snapshot has moved
                // micSnapshotVersion past entryMicVersion.
                if (entryMicApplied || micSnapshotVersion != entryMicVersion) return
                entryMicApplied = true
                // Passing advanceVersion false keeps micSnapshotVersion unchanged, so versioned
                // requests already in flight are not invalidated by the entry data.
                publishMicSnapshot(origin, fromIm = false, advanceVersion = false)
            }

            else -> {
                val requestId = info.rtcMicRequestId
                // A missing request id skips this check and leaves only the version check in
                // updateMicSnapshot. Example: info stamped with request 4 is dropped once
                // micRequestVersion has reached 5.
                if (requestId != null && requestId != micRequestVersion) return
                updateMicSnapshot(origin, fromIm = false, expectedVersion = snapshotVersion)
            }
        }
    }

    /**
     * 刷新本地麦位，不请求接口
     * @param list IM server message
     * @param fromIm 接口也要传false，IM server message true
     */
    fun updateMicSnapshot(list: List<MikePosDetail?>?, fromIm: Boolean, expectedVersion: Long) {
        // A null list or a version mismatch returns without publishing. Example: two updates that
        // both expect 6 arrive; the first publishes and moves the version to 7, and the second is
        // dropped.
        if (list == null || expectedVersion != micSnapshotVersion) return
        publishMicSnapshot(list, fromIm, advanceVersion = true)
    }

}
