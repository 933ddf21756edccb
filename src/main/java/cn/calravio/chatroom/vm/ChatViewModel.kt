/*
 * Room-screen view model that turns repository calls into LiveData updates or caller callbacks.
 * Many public methods build a parameter map, pass a chatRes call to the request helper inherited
 * from BaseViewModel, and route the success or failure to a LiveData field, to caller lambdas, or
 * to both. Several flows ignore late answers by comparing counters captured at call time. Mic seat
 * data uses micRequestVersion, micSnapshotVersion and micRoomGeneration, and invalidateMicSnapshot
 * raises all of them at once. The RTC token uses rtcTokenRequestVersion plus an in-flight key, and
 * game config and BaoTa status keep their own request numbers; where a result must belong to the
 * signed-in user, an account snapshot is checked too. Gift lists are merged with relation
 * categories from getQinYouCategoryL, taken from the local cache when allowed, before they are
 * published.
 */
package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.dialog.redbag.bean.DrawtimeBean
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActiveList
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketGiftPlan
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecommendResult
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecordList
import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GameModeListBean
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.GiftCombineV2
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftEntityV2
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.GuanMingBean
import cn.calravio.chatroom.entity.HourChart
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.LiteGameOrderCreateResult
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PKChartBean
import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.PkRootEntity
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomGameConfig
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomStatusInfo
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.chatroom.entity.WeekRankConfigBean
import cn.calravio.chatroom.entity.WeekRankSwitchBean
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.chatroom.view.data.FurnaceBannerItem
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.DeductRecord
import cn.calravio.common.core.data.EnableGameRoomData
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.GuiZuBean
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import kotlinx.coroutines.CancellationException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.data.QinYouCategoryItem
import com.bralazo.chat.data.QinYouConfigResponse
import com.solvimex.im.nim.entity.ConversationId
import kotlinx.coroutines.launch

/**
 * Most methods wrap one chatRes call in the inherited request helper, which is also given chatRes.
 * createLiteGameUser and recommendKouLingRedPacketGiftPlans call chatRes directly and leave errors
 * to their caller. The counter fields below are plain vars with no locking; the result handlers
 * read them to decide whether an answer is still wanted.
 */
class ChatViewModel(val chatRes: ChatResitory) : BaseViewModel(chatRes) {
    // 麦位当前快照版本号
    var micSnapshotVersion = 0L

    // 麦位请求版本号
    var micRequestVersion = 0L
        /**
         * Raised only inside this class, by beginMicRequest and invalidateMicSnapshot. posDetail
         * and updateEntryMicSnapshot compare a remembered request number against it, so only the
         * newest mic request may apply its seats.
         */
        private set

    // 进入房间时的麦位是否已应用
    private var entryMicApplied = false

    /**
     * The snapshot version right after the last invalidateMicSnapshot. updateEntryMicSnapshot
     * applies unstamped entry seat data only while micSnapshotVersion still equals this value,
     * that is, while no versioned snapshot has been published since the reset.
     */
    private var entryMicVersion = 0L

    // 当前房间切换代际
    var micRoomGeneration = 0L
        /**
         * Raised only by invalidateMicSnapshot. enterRoom remembers it at call time and drops its
         * answer if it has changed, so an entry started before a reset never reaches enterRoom
         * observers.
         */
        private set

    /**
     * Uid whose seat is watched for permission changes. micPermissionVersion sets it, and
     * publishMicSnapshot looks it up in the old and new seat lists.
     */
    private var permissionUid: String = ""

    /**
     * Raised when the watched uid changes, when that user's seat, uid or mute flag differs between
     * two published snapshots, and on invalidateMicSnapshot. Callers read it through
     * micPermissionVersion and compare it with a value they kept, to learn whether anything
     * affecting that user's mic state has changed since.
     */
    private var permissionVersion = 0L

    /**
     * Owner id and room id of the token request in flight. While it is set, roomRtcToken refuses a
     * second call with the same pair, until the latest request completes and clears it.
     */
    var rtcTokenRequestKey: Pair<Long, String>? = null
        internal set

    /**
     * Raised by each roomRtcToken call that passes the guards. Only the answer carrying the latest
     * number is published, and only that request's completion clears rtcTokenRequestKey.
     */
    var rtcTokenRequestVersion = 0L
        internal set

    /**
     * Set while a redPacketGet request is running, so repeat calls return at once. It is public,
     * so code outside this class can read or reset it too.
     */
    var isRequested = false

    /**
     * Number of the newest getRoomBaoTa call. Answers tagged with an older number are dropped,
     * whether they are successes or errors.
     */
    var latestBaoTaRequestId = 0L

    /**
     * Number of the newest getRoomGameInfo call; only that call's answer updates liteGameData.
     */
    var roomGameInfoRequestGeneration = 0L

    val roomInfo = MutableLiveData<RoomInfo>()

    val cabin = MutableLiveData<List<Cabin>>()

    /**
     * The second value of the pair is the fromIm flag passed to publishMicSnapshot. In this class
     * only publishMicSnapshot writes the field, storing copied entries. The current value also
     * serves as the previous snapshot when checking the watched user's seat for changes.
     */
    val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail?>, Boolean>>()

    /**
     * The JVM getter is renamed so that the explicit getOnlineNum() below does not clash with the
     * generated getter signature. Both give access to the same LiveData object.
     */
    @get:JvmName("onlineNumLiveData")
    val onlineNum = MutableLiveData<String>()

    fun getOnlineNum(): MutableLiveData<String> = onlineNum

    /**
     * RoomHeatState is given the same onlineNum LiveData instance, not a separate one.
     */
    val roomHeat = RoomHeatState(onlineNum)

    val hourRank = MutableLiveData<String?>()

    val collectHas = MutableLiveData<Boolean>()

    val identitys = MutableLiveData<List<Manager>>()

    val errorApi = MutableLiveData<ApiException>()

    val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()

    /**
     * The JVM getter is renamed for the same reason as onlineNum: without it, the explicit getter
     * below would clash with the generated one.
     */
    @get:JvmName("roomGuiZhuListLiveData")
    val roomGuiZhuList = MutableLiveData<RoomGuiZuMemberData>()  //房间贵族列表

    /**
     * Returns the LiveData only. The overload taking a roomId, further down, fetches the list and
     * writes it here.
     */
    fun getRoomGuiZhuList(): MutableLiveData<RoomGuiZuMemberData> = roomGuiZhuList

    val mRoomStatusBean = MutableLiveData<RoomStatusInfo>()

    val mActiveStatusBean = MutableLiveData<ActiveStatus>()

    val mActiveOpen = MutableLiveData<FurnaceBannerItem>()

    val roomSet = MutableLiveData<RetData>()//房间设置

    val roomTopicSet = MutableLiveData<RetData>()

    val roomManage = MutableLiveData<RetData>()//房间管理

    val roomManageError = MutableLiveData<ApiException>()//房间管理-Error

    val roomForbidSayList = MutableLiveData<CommHisData>()//禁言名单

    val roomKickRecord = MutableLiveData<CommHisData>()//踢人记录

    val roomBlackList = MutableLiveData<CommHisData>()//拉黑名单

    val roomBackground = MutableLiveData<RoomBackGroundData>()//获取房间背景

    val roomMember = MutableLiveData<RoomMemberData>()//房间成员

    val roomGiftRecord = MutableLiveData<GiftRecordData>()//礼物记录

    val roomPkList = MutableLiveData<PkRoomData>()//pk搜索可邀请房间列表

    val roomPkSearch = MutableLiveData<PkRoomData>()//搜索Pk对战房间

    val roomInvite = MutableLiveData<Map<String, Any>>()//邀请Pk

    val roomPkAccept = MutableLiveData<Map<String, Any>>() //接受Pk

    val roomPkRefuse = MutableLiveData<Map<String, Any>>()//拒绝Pk

    val roomPkGiveUp = MutableLiveData<Map<String, Any>>() //认输

    val roomPkDetail = MutableLiveData<PkRoomDetailData>() //Pk详情

    val roomMemberSearch = MutableLiveData<RoomMemberData>()//成员搜索

    val roomMikeInvite = MutableLiveData<RetData>()//邀请上麦

    val roomMikeAccept = MutableLiveData<RetData>() //接受邀请上麦

    val roomRtcToken = MutableLiveData<RoomToken>() //获取rtctoken

    val roomRtcApiError = MutableLiveData<ApiException>() // RTC token API 错误

    /**
     * Set by enterRoom after its room and account checks, with the mic request stamps filled in,
     * and by seedEntryRoomInfo with a copy of the info it is given.
     */
    val enterRoom = MutableLiveData<InRoomInfo>() //进入房间

    val enterRoomError = MutableLiveData<ApiException>()//进入房间error

    val enterRoomComplete = MutableLiveData<Any>()//进入房间完成

    val enterRoomStart = MutableLiveData<Any>()//进入房间开始

    /**
     * roomDetail posts null here when it has no complete callback and no result was posted, so
     * observers must accept null.
     */
    val roomDetail = MutableLiveData<RoomDetailData>() //获取房间信息

    val roomDetailComplete = MutableLiveData<Any>()//完成

    val applyRoomData = MutableLiveData<RetData>()//房间信息

    val applyRoomDataComplete = MutableLiveData<Any>() //完成

    val applyRoomDataStart = MutableLiveData<Any>()//开始

    val applyRoomDataError = MutableLiveData<ApiException>()//失败

    val downMikeComplete = MutableLiveData<Any>()//下麦

    val roomMikeOp = MutableLiveData<RetData>() //锁定、解锁麦位

    val roomMikeOpError = MutableLiveData<ApiException>() //锁定、解锁麦位

    val collectRoom = MutableLiveData<RetData>() //收藏

    val collectRoomCancel = MutableLiveData<RetData>() //取消收藏

    val leaveRoomComplete = MutableLiveData<Any>() //离开房间

    /**
     * Shared by hourRank, rankOnline, rankWealth and rankWeek, so it holds whichever of these
     * answered last.
     */
    val hourRankData = MutableLiveData<HourChartEntity>() //小时榜

    val hourRankDataComplete = MutableLiveData<Any>()

    val redPacketSend = MutableLiveData<RedPacketData>()  //发红包

    val redPacketApiException = MutableLiveData<ApiException>()

    val redPacketList = MutableLiveData<RedPacketGet>() //拆红包列表

    val redPacketGet = MutableLiveData<RedPacketGet>() //拆1个红包

    val redPacketGetError = MutableLiveData<ApiException>()

    val getUserInfo = MutableLiveData<UserInfo>()  // 用户信息

    val getMyUserInfo = MutableLiveData<UserInfo>()  // 我的用户信息

    val refreshMyUserInfo = MutableLiveData<UserInfo>()  // 刷新MyUserInfo

    val refreshMyUserInfoError = MutableLiveData<ApiException>()  // 刷新MyUserInfo错误

    /**
     * Written by giftList, giftBackpack and getListAggrGift, so it holds whichever of these
     * answered last. giftBackpackV2 writes giftBackpackEntity instead.
     */
    val giftEntity = MutableLiveData<GiftEntity>()  // 礼物信息

    val giftPrivilegeList = MutableLiveData<GiftEntity>()

    val giftBackpackComplete = MutableLiveData<Any>()

    val giftBackpackEntity = MutableLiveData<GiftEntity>()  // 礼物信息-背包

    val giftBrush = MutableLiveData<GiftBrusEntity>()  // 连刷礼物id

    val giftBrushError = MutableLiveData<ApiException>()  // 连刷礼物id

    val assetInfo = MutableLiveData<AssetInfo>()  // 资产信息

    val getHomeActivityBanner = MutableLiveData<ListData<BannerMessage>>() //获取轮播图

    /**
     * Shared error sink for calls that have no error LiveData of their own, such as follow,
     * unFollow, the synthesis calls, roomSet and roomTopicSet.
     */
    val apiError = MutableLiveData<ApiException>()  // api

    val getRelationship =
        MutableLiveData<Map<String, Any>>() // 获取关注关系，0互粉1我关注TA2TA关注我3未关注

    val follow = MutableLiveData<Map<String, Any>>()  // 关注

    val unFollow = MutableLiveData<Map<String, Any>>()  // 取消关注

    val rechargeFirst = MutableLiveData<JSONObject>()  // 是否首次充值

    val forbidOrBlackStatus = MutableLiveData<JSONObject>()  // 是否封禁或者拉黑

    val getRoomRelateStatus = MutableLiveData<JSONObject>()  // 获取房间关联状态

    val getGiftSynthesisIndex = MutableLiveData<GiftSynthesisIndex>()  // 获取gift合成index

    val getGiftSynthesisIndexComplete = MutableLiveData<Any>() // 获取gift合成index成功

    val getGiftSynthesis = MutableLiveData<JSONObject>()  // 获取gift合成

    val getGiftSynthesisComplete = MutableLiveData<Any>() // 获取gift合成

    val getGiftSynthesisRecommend = MutableLiveData<JSONObject>()  // 获取gift合成

    val getGiftSynthesisRecommendComplete = MutableLiveData<Any>() // 获取gift合成

    val synthesisV2Switch = MutableLiveData<JSONObject>()  // 获取合成开关

    val synthesisV2SwitchComplete = MutableLiveData<Any>() // 获取合成开关

    // 合成v2版本
    val getGiftSynthesisV2 = MutableLiveData<SynthesisIndexV2>()  // 获取gift合成index v2

    val getGiftSynthesisV2Complete = MutableLiveData<Any>() // 获取gift合成v2 index 成功

    val synthesisV2 = MutableLiveData<SynthesisV2?>()  // 获取gift合成 v2

    val synthesisV2Complete = MutableLiveData<Any>() // 获取gift合成v2 成功

    val getActivityGameAgreement =
        MutableLiveData<Map<String, Any?>>() // 竞猜游戏-获取可参与游戏标签

    val getActivityGameAgreementComplete = MutableLiveData<Any>() // 获取可参与游戏标签成功

    val getActivityGameAgreementError = MutableLiveData<ApiException>()

    val getActivityGameAgreementApply = MutableLiveData<JSONObject>() // 竞猜游戏-获取可参与游戏标签申请

    val getActivityGameAgreementApplyComplete = MutableLiveData<Any>() // 获取可参与游戏标签申请成功

    val getActivityGameAgreementApplyError = MutableLiveData<ApiException>()

    val giftSwitch = MutableLiveData<JSONObject>()  // 获取gift开关

    val giftSwitchComplete = MutableLiveData<Any>() // 获取gift开关

    val giftSwitchError = MutableLiveData<ApiException>() // 获取gift开关失败

    val roomVipInfo = MutableLiveData<JSONObject>()   // 发送座驾信息

    val roomVipInfoComplete = MutableLiveData<Any>()

    val roomVipInfoError = MutableLiveData<ApiException>()

    val getMyWeaDecorate = MutableLiveData<JSONObject>()

    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()

    val giftEmoteGuiZuList = MutableLiveData<List<GiftEmoteBean>>()

    val liteGameData = MutableLiveData<RoomGameConfig>()

    val pkDownTime = MutableLiveData<Long>()

    val pkStatusChange = MutableLiveData<Int>()      //PK战局变化通知

    val xiangQinStatusChange = MutableLiveData<Int>()    //相亲状态变化

    /**
     * Builds the backpack list for giftBackpackV2. Gifts without an id are dropped, and each
     * remaining gift takes the qinyouCategory of the relation entry with the same gift id.
     * totalDiamonds is carried over. The GiftBean objects come from giftEntityV2 and are changed
     * in place, not copied.
     */
    internal fun convertBackpackGiftEntity(
        giftEntityV2: GiftEntity,
        qinYouCategoryL: List<QinYouCategoryItem>?
    ): GiftEntity {
        // associateBy keeps the last entry when two relation items share a gift id. A null
        // category list gives an empty map, so no gift is changed.
        val qinYouMap = qinYouCategoryL?.associateBy { it.gift.giftId } ?: emptyMap()
        // A null list in giftEntityV2 yields an empty list. E.g. gifts with ids g1, null and g2,
        // plus one relation entry for g2, give [g1, g2], and only g2's category is set.
        return GiftEntity(giftEntityV2.list?.mapNotNull { gift ->
            val giftId = gift.giftId ?: return@mapNotNull null
            // also returns the same gift after its category is set. A gift with no matching entry
            // keeps whatever qinyouCategory it already had.
            gift.also {
                val qinYouCategory = qinYouMap[giftId]
                if (qinYouCategory != null) {
                    it.qinyouCategory = qinYouCategory.qinyouCategory
                }
            }
        } ?: emptyList<GiftBean>(), giftEntityV2.totalDiamonds)
    }

    /**
     * Reads the cached relation-category config through MmkvHelper and parses it with GsonUtils.
     * The result is nullable, and getQinYouCategoryL treats null, or a config with a null list, as
     * no cache.
     */
    private fun getLocalQinYouCategoryL(): QinYouConfigResponse? {
        return GsonUtils.jsonToObj<QinYouConfigResponse>(MmkvHelper.getString(" qinYouCategoryL"), QinYouConfigResponse::class.java)
    }

    /**
     * Asks the older agreement endpoint and publishes the answer for getActivityGameAgreement
     * observers. The completion marker is set in onComplete, and failures go to
     * getActivityGameAgreementError.
     */
    fun getOldActivityGameAgreement(map: Map<String, Any>?, bannerData: BannerMessage? = null) {
        request<JSONObject> {
            // A null map is sent as an empty map, and the published game is then null.
            onBlock = { chatRes.getActivityGameAgreement(map ?: emptyMap()) }
            onStart = {
            }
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
     * Hands the relation-category config to callback. With isStart false, a cached config whose
     * qinYouCategoryL is non-null is used and no request is made. With isStart true, or without a
     * usable cache, the server is asked. The server answer is passed on but not written to the
     * cache here. Exceptions thrown by callback are logged and reported instead of propagating.
     */
    fun getQinYouCategoryL(isStart:Boolean,callback:((QinYouConfigResponse?)->Unit)? = null) {
        try {
            if(!isStart){
                getLocalQinYouCategoryL()?.apply {
                    qinYouCategoryL?.let {
                        callback?.invoke(this)
                        // This returns from getQinYouCategoryL itself, not just from the lambda,
                        // so no request follows a cache hit.
                        return
                    }
                }
            }

            request<QinYouConfigResponse> {
                onBlock = { chatRes.getQinYouCategoryL(HashMap()) }
                onSuccess = {
                    try {
                        callback?.invoke(it)
                    } catch (e: Exception) {
                        AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                            "type" to "getQinYouCategoryL_callback_failed",
                            "error" to (e.message ?: "unknown")
                        ))
                        AppUtils.postCatchedException(e)
                    }
                }
                // The error is printed and logged with its code and message, and then the callback
                // still runs, with null, so callers go on without categories.
                onError = { error ->
                    error.printStackTrace()
                    AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                        "type" to "getQinYouCategoryL_failed",
                        "code" to error.code,
                        "msg" to error.errorMessage
                    ))
                    try {
                        callback?.invoke(null)
                    } catch (e: Exception) {
                        AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                            "type" to "getQinYouCategoryL_callback_failed",
                            "error" to (e.message ?: "unknown")
                        ))
                        AppUtils.postCatchedException(e)
                    }
                }
            }
        } catch (e: Exception) {
            AliLogService2.addCustomDataLog(LogCodes.GIFT_PANE, hashMapOf(
                "type" to "getQinYouCategoryL_exception",
                "error" to (e.message ?: "unknown")
            ))
            AppUtils.postCatchedException(e)
            // This catch also covers an exception thrown by the cached-path callback above; in
            // that case callback runs a second time, now with null. An exception from this call is
            // not caught.
            callback?.invoke(null)
        }
    }

    /**
     * Turns the aggregated V2 list into a GiftEntity for getListAggrGift. An item needs a gift, a
     * record and a record giftId, otherwise it is skipped. The gift takes the record's giftId and
     * combo list through withGiftId, and its qinyouCategory from the relation entry with that id.
     * The result's totalDiamonds is null.
     */
    internal fun convertGiftEntityV2ToGiftEntity(giftEntityV2: GiftEntityV2,qinYouCategoryL: List<QinYouCategoryItem>?): GiftEntity {
        // Relation items without a gift id are left out, and toMap keeps the last of any duplicate
        // ids.
        val detailMap = qinYouCategoryL?.mapNotNull { item ->
            val giftId = item.gift?.giftId
            giftId?.let { it to item }
        }?.toMap() ?: emptyMap()

        val items = giftEntityV2.l?.mapNotNull { item ->
            val gift = item.gift
            val record = item.record
            val recordGiftId = record?.giftId
            if (gift == null || record == null || recordGiftId == null) {
                null
            } else {
                val comboL = record.comboL
                // The category is written on the original gift before withGiftId copies it, so the
                // source object is changed as well.
                detailMap[recordGiftId]?.let { gift.qinyouCategory = it.qinyouCategory }
                // E.g. a record with giftId g7 and two combo entries gives a copy with giftId g7
                // and combines sorted 0 and 1.
                gift.withGiftId(recordGiftId, comboL)
            }
        } ?: emptyList()
        return GiftEntity(items, null)
    }

    /**
     * Used by getListAggrGift when conversion throws. It keeps every non-null gift as received,
     * with no record id, combo or category applied, and with null totalDiamonds.
     */
    internal fun fallbackGiftEntity(giftEntityV2: GiftEntityV2): GiftEntity {
        val items = giftEntityV2.l?.mapNotNull { item -> item.gift } ?: emptyList()
        return GiftEntity(items, null)
    }

    // Bumps permissionVersion whenever the current user's seat, uid or mute state changes.
    private fun publishMicSnapshot(
        data: List<MikePosDetail?>,
        fromIm: Boolean,
        advanceVersion: Boolean,
    ) {
        // The watched user's entry in the snapshot published so far, or null when that user has no
        // entry or nothing has been published yet.
        val oldMe = mikePosDetailOtherList.value?.first?.firstOrNull { it?.uid == permissionUid }
        val newMe = data.firstOrNull { it?.uid == permissionUid }
        // A change of seat, uid or mute for that user counts. E.g. the user moves from seat 2 to
        // seat 3, or leaves so that newMe is null: permissionVersion goes up by one. If both
        // entries are null, nothing changes.
        if (oldMe?.mikePos != newMe?.mikePos
            || oldMe?.uid != newMe?.uid
            || oldMe?.isMute != newMe?.isMute
        ) {
            permissionVersion++
        }
        // Only the entry path in updateEntryMicSnapshot passes false, so that publish leaves
        // micSnapshotVersion where pending requests expect it.
        if (advanceVersion) {
            micSnapshotVersion++
        }
        // Entries are copied with copy() into a new mutable list, so later changes to the caller's
        // list, or to fields of its items, do not reach what observers hold.
        mikePosDetailOtherList.value = data.map { it?.copy() }.toMutableList() to fromIm
    }

    // Starts a new mic request; returns its version together with the current mic snapshot version.
    fun beginMicRequest(): Pair<Long, Long> {
        // E.g. with micRequestVersion 4 and micSnapshotVersion 7, this returns (5, 7) and leaves
        // micRequestVersion at 5. Any older request still holding 4 is now outdated.
        return ++this.micRequestVersion to this.micSnapshotVersion
    }

    /**
     * This copies every field unchanged except giftId, which becomes newGiftId, and giftCombines,
     * which is rebuilt from combo. Each entry takes its list position as sort and starts
     * unselected. A null combo gives null combines. The gift's id is kept.
     */
    private fun GiftBean.withGiftId(newGiftId: String, combo: List<GiftCombineV2>?): GiftBean {
        return copy(
            giftId = newGiftId,
            giftCombines = combo?.mapIndexed { index, giftCombine ->
                GiftCombine(giftCombine.num, null, giftCombine.desc, index, false)
            }?.toMutableList()
        )
    }

    /**
     * Starts an entry request as a new mic request and publishes the answer to enterRoom with
     * rtcMicVersion and rtcMicRequestId set. updateEntryMicSnapshot later uses these stamps to
     * decide whether the seats in the answer are still current; the seat list is not applied here.
     */
    fun enterRoom(
        map: MutableMap<String, Any>,
    ) {
        // Raising micRequestVersion here makes any posDetail still in flight outdated.
        val micRequest = this.beginMicRequest()
        val micVersion = micRequest.second
        // Only invalidateMicSnapshot changes micRoomGeneration, so a room reset before the answer
        // arrives makes the answer be dropped.
        val roomGeneration = this.micRoomGeneration
        // The request gets its own copy of the map, so the caller may reuse or change map after
        // this call.
        val enterRoomParams = map.toMutableMap()
        // The account is captured at call time; if a different user is signed in when the answer
        // arrives, the answer is discarded.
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
            // Errors are published without the room and account checks that successes must pass.
            onError = {
                enterRoomError.value = it
            }
        }
    }

    /**
     * A success goes to the optional callback first and then to collectRoom; errors reach only the
     * callback.
     */
    fun collectRoom(
        map: MutableMap<String, Any>,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<RetData> {
            onBlock = { chatRes.collectRoom(map) }
            onStart = { }
            onComplete = { }
            onSuccess = {
                success?.invoke(it)
                collectRoom.value = it
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * Errors are swallowed; only a success reaches collectRoomCancel.
     */
    fun collectRoomCancel(map: MutableMap<String, Any>) {
        request<RetData> {
            onBlock = { chatRes.collectRoomCancel(map) }
            onStart = { }
            onComplete = { }
            onSuccess = {
                collectRoomCancel.value = it
            }
            onError = { }
        }
    }

    /**
     * Opens a conversation with taUid. A null conversation id calls neither callback.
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
     * Pass-through call: the four optional hooks map one to one onto the request's stages, and no
     * LiveData is touched.
     */
    fun createKouLingRedPacket(
        params: MutableMap<String, Any>,
        start : (() -> Unit)? = null,
        complete : (() -> Unit)? = null,
        success: ((data: Any?) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<Any> {
            onBlock = { chatRes.createKouLingRedPacket(params) }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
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
     * Reduces the order call to a flag and a message. A result gives (true, null), an empty answer
     * gives (false, null), and a failure gives (false, the exception's message).
     */
    fun createLiteGameOrder(
        params: HashMap<String, Any>,
        onResult: (Boolean, String?) -> Unit,
    ) {
        request<LiteGameOrderCreateResult> {
            onBlock = { chatRes.createLiteGameOrder(params) }
            onSuccess = {
                onResult(true, null)
            }
            onEmpty = {
                onResult(false, null)
            }
            onError = {
                onResult(false, it.message)
            }
        }
    }

    /**
     * Suspends on the repository directly, so exceptions and cancellation reach the caller, who
     * gets the raw ApiResponse to inspect.
     */
    suspend fun createLiteGameUser(): ApiResponse<Any?> {
        return chatRes.createLiteGameUser()
    }

    fun delRenewTag(
        roomId: String?,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((data: Any?) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<Any?> {
            // A null roomId is sent as an empty string rather than left out.
            onBlock = { chatRes.delRenewTag(hashMapOf<String, Any>("roomId" to roomId.orEmpty())) }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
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
     * Only completion is reported, through downMikeComplete; success and failure themselves are
     * ignored.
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
     * Reports every stage through its own LiveData: start, completion, data and error.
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
            // assetInfo is set before the callback runs, unlike giftBrush or roomSet, which call
            // back first.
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
     * The purchase result and any error go only to the two callbacks; no LiveData is set.
     */
    fun buyTipsBagKey(
        num: Int,
        success: (BagWalletEntity) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        val map = HashMap<String, Any>()
        map["num"] = num
        request<BagWalletEntity> {
            onBlock = { chatRes.buyTipsBagKey(map) }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Errors are handed to confirmRewardError together with the optional callback, rather than to
     * the callback directly.
     */
    fun confirmReward(
        roomId: String,
        success: ((data: Any?) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<Any> {
            onBlock = { chatRes.confirmReward(hashMapOf("roomId" to roomId)) }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                confirmRewardError(it, error)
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
            // A null body calls neither callback.
            onSuccess = {
                it?.let { it1 -> sucess(it1) }
            }
            onError = {
                error(it)
            }
        }
    }

    fun getEnableGameRoom(
        roomId: String?, success: (EnableGameRoomData) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        // A null or blank roomId returns at once, with no request and neither callback.
        if (roomId.isNullOrBlank()) return
        request<EnableGameRoomData> {
            onBlock = {
                chatRes.getEnableGameRoom(roomId)
            }
            onSuccess = {
                it?.let { it1 -> success(it1) }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun flowEnd(
        roomId: String,
        success: ((Any) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<Any> {
            onBlock = {
                chatRes.flowEnd(hashMapOf<String, Any>("roomId" to roomId))
            }
            onSuccess = {
                success?.invoke(it)
            }
            // Errors are passed to a FlowEndErrorAction built around the optional callback.
            onError = { FlowEndErrorAction(error)(it) }
        }
    }

    fun getCurrentGuiZu(uid: String, success: (GuiZuBean) -> Unit, error: (ApiException) -> Unit) {
        request<GuiZuBean> {
            onBlock = {
                chatRes.getCurrentGuiZu(uid)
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
     * Success goes to follow and failure to the shared apiError; unFollow below uses the same
     * pattern.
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
     * Builds a new list on every call with five draw durations from 3 to 15 minutes. Each pairs
     * the minute value, as a string, with its label.
     */
    fun getDrawtime(): List<DrawtimeBean> {
        return mutableListOf<DrawtimeBean>().apply {
            add(DrawtimeBean("3", "3分钟"))
            add(DrawtimeBean("5", "5分钟"))
            add(DrawtimeBean("7", "7分钟"))
            add(DrawtimeBean("10", "10分钟"))
            add(DrawtimeBean("15", "15分钟"))
        }.toMutableList()
    }

    fun getActiveKouLingRedPacket(
        roomId: String,
        success: (PasswordRedPacketActive) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<PasswordRedPacketActive?> {
            onBlock = {
                chatRes.getActiveKouLingRedPacket(hashMapOf<String, Any>("roomId" to roomId))
            }
            // A null active packet calls neither callback.
            onSuccess = {
                it?.let { it1 -> success.invoke(it1) }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun getActiveKouLingRedPacketList(
        roomId: String,
        success: (List<PasswordRedPacketActive>) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<PasswordRedPacketActiveList> {
            onBlock = {
                chatRes.getActiveKouLingRedPacketList(hashMapOf<String, Any>("roomId" to roomId))
            }
            // Only the list is handed on; a null wrapper calls neither callback.
            onSuccess = {
                it?.let { it1 -> success.invoke(it1.list.orEmpty()) }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * map is not sent with the protocol-status request. It and bannerData are only forwarded,
     * together with the answer, to handleActivityGameAgreement.
     */
    fun getActivityGameAgreement(
        map: Map<String, Any>,
        bannerData: BannerMessage? = null
    ) {
        request<JSONObject> {
            onBlock = {
                chatRes.getProtocolStatus()
            }
            onStart = {
            }
            onComplete = {
            }
            // A signed-status answer is published as the V2 agreement; without a status the old
            // agreement endpoint is asked.
            onSuccess = {
                // 处理获取活动页面返回数据
                handleActivityGameAgreement(it, map, bannerData)
            }
            onError = {
                getActivityGameAgreementError.value = it
            }
        }
    }

    /**
     * 赠送背包礼物弹窗可领取活动领取
     * 赠送背包礼物弹窗
     */
    fun getActivityGameAgreementApply(map: Map<String, Any> = mutableMapOf("checkSessionId" to "")) {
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
     * Success goes to forbidOrBlackStatus and failure to apiError.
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
     * The four synthesis calls from here on share one pattern: the result goes to its own
     * LiveData, a completion marker to its Complete field, and failures to apiError.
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

    fun getGiftTag(success: (Boolean) -> Unit) {
        request<JSONObject> {
            onBlock = {
                chatRes.getGiftTagList()
            }
            // True only when the response's integer data field is 2. fastjson's getIntValue
            // returns 0 for a missing key, so a missing field reports false. Errors call nothing
            // at all.
            onSuccess = {
                success(it.getIntValue("data") == 2)
            }
            onError = {}
        }
    }

    /**
     * Failures are dropped, so getHomeActivityBanner keeps its old value and observers hear
     * nothing.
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
     * Hands the whole PasswodGiftBean to success. getKouLingRedPacketGiftConfig below calls the
     * same endpoint but passes on only the gift list.
     */
    fun getKouLingRedPacketConfig(
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((PasswodGiftBean) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<PasswodGiftBean> {
            onBlock = {
                chatRes.getKouLingRedPacketGiftConfig(HashMap())
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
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
     * A failure shows its message as a toast, with or without an error hook. Like the other
     * callback-based calls, it does not report to errorApi.
     */
    fun getKouLingRedPacketGiftConfig(
        success: ((List<GiftBean>) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<PasswodGiftBean> {
            onBlock = {
                chatRes.getKouLingRedPacketGiftConfig(HashMap())
            }
            // Only the gift list of the response is handed on. The rest of PasswodGiftBean
            // is dropped.
            onSuccess = {
                success?.invoke(it.giftL.orEmpty())
            }
            onError = {
                KouLingRedPacketGiftConfigErrorCallback(error)(it)
            }
        }
    }

    fun getGameList(roomId: String, success: (GameModeListBean) -> Unit, error: (ApiException) -> Unit) {
        request<GameModeListBean> {
            onBlock = {
                chatRes.getGameList(roomId)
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
     * Every hook defaults to a no-op, and the result is untyped, so callers must cast it
     * themselves.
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
     * Each call takes a new generation number. E.g. calls A then B take 1 and 2. If A answers
     * after B, its 1 no longer matches 2, so liteGameData keeps B's config.
     */
    fun getRoomGameInfo(roomId: String) {
        val generation = ++roomGameInfoRequestGeneration
        request<RoomGameConfig> {
            onBlock = { chatRes.getRoomGameConfig(roomId) }
            onSuccess = { data ->
                // Only the newest request may publish its result
                if (generation == roomGameInfoRequestGeneration) {
                    liteGameData.value = data
                }
            }
            // Failures only show a toast, so liteGameData keeps its previous value.
            onError = { ToastUtils.showCenter(it.errorMessage) }
        }
    }

    /**
     * map holds the uid to load. The answer updates the stored user in UserUtils and getMyUserInfo
     * only when the requested uid is non-empty, is still the logged-in uid, and matches the
     * returned uid. Both callbacks receive true.
     */
    fun getMyUserInfo(
        map: String,
        onSuccess: ((Boolean) -> Unit)? = null,
        onError: ((Boolean) -> Unit)? = null
    ) {
        val requestedUid = map
        request<UserInfo> {
            // this. is needed because the parameters onSuccess and onError have the same names as
            // the request block's handlers and would otherwise shadow them.
            this.onBlock = { chatRes.getUserInfo(requestedUid) }
            this.onStart = { }
            this.onComplete = { }
            this.onSuccess = { info ->
                // The result is only applied when it belongs to the logged-in user that was requested.
                if (requestedUid.isEmpty() ||
                    UserUtils.getUserInfo().uid != requestedUid ||
                    info.uid != requestedUid
                ) {
                    // A mismatch reports onError(true) even though the request succeeded, and
                    // nothing is stored.
                    onError?.invoke(true)
                } else {
                    // Two update calls: first the user together with its token, then wealth and
                    // charm from the same info.
                    UserUtils.updateUserInfo(user = info, token = info.token)
                    UserUtils.updateUserInfo(wealth = info.wealth, charm = info.charm)
                    getMyUserInfo.value = info
                    onSuccess?.invoke(true)
                }
            }
            this.onError = {
                onError?.invoke(true)
            }
        }
    }

    /**
     * Unlike getMyUserInfo, this checks no uid and leaves UserUtils unchanged. It only fills
     * refreshMyUserInfo, or refreshMyUserInfoError, and calls the callbacks.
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
     * Success goes to getRelationship and failure to apiError.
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

    /**
     * Loads the aggregated gift list, then fetches relation categories, from the cache when one is
     * usable, before converting the list and setting giftEntity. Only request failures reach
     * error; a failed conversion falls back without telling the caller.
     */
    fun getListAggrGift(
        map: Map<String, Any>,
        error: (ApiException) -> Unit = {}
    ){
        request<GiftEntityV2> {
            onBlock = { chatRes.getListAggrGift(map) }
            // giftEntity is set inside the category callback, so it can arrive later than the gift
            // response itself. A null category answer still converts, with no categories applied.
            onSuccess = { giftEntityV2 ->
                getQinYouCategoryL(false) { response ->
                    try {
                        giftEntity.value = convertGiftEntityV2ToGiftEntity(giftEntityV2, response?.qinYouCategoryL)
                    } catch (e: Exception) {
                        AliLogService2.addCustomDataLog(
                            LogCodes.GIFT_PANE, hashMapOf(
                                "type" to "convertGiftEntityV2ToGiftEntity_exception",
                                "error" to (e.message ?: "unknown"),
                                "inputSize" to (giftEntityV2.l?.size ?: 0).toString()
                            )
                        )
                        AppUtils.postCatchedException(e)
                        // After a failed conversion, giftEntity is set from the fallback.
                        giftEntity.value = fallbackGiftEntity(giftEntityV2)
                    }
                }
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * The two PK rank calls pass each stage to the optional hooks and publish nothing to LiveData.
     */
    fun getPkRankSend(
        roomId: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((PKChartBean) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ){
        request<PKChartBean> {
            onBlock = { chatRes.getPkRankSend(hashMapOf("roomId" to roomId)) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    fun getRankReceive(
        roomId: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((PKChartBean) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ){
        request<PKChartBean> {
            onBlock = { chatRes.getRankReceive(hashMapOf("roomId" to roomId)) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * Each call gets a new id. E.g. calls with ids 3 and 4: if call 3 fails after call 4 has
     * started, no toast and no callback follow. Only call 4 may update mActiveStatusBean or show
     * its error.
     */
    fun getRoomBaoTa(
        roomId: String,
        success: ((ActiveStatus) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        val requestId = ++latestBaoTaRequestId
        request<ActiveStatus> {
            onBlock = { chatRes.getRoomBaoTa(hashMapOf("roomId" to roomId)) }
            onSuccess = { data ->
                // Ignore responses of requests that were superseded
                if (requestId == latestBaoTaRequestId) {
                    success?.invoke(data)
                    mActiveStatusBean.value = data
                }
            }
            onError = {
                if (requestId == latestBaoTaRequestId) {
                    ToastUtils.show(it.errorMessage)
                    error?.invoke(it)
                }
            }
        }
    }

    fun getKouLingRedPacketRecords(
        success: (PasswordRedPacketRecordList) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<PasswordRedPacketRecordList> {
            onBlock = { chatRes.getKouLingRedPacketRecords(HashMap()) }
            onSuccess = { success(it) }
            // Errors pass through RedPacketRecordsErrorHandler, which wraps the optional callback.
            onError = { RedPacketRecordsErrorHandler(error)(it) }
        }
    }

    fun getKouLingRedPacketResult(
        packetId: String,
        success: (PasswordRedPacketActive) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<PasswordRedPacketActive> {
            onBlock = { chatRes.getKouLingRedPacketResult(hashMapOf("packetId" to packetId)) }
            onSuccess = { success(it) }
            onError = { error?.invoke(it) }
        }
    }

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

    fun getRoomSeatMikeLink(
        roomId: String,
        success: ((Any) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<Any?> {
            onBlock = {
                chatRes.getRoomSeatMikeLink(hashMapOf("roomId" to roomId))
            }
            // A null result calls neither callback.
            onSuccess = {
                it?.let { value -> success?.invoke(value) }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * Asks for the user's info together with the noble (guizu) details.
     */
    fun getUserInfo(
        map: String,
        guizu: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((UserInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        // Like the single-uid getUserInfo further down, but the guizu argument is sent as well.
        // Both overloads write getUserInfo.
        request<UserInfo> {
            onBlock = {
                chatRes.getUserInfo(map, guizu)
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            // success runs first, so getUserInfo still holds the previous value while it runs.
            onSuccess = {
                success?.invoke(it)
                getUserInfo.value = it
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * Both week-rank calls only update their cache on success and publish nothing to observers;
     * failures go to apiError.
     */
    fun getWeekRankConfig(map: Map<String, Any>) {
        request<WeekRankConfigBean?> {
            onBlock = {
                chatRes.weekRankConfig(map)
            }
            onStart = {

            }
            onComplete = {

            }
            // The received config is cached as JSON.
            onSuccess = {
                MmkvHelper.put(" params_week_rank_config", GsonUtils.objToJsonString(it))
            }
            onError = {
                apiError.value = it
            }
        }
    }

    fun getWeekRankSwitch(map: Map<String, Any>) {
        request<WeekRankSwitchBean?> {
            onBlock = {
                chatRes.getWeekRankSwitch(map)
            }
            onStart = {

            }
            onComplete = {

            }
            // The received switch state is cached as JSON.
            onSuccess = {
                MmkvHelper.put(" params_week_rank_switch", GsonUtils.objToJsonString(it))
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * Publishes to giftEntity, which giftList shares, so an observer of giftEntity cannot tell
     * which call produced the value.
     */
    fun giftBackpack(
        map: Map<String, Any>
    ) {
        request<GiftEntity> {
            onBlock = {
                chatRes.giftBackpack(map)
            }
            onStart = {

            }
            onComplete = {
                giftBackpackComplete.value = Any()
            }
            // Publishes the entity unchanged; the V2 call converts it first instead.
            onSuccess = {
                giftEntity.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * Calls the same backpack endpoint as giftBackpack, then merges relation categories through
     * convertBackpackGiftEntity. Because the category step may wait on its own request,
     * giftBackpackComplete can fire before giftBackpackEntity is set.
     */
    fun giftBackpackV2(
        map: Map<String, Any>
    ) {
        request<GiftEntity> {
            onBlock = {
                chatRes.giftBackpack(map)
            }
            onStart = {

            }
            onComplete = {
                giftBackpackComplete.value = Any()
            }
            // giftBackpackEntity is set only after the relation categories are fetched; a null
            // category answer still converts.
            onSuccess = { entity ->
                getQinYouCategoryL(false) { response ->
                    giftBackpackEntity.value = convertBackpackGiftEntity(entity, response?.qinYouCategoryL)
                }
            }
            onError = {
                apiError.value = it
            }
        }
    }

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
            // Errors go to the optional callback first and then to giftBrushError.
            onError = {
                error?.invoke(it)
                giftBrushError.value = it
            }
        }
    }

    fun giftEmoteGuiZuList(map: Map<String, Any>) {
        request<ListData<GiftEmoteBean>> {
            onBlock = {
                chatRes.giftEmoteGuiZuList(map)
            }
            onStart = {

            }
            onComplete = {

            }
            // Only the list field of the paged result is kept; a failure publishes an empty list.
            onSuccess = {
                giftEmoteGuiZuList.value = it?.list ?: arrayListOf<GiftEmoteBean>()
            }
            onError = {
                giftEmoteGuiZuList.value = arrayListOf<GiftEmoteBean>()
            }
        }
    }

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

    fun giftGuanMingList(map: Map<String, Any>) {
        request<GuanMingBean> {
            onBlock = {
                chatRes.getListGuanMing(map)
            }
            onStart = {

            }
            onComplete = {

            }
            // Success is handed to GuanMingBeanSaved; no LiveData in this class receives it.
            onSuccess = {
                GuanMingBeanSaved()(it)
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * giftList and giftPrivilegeList use the same endpoint and differ only in the LiveData they
     * fill.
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

    fun giftPrivilegeList(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock = {
                chatRes.giftList(map)
            }
            onStart = { }
            onComplete = { }
            onSuccess = {
                giftPrivilegeList.value = it
            }
            onError = {
                apiError.value = it
            }
        }
    }

    /**
     * Each outcome has its own LiveData: the data, a completion marker, and the error.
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
     * danmu is always sent as yes along with the uid. Success is handed to
     * guiZuRecordDeductSuccess together with the callback.
     */
    fun guiZuRecordDeduct(uid: String, success: (DeductRecord?) -> Unit, error: (ApiException) -> Unit) {
        val map = HashMap<String, Any>()
        map["uid"] = uid
        map["danmu"] = "yes"
        request<DeductRecord> {
            onBlock = {
                chatRes.guiZuRecordDeduct(map)
            }
            onSuccess = {
                guiZuRecordDeductSuccess(it, success)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Filters the returned list before handing it on. The entity itself is changed, so success and
     * hourRankData get the same filtered object. E.g. names [A, 收银台, B] leave [A, B]; a null list
     * becomes an empty one.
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
     * Sends the single url as a one-element images list, tagged with the public-screen source.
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
     * Returns three placeholder Cabin entries with identical values, in a new list on each call.
     */
    fun initBangList(): MutableList<Cabin>? {
        return arrayListOf(
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", "")
        )
    }

    /**
     * Builds nine empty seats with mikePos 0 to 8. Seat 0 becomes a MikeMultipleEntity with (1, 4)
     * and the other eight with (2, 1); setMakeList uses the same split.
     */
    fun initMakeList(): MutableList<MikeMultipleEntity> {
        val mikeList: MutableList<MikeMultipleEntity> = ArrayList()
        for (i in 0..8) {
            val mikPostDetail: MikePosDetail = MikePosDetail(
                "", "", "0", null, false, false, false, i.toString(), "", "", "", ""
            )
            if (i == 0) {
                mikeList.add(MikeMultipleEntity(1, 4, mikPostDetail))
            } else {
                mikeList.add(MikeMultipleEntity(2, 1, mikPostDetail))
            }
        }
        return mikeList;
    }

    /**
     * Resets mic state for a new room: every mic counter moves on, and the entry snapshot may be
     * applied once more. E.g. snapshot 11 becomes 12 and entryMicVersion becomes 12. A pending
     * posDetail or enterRoom holding older values is then dropped, and the next unstamped entry
     * data given to updateEntryMicSnapshot is applied.
     */
    fun invalidateMicSnapshot() {
        micSnapshotVersion++
        entryMicVersion = micSnapshotVersion
        micRoomGeneration++
        permissionVersion++
        entryMicApplied = false
        micRequestVersion++
    }

    /**
     * Returns true only when all the listed content fields of the two items are equal. Text fields
     * are compared with equals, and lock and mute with ==.
     */
    fun isChange(oldItem: MikeMultipleEntity?, newItem: MikeMultipleEntity): Boolean {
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

    /**
     * Fire and forget: neither the result nor an error is reported.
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
     * In onComplete, complete runs first and then leaveRoomComplete is set. Success and error only
     * reach the optional callbacks.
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

    fun linkEnd(roomId: String, success: ((Any?) -> Unit)? = null, error: ((ApiException) -> Unit)? = null) {
        request<Any?> {
            onBlock = {
                chatRes.linkEnd(hashMapOf<String, Any>("roomId" to roomId))
            }
            onSuccess = {
                success?.invoke(it)
            }
            // Errors pass through linkEndError with the optional callback; linkStart and
            // linkTTLAdd below use their own error helpers in the same way.
            onError = { linkEndError(error, it) }

        }
    }

    fun linkStart(roomId: String, success: ((Any?) -> Unit)? = null, error: ((ApiException) -> Unit)? = null) {
        request<Any?> {
            onBlock = {
                chatRes.linkStart(hashMapOf<String, Any>("roomId" to roomId))
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = { linkStartError(error, it) }

        }
    }

    /**
     * 麦位麦上发言定时器，每次续期 180
     * @param roomId 房间ID
     * @param success 成功回调
     * @param error 错误回调
     */
    fun linkTTLAdd(
        roomId: String,
        success: ((Any?) -> Unit)? = null,
        error: ((ApiException?) -> Unit)? = null
    ) {
        request<Any?> {
            onBlock = {
                chatRes.linkTTLAdd(hashMapOf<String, Any>("roomId" to roomId, "addTTL" to 180))
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = { linkTTLAddError(error, it) }
        }
    }

    /**
     * Switching to a different uid counts as a change and raises the version; repeat calls with
     * the same uid return the current value. E.g. at version 5, asking for u1 and then u2 returns
     * 6, and asking for u2 again returns 6 until a snapshot change or a reset raises it.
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
        val map: HashMap<String, Any> = HashMap()
        map["roomId"] = roomId
        map["bagGiftId"] = bagGiftId
        map["num"] = num
        map["source"] = source
        request<TipsBagEntity> {
            // this. selects the request block's handlers, because the parameters onSuccess and
            // onError shadow them by name.
            this.onBlock = { chatRes.openTipsBag(map) }
            this.onSuccess = { onSuccess(it) }
            // onError takes ApiException as its receiver, so it is called with the error as this.
            this.onError = { onError(it) }
        }
    }

    /**
     * 标记推荐
     */
    fun openTuiJian(roomId: String, success: () -> Unit) {
        // Goes through the room-settings endpoint with roomRecommendation set to yes. The roomSet
        // LiveData is not set, and errors are ignored.
        val map: HashMap<String, Any> = HashMap()
        map["roomRecommendation"] = "yes"
        map["roomId"] = roomId
        request<RetData> {
            onBlock = { chatRes.roomSet(map) }
            onSuccess = { success() }
            onError = { }
        }
    }

    fun payQulebanOrder(
        orderToken: String,
        onTrace: (String) -> Unit,
        onResult: (Int, String) -> Unit
    ) {
        // Capture the account before the request so every result of this payment is tied to the
        // user who started it.
        val snapshot = AccountSessionManager.capture(UserUtils.getUserInfo().uid)
        // The trace text is sent to onTrace before the request starts.
        onTrace("公开HTTP请求：业务API /liteGame/v1/qlb/order/pay")
        request<Any?> {
            onBlock = { chatRes.payQulebanOrder(orderToken) }
            // Code 1 is the backend's success; failures carry the backend code and message.
            onSuccess = {
                if (AccountSessionManager.isCurrent(snapshot, UserUtils.getUserInfo().uid)) {
                    onResult(1, "")
                }
            }
            onError = {
                if (AccountSessionManager.isCurrent(snapshot, UserUtils.getUserInfo().uid)) {
                    // A blank backend message is replaced by a fixed retry prompt.
                    onResult(it.code, it.errorMessage.takeIf(String::isNotBlank) ?: "网络请求错误，请重试连接！")
                }
            }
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
        // Starting a position query makes older mic requests outdated, including an enterRoom
        // answer that updateEntryMicSnapshot has not applied yet.
        val micRequest = beginMicRequest()
        val micVersion = micRequest.second
        // Copied, as in enterRoom, so that later changes to paramsMap do not reach the request.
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
                    onSuccess?.invoke(response)
                    // Checked again because onSuccess may itself start another mic request, and
                    // then the newer request owns the seats. A null mikePosDetail makes
                    // updateMicSnapshot return without publishing.
                    if (micRequest.first == micRequestVersion) {
                        updateMicSnapshot(response.mikePosDetail, false, micVersion)
                    }
                }
            }
            // Failures reach onFail even when the request is outdated.
            this.onError = {
                onFail?.invoke(it)
            }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushAddPkDuration(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((Any?) -> Unit)? = null,
        error: ((ApiException?) -> Unit)? = null
    ) {
        // The map is copied into a HashMap before sending. pushStartPk does the same, while the
        // other PK calls pass map as given.
        request<Any> {
            onBlock = { chatRes.pushAddPkDuration(HashMap(map)) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushEndChengFa(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((Any?) -> Unit)? = null,
        error: ((ApiException?) -> Unit)? = null
    ) {
        request<Any> {
            onBlock = { chatRes.pushEndChengFa(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushEndPk(
        roomId: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((Any?) -> Unit)? = null,
        error: ((ApiException?) -> Unit)? = null
    ) {
        request<Any> {
            onBlock = { chatRes.pushEndPk(hashMapOf("roomId" to roomId)) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushPreparePK(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((Any?) -> Unit)? = null,
        error: ((ApiException?) -> Unit)? = null
    ) {
        // The answer is typed PkRootEntity but reaches success as Any?.
        request<PkRootEntity> {
            onBlock = { chatRes.pushPreparePK(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushStartPk(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((Any?) -> Unit)? = null,
        error: ((ApiException?) -> Unit)? = null
    ) {
        request<PkRootEntity> {
            onBlock = { chatRes.pushStartPk(HashMap(map)) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * The three rank calls share hourRankData and hourRankDataComplete with one another, and
     * hourRankData also with hourRank, so the field holds whichever call answered last.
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
        request<JSONObject> {
            onBlock = { chatRes.rechargeFirst() }
            onSuccess = { rechargeFirst.value = it }
            onError = { apiError.value = it }
        }
    }

    /**
     * Unlike recommendKouLingRedPacketGiftPlans, this one reports through callbacks instead of
     * throwing.
     */
    fun recommendKouLingRedPacketGifts(
        params: Map<String, Any?>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: (PasswordRedPacketRecommendResult?) -> Unit,
        error: ((ApiException) -> Unit)?
    ) {
        request<PasswordRedPacketRecommendResult> {
            onBlock = { chatRes.recommendKouLingRedPacketGifts(params) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success.invoke(it) }
            // A failure with a message is also shown as a toast.
            onError = {
                error?.invoke(it)
                if (it.errorMessage.isNotBlank()) {
                    ToastUtils.show(it.errorMessage)
                }
            }
        }
    }

    /**
     * 口令红包推荐方案（挂起）：按红包个数和钻石数取方案列表，失败时抛出 ApiException
     */
    suspend fun recommendKouLingRedPacketGiftPlans(num: Int, diamonds: Long): List<PasswordRedPacketGiftPlan> {
        // Suspends on the repository directly rather than through request, so the caller handles
        // errors.
        val response = try {
            chatRes.recommendKouLingRedPacketGifts(mapOf("num" to num, "diamonds" to diamonds))
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged, so the calling coroutine stops normally instead
            // of seeing an ApiException.
            throw e
        } catch (e: Exception) {
            // Any other failure is turned into an ApiException by ApiException.getApiException.
            throw ApiException.getApiException(e)
        }
        // Code 1 counts as success; any other code throws. E.g. code 0 with no message throws
        // ApiException(0, "未知异常").
        if (response.code != 1) throw ApiException(response.code, response.message ?: "未知异常")
        // A success without data or without plans gives an empty list.
        return response.data?.plans.orEmpty()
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
        // A call made while an earlier one is running returns without any callback.
        if (isRequested) return
        request<RedPacketGet> {
            onBlock = {
                chatRes.redPacketGet(map)
            }
            // The flag is raised in onStart, so it only blocks calls made after that stage has
            // run.
            onStart = {
                isRequested = true
                start()
            }
            // Cleared on completion, so the next claim can go out.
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
        // Errors are swallowed; only data reaches redPacketList.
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
        // For both success and error, the callback runs first and then the LiveData is set.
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
     * 获取房间背景图
     */
    fun roomBackground(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomBackGroundData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Errors reach only the callback; roomBackground is set after success.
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
     * 刷新麦位列表
     */
    fun refBringUpMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // Refills maiWeiList from it according to UserUtils.roomtype. The list it may lose its
        // first entry. Entries must be non-null, because each kept entry is added with !!.
        var clearList: List<MikePosDetail?>? = it
        // A list of exactly nine entries loses its first entry in place. clearList points to the
        // same list, so the branches below see the shortened list, and so does the caller.
        if (it?.size == 9){
            it?.removeAt(0)
        }
        when (UserUtils.roomtype) {
            "/module_chatroom/AuctionRoomActivity" -> {
                maiWeiList?.clear()
                // Only the entry at index 7 is kept. E.g. with nine entries e0 to e8, e0 is
                // removed above, so index 7 holds e8, the only entry kept.
                clearList?.forEachIndexed { index, mikePosDetail ->
                    if (index == 7) {
                        maiWeiList?.add(mikePosDetail!!)
                    }
                }
            }
            "/module_chatroom/distribution_orders_activity_v2" -> {
                maiWeiList?.clear()
                // 按此顺序排列麦位
                val maiWeiOrder = listOf(0, 7, 8, 1, 2, 3, 4, 5, 6, 9, 10)
                clearList = clearList
                    ?.sortedWith(RefBringUpMakeListComparator(maiWeiOrder))
                clearList?.forEach {
                    // Entries that LiveRoomHolder reports as V2 checkstand mics are skipped.
                    val v2CheckstandMic = LiveRoomHolder.isV2CheckstandMic(it?.mikePos)
                    if (v2CheckstandMic) return@forEach
                    maiWeiList?.add(it!!)
                }
            }
            else -> {
                // Every other room type copies the list unchanged.
                maiWeiList?.clear()
                clearList?.forEach {
                    maiWeiList?.add(it!!)
                }
            }
        }
    }

    /**
     * 麦位列表刷新
     */
    fun refMakeList(it: List<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // Rebuilds maiWeiList from it, keeps the selection made in the old list by matching uid,
        // and leaves out empty seats and the current user.
        var list: List<MikePosDetail> = listOf()
        maiWeiList?.forEach {
            if (it.select == true) {
                list = list.plus(it)
            }
        }
        // Selected uids are taken from the old maiWeiList before it is cleared below.
        val select = list.map {
            it.uid
        }
        val runningActivity = RunningActivityManager.getTopActivity()
        val isActivity = runningActivity is ChatRoomActivity
        // Only the order handed to RefMakeListComparator depends on whether ChatRoomActivity is on
        // top. There it is 0 to 10 in sequence; elsewhere 8 moves to second place.
        val maiWeiOrder = if (isActivity) {
            listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        } else {
            listOf(0, 8, 1, 2, 3, 4, 5, 6, 7, 9, 10)
        }
        val resultList = it?.sortedWith(RefMakeListComparator(maiWeiOrder))

        maiWeiList?.clear()
        val uid = UserUtils.getUserInfo().uid
        resultList?.forEach {
            // Each entry's select flag is reset and then set back if its uid was selected before,
            // which changes the entries of it in place. E.g. an old list with A selected and B
            // not, and a new list [me, A, B, empty seat], give [A selected, B unselected].
            it?.select = false
            if (!TextUtils.isEmpty(it?.uid)) {
                select.forEach { select ->
                    if (select.equals(it?.uid)) {
                        it?.select = true
                    }
                }
                if (uid != it?.uid) {
                    maiWeiList?.add(it!!)
                }
            }
        }
    }

    /**
     * This call and the four list calls after it use postValue, so the LiveData update is queued
     * to the main thread after success has already run. If several values are posted quickly, only
     * the last may be delivered.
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
     * When success is given, the result goes only to it; otherwise it is posted to roomDetail.
     * Errors reach only the optional error callback.
     */
    fun roomDetail(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RoomDetailData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        // Local to this call and captured by the handlers below, so concurrent roomDetail calls do
        // not share it.
        var resultPosted = false
        request<RoomDetailData> {
            onBlock = {
                chatRes.roomDetail(map)
            }
            onStart = {
                start?.invoke()
            }
            // With no complete callback, null is posted to roomDetail so observers see a value
            // even when no result arrives. A result already posted to roomDetail is not followed
            // by null.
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
     * Errors reach the optional callback first and then roomManageError.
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
     * PK对战列表
     */
    fun roomPkList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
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
     * PK对战搜索
     */
    fun roomPkSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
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
     * PK 接受
     */
    fun roomPkAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Unlike roomInvite, roomPkAccept, roomPkRefuse and roomPkGiveUp set their LiveData before
        // calling success. A null answer still reaches the LiveData but skips success.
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
            // Errors are routed through RoomPkAcceptError, which receives this view model as well
            // as the callback.
            onError = { e ->
                RoomPkAcceptError(error, this@ChatViewModel)(e)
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
                error.invoke(e)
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
     * PK 详情
     */
    fun roomPkDetail(map: Map<String, Any>) {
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
     * 房间麦邀请给主播
     */
    fun roomMikeInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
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
        // onError takes ApiException as its receiver; the error then also goes to roomMikeOpError.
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
     * 获取房间rtc的token：按房主避免跨房间生效，
     * 同时记录请求凭证，保证只有最后一次请求会更新 token。
     */
    fun roomRtcToken(map: Map<String, Any>, ownerId: Long) {
        // An owner id of 0 sends nothing.
        if (ownerId == 0L) return
        // map["roomId"] is turned into text with toString, so a missing roomId becomes the text
        // null, both in the key and in rtcRoomId.
        val requestKey = ownerId to map["roomId"].toString()
        // While a request for the same owner and room is in flight, repeat calls are dropped. The
        // key is cleared again on completion.
        if (rtcTokenRequestKey == requestKey) return
        rtcTokenRequestKey = requestKey
        // E.g. a call for (7, r1) takes version 1, and a repeat for (7, r1) is dropped. A call for
        // (7, r2) then replaces the key and takes version 2. When request 1 completes, it neither
        // clears the key nor publishes, because 2 is now the latest.
        val requestVersion = ++rtcTokenRequestVersion
        // Copied so that later changes to map do not reach the request.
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
            onComplete = {
                if (requestVersion == rtcTokenRequestVersion) {
                    rtcTokenRequestKey = null
                }
            }
            // The token is stamped with the owner, room and request it answers, so the RTC side can
            // refuse a token meant for another room or an older request.
            onSuccess = { token ->
                if (roomRtcTokenIsCurrent(requestVersion, account)) {
                    // The token's own fields are kept; copy only adds the owner, the room and the
                    // request number.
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
     * Both room-setting calls send errors to the callback and to apiError, and successes to the
     * callback before the LiveData.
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
     * Writes getUserInfo after the optional success callback, like the guizu overload above.
     */
    fun getUserInfo(
        map: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((UserInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<UserInfo> {
            onBlock = {
                chatRes.getUserInfo(map)
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            onSuccess = { retData ->
                success?.invoke(retData)
                getUserInfo.value = retData
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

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
     * Sends the room name, room id and game id together; results only reach the callbacks.
     */
    fun updateInfo(
        roomName: String,
        roomId: String,
        gameId: String,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        val map = HashMap<String, Any>()
        map["roomName"] = roomName
        map["roomId"] = roomId
        map["gameId"] = gameId
        request<Any?> {
            onBlock = {
                chatRes.updateInfo(map)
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
     * 用入口接口返回的房间数据的副本更新enterRoom
     */
    fun seedEntryRoomInfo(info: InRoomInfo) {
        // Publishes a copy, so observers and the caller do not share one InRoomInfo instance.
        enterRoom.value = info.copy()
    }

    /**
     * 接收房间麦位数据的快照
     * @param fromIm 是否来自IM消息
     * @param expectedVersion 期望的快照版本号，与当前快照版本一致时才发布
     */
    fun updateMicSnapshot(
        list: List<MikePosDetail?>?,
        fromIm: Boolean,
        expectedVersion: Long,
    ) {
        // A null list is ignored, and the version stays as it is.
        if (list == null) return
        // E.g. at version 8, a snapshot expecting 8 is published and moves the version to 9. Any
        // other snapshot still expecting 8 is then stale and dropped.
        val isStale = expectedVersion != micSnapshotVersion
        if (isStale) return
        publishMicSnapshot(list, fromIm, advanceVersion = true)
    }

    /**
     * Applies the seat list carried by an entry InRoomInfo. Stamped infos from enterRoom go
     * through updateMicSnapshot and must belong to the newest mic request. Unstamped infos are
     * applied at most once per room reset, and only if no versioned snapshot came first.
     */
    fun updateEntryMicSnapshot(info: InRoomInfo?) {
        val inInfo = info ?: return
        val list = inInfo.mikePosDetail ?: return
        val rtcMicVersion = inInfo.rtcMicVersion
        if (rtcMicVersion == null) {
            // E.g. after invalidateMicSnapshot both versions are 12. The first unstamped info is
            // applied and sets entryMicApplied; a second one is ignored, and so is one that
            // arrives after an IM snapshot has moved the version to 13.
            val notAppliedAndIsLatest = !entryMicApplied && micSnapshotVersion == entryMicVersion
            if (notAppliedAndIsLatest) {
                entryMicApplied = true
                // Published without advancing the version, so requests started earlier still match
                // micSnapshotVersion.
                publishMicSnapshot(list, fromIm = false, advanceVersion = false)
            }
        } else {
            val preVersion = inInfo.rtcMicRequestId
            // A stamped info without a request id is accepted. One with an id must match
            // micRequestVersion, so a newer posDetail or enterRoom takes precedence.
            val shouldRec = (preVersion == null || preVersion == micRequestVersion)
            if (shouldRec) {
                updateMicSnapshot(list, false, rtcMicVersion)
            }
        }
    }

    fun getRoomGuiZhuList(roomId: String) {
        // needGuiZu is always sent as yes along with the roomId.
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

    val rommGuiZuListDataResult: MutableLiveData<List<MikePosDetail>?> =
        MutableLiveData<List<MikePosDetail>?>()

    /**
     * Wraps each seat detail as initMakeList does: index 0 with (1, 4) and roomInfo attached, the
     * rest with (2, 1). An empty input gives an empty list.
     */
    fun setMakeList(
        mikePosDetails: List<MikePosDetail?>,
        roomInfo: RoomInfo?,
    ): List<MikeMultipleEntity> {
        val result = mutableListOf<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            if (index == 0) {
                // 设置第一项为类型1
                val item = MikeMultipleEntity(1, 4, mikePosDetail)
                item.roomInfo = roomInfo
                result.add(item)
            } else {
                // 其余项为类型2
                val item = MikeMultipleEntity(2, 1, mikePosDetail)
                result.add(item)
            }
        }
        return result
    }

    /**
     * Results only reach the optional callbacks.
     */
    fun selectReward(
        roomId: String,
        rewardId: String,
        success: ((Any) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        request<Any> {
            onBlock = {
                chatRes.selectReward(hashMapOf<String, Any>("roomId" to roomId, "rewardId" to rewardId))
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
     * 房间背景VIP等级要求
     */
    fun roomVipInfo(map: HashMap<String, Any>) {
        // The data, a completion marker and the error each go to their own roomVipInfo field.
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
     * 宣传
     */
    fun tipsBagCarousel() {
        // Only the list of the banner response is published, to tipsBagBannerLiveData; errors are
        // ignored.
        request<TipsBagBanner> {
            onBlock = { chatRes.tipsBagCarousel() }
            onSuccess = {
                tipsBagBannerLiveData.value = it.list
            }
            onError = {

            }
        }
    }

    val tipsBagCarousel: MutableLiveData<TipsBagBanner> = MutableLiveData<TipsBagBanner>()

    /**
     * Reports taskType and ignores the outcome.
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

}
