/*
 * Holds the state of a chat room screen as LiveData fields and turns each user action into one
 * call on ChatResitory through BaseViewModel.request. The request builder takes onBlock for the
 * repository call plus optional onStart, onComplete, onSuccess and onError hooks. Results reach
 * the UI in two ways: many methods write into a MutableLiveData that activities observe, and many
 * also pass the result to callbacks the caller supplies, with the order of callback and LiveData
 * write set per method. Failures either go to the shared apiError, to a dedicated error LiveData,
 * to a caller callback, or are dropped. A few helpers make no network call: they build placeholder
 * mic seat and cabin lists, compare seat entries, and rebuild seat lists in place.
 */
package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.calravio.chatroom.activity.ChatRoomActivity
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GameCode
import cn.calravio.chatroom.entity.HourChart
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.LiteGameData
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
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
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ListData
import com.solvimex.im.nim.entity.ConversationId
import cn.calravio.common.utils.ToastUtils
import com.alibaba.fastjson.JSONObject
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Takes the repository both as the public chatRes property and as the BaseViewModel constructor
 * argument, so every onBlock here calls into the same ChatResitory object that the base class was
 * given.
 */
class ChatGameViewModel constructor(val chatRes: ChatResitory) :
    BaseViewModel(chatRes) {
	/**
	 * Busy flag read and written only by redPacketGet. It becomes true in that request's onStart
	 * and false again in onComplete or onError. While it is true, a new redPacketGet call returns
	 * at once and sends nothing.
	 */
	var isRequested = false

	// 房间信息
	val roomInfo: MutableLiveData<RoomInfo> = MutableLiveData()

	/**
	 * Written only by giftEmoteList. A failed request stores an empty list instead of keeping the
	 * last one, so observers always receive a list and never a stale one after an error.
	 */
	val giftEmoteList: MutableLiveData<List<GiftEmoteBean>> = MutableLiveData()

	val cabin: MutableLiveData<List<Cabin>> = MutableLiveData()

	val mikePosDetailOtherList: MutableLiveData<List<MikePosDetail>> = MutableLiveData()

	val onlineNum: MutableLiveData<String> = MutableLiveData()

	val hourRank: MutableLiveData<String> = MutableLiveData()

	// 收藏房间
	val collectHas: MutableLiveData<Boolean> = MutableLiveData()

	val identitys: MutableLiveData<List<Manager>> = MutableLiveData()

	val errorApi: MutableLiveData<ApiException> = MutableLiveData()

	/**
	 * Holds the banner items as a plain list. The whole TipsBagBanner object from tipsBagCarousel
	 * goes to tipsBagBanner further down, not here.
	 */
	val tipsBagBannerLiveData: MutableLiveData<List<TipsBagBannerItem>> = MutableLiveData()

	val liteGameData: MutableLiveData<LiteGameData> = MutableLiveData()

	//房间设置
	val roomSet: MutableLiveData<RetData> = MutableLiveData()

	val roomTopicSet: MutableLiveData<RetData> = MutableLiveData()

	val roomManage: MutableLiveData<RetData> = MutableLiveData()

	val roomManageError: MutableLiveData<ApiException> = MutableLiveData()

	val roomForbidSayList: MutableLiveData<CommHisData> = MutableLiveData()

	val roomKickRecord: MutableLiveData<CommHisData> = MutableLiveData()

	val roomBlackList: MutableLiveData<CommHisData> = MutableLiveData()

	val roomBackground: MutableLiveData<RoomBackGroundData> = MutableLiveData()

	val roomMember: MutableLiveData<RoomMemberData> = MutableLiveData()

	val roomGiftRecord: MutableLiveData<GiftRecordData> = MutableLiveData()

	// pk相关
	val roomPkList: MutableLiveData<PkRoomData> = MutableLiveData()

	val roomPkSearch: MutableLiveData<PkRoomData> = MutableLiveData()

	val roomInvite: MutableLiveData<Map<String, Any>> = MutableLiveData() // 邀请pk

	val roomPkAccept: MutableLiveData<Map<String, Any>> = MutableLiveData() // 接受pk

	val roomPkRefuse: MutableLiveData<Map<String, Any>> = MutableLiveData() // 拒绝pk

	val roomPkGiveUp: MutableLiveData<Map<String, Any>> = MutableLiveData() // 放弃加赛

	val roomPkDetail: MutableLiveData<PkRoomDetailData> = MutableLiveData() // pk详情

	val roomMemberSearch: MutableLiveData<RoomMemberData> = MutableLiveData()

	val roomMikeInvite: MutableLiveData<RetData> = MutableLiveData()

	val roomMikeAccept: MutableLiveData<RetData> = MutableLiveData()

	val roomRtcToken: MutableLiveData<RoomToken> = MutableLiveData()

	val roomRtcApiError: MutableLiveData<ApiException> = MutableLiveData()

	//进入房间相关
	private val enterRoom: MutableLiveData<InRoomInfo> = MutableLiveData()

	/**
	 * enterRoom sends its failures to apiError, so this field is not written by any method in this
	 * class.
	 */
	val enterRoomError: MutableLiveData<ApiException> = MutableLiveData()

	val enterRoomComplete: MutableLiveData<Any> = MutableLiveData()

	val enterRoomStart: MutableLiveData<Any> = MutableLiveData()

	/**
	 * Written by roomDetail only when the caller passes no success callback. It may also receive
	 * null from that method's onComplete, so observers must accept a null value.
	 */
	val roomDetail: MutableLiveData<RoomDetailData> = MutableLiveData()

	val roomDetailComplete: MutableLiveData<Any> = MutableLiveData()

	//申请上麦
	private val applyRoomData: MutableLiveData<RetData> = MutableLiveData()

	/**
	 * applyRoom writes this field and its three neighbours with postValue. Outside code reaches
	 * them only through the getApplyRoomData* accessors, which return the mutable objects
	 * themselves.
	 */
	private val applyRoomDataComplete: MutableLiveData<Any> = MutableLiveData()

	private val applyRoomDataStart: MutableLiveData<Any> = MutableLiveData()

	private val applyRoomDataError: MutableLiveData<ApiException> = MutableLiveData()

	//下麦
	val downMikeComplete: MutableLiveData<Any> = MutableLiveData()

	//上麦麦位操作
	val roomMikeOp: MutableLiveData<RetData> = MutableLiveData()

	/**
	 * Receives the exception from roomMikeOp after the caller's optional onError has run.
	 */
	val roomMikeOpError: MutableLiveData<ApiException> = MutableLiveData()

	//收藏房间
	private val collectRoom: MutableLiveData<RetData> = MutableLiveData()

	/**
	 * Written only on a successful collectRoomCancel. Its accessor getCollectRoomCancel returns
	 * this mutable object.
	 */
	private val collectRoomCancel: MutableLiveData<RetData> = MutableLiveData()

	//离开房间
	val leaveRoomComplete: MutableLiveData<Any> = MutableLiveData()

	// 小时榜
	val hourRankData: MutableLiveData<HourChartEntity> = MutableLiveData()

	/**
	 * Fired only by rankOnline, from its onComplete. hourRank and the other ranking calls never
	 * touch it.
	 */
	val hourRankDataComplete: MutableLiveData<Any> = MutableLiveData()

	//红包赠送
	val redPacketSend: MutableLiveData<RedPacketData> = MutableLiveData()

	val redPacketApiException: MutableLiveData<ApiException> = MutableLiveData()

	//红包列表
	val redPacketList: MutableLiveData<RedPacketGet> = MutableLiveData()

	/**
	 * Set by redPacketGet before that method's success callback runs. A failure leaves the
	 * previous value in place.
	 */
	val redPacketGet: MutableLiveData<RedPacketGet> = MutableLiveData()

	val redPacketGetError: MutableLiveData<ApiException> = MutableLiveData()

	//user info
	val getUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

	/**
	 * Set only after getMyUserInfo has checked that the response belongs to the logged-in user and
	 * has copied it into UserUtils.
	 */
	val getMyUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

	/**
	 * refreshMyUserInfo sets this without any ownership check. Observers should not assume it
	 * holds the logged-in user.
	 */
	val refreshMyUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

	val refreshMyUserInfoError: MutableLiveData<ApiException> = MutableLiveData()

	//礼物列表
	val giftEntity: MutableLiveData<GiftEntity> = MutableLiveData()

	/**
	 * Set to a fresh Any() in giftBackpack's onComplete. Each finished request therefore counts as
	 * a new event, whether or not it succeeded.
	 */
	val giftBackpackComplete: MutableLiveData<Any> = MutableLiveData()

	/**
	 * Written by giftBrush after the caller's success callback has run. giftBrushError is the
	 * matching failure channel.
	 */
	val giftBrush: MutableLiveData<GiftBrusEntity> = MutableLiveData()

	val giftBrushError: MutableLiveData<ApiException> = MutableLiveData()

	//资产
	private val assetInfo: MutableLiveData<AssetInfo> = MutableLiveData()

	/**
	 * getHomeActivityBanner ignores failures, so this field keeps its last list when a request
	 * fails.
	 */
	val getHomeActivityBanner: MutableLiveData<ListData<BannerMessage>> = MutableLiveData()

	/**
	 * Shared failure channel. enterRoom, follow, forbidOrBlackStatus, the two activity agreement
	 * calls, the four synthesis index and recommend calls, getMyWeaDecorate, getRelationship,
	 * getRoomRelateStatus, giftBackpack, giftList, rechargeFirst, roomSet and roomTopicSet all
	 * write their ApiException here.
	 */
	private val apiError: MutableLiveData<ApiException> = MutableLiveData()

	//关系关注/取消关注
	val getRelationship: MutableLiveData<Map<String, Any>> = MutableLiveData()

	private val follow: MutableLiveData<Map<String, Any>> = MutableLiveData()

	/**
	 * On failure, unFollow re-posts this field's current value. Observers are called again with
	 * the last result, or with null if no request has succeeded yet.
	 */
	val unFollow: MutableLiveData<Map<String, Any>> = MutableLiveData()

	val rechargeFirst: MutableLiveData<JSONObject> = MutableLiveData()

	private val forbidOrBlackStatus: MutableLiveData<JSONObject> = MutableLiveData()

	/**
	 * getRoomRelateStatus writes the response here after optionally adding an isBlack key to it.
	 */
	val getRoomRelateStatus: MutableLiveData<JSONObject> = MutableLiveData()

	//合成
	val getGiftSynthesisIndex: MutableLiveData<GiftSynthesisIndex> = MutableLiveData()

	/**
	 * getGiftSynthesisIndex sets this from onComplete with a fresh Any(). It fires on success and
	 * on failure alike.
	 */
	val getGiftSynthesisIndexComplete: MutableLiveData<Any> = MutableLiveData()

	val getGiftSynthesis: MutableLiveData<JSONObject> = MutableLiveData()

	val getGiftSynthesisComplete: MutableLiveData<Any> = MutableLiveData()

	val getGiftSynthesisRecommend: MutableLiveData<JSONObject> = MutableLiveData()

	val getGiftSynthesisRecommendComplete: MutableLiveData<Any> = MutableLiveData()

	//V2合成
	val synthesisV2Switch: MutableLiveData<JSONObject> = MutableLiveData()

	val synthesisV2SwitchComplete: MutableLiveData<Any> = MutableLiveData()

	/**
	 * On success, getGiftSynthesisV2 stores the parsed index here. Failures go to apiError.
	 */
	val getGiftSynthesisV2: MutableLiveData<SynthesisIndexV2> = MutableLiveData()

	val getGiftSynthesisV2Complete: MutableLiveData<Any> = MutableLiveData()

	/**
	 * synthesisV2 re-posts this field's own value on failure, so observers see the last result
	 * again rather than nothing.
	 */
	val synthesisV2: MutableLiveData<SynthesisV2> = MutableLiveData()

	val synthesisV2Complete: MutableLiveData<Any> = MutableLiveData()

	// 活动游戏协议
	private val getActivityGameAgreement: MutableLiveData<Map<String, Any>> = MutableLiveData()

	val getActivityGameAgreementComplete: MutableLiveData<Any> = MutableLiveData()

	val getActivityGameAgreementError: MutableLiveData<ApiException> = MutableLiveData()

	/**
	 * The apply result is private and read through getGetActivityGameAgreementApply.
	 */
	private val getActivityGameAgreementApply: MutableLiveData<JSONObject> = MutableLiveData()

	val getActivityGameAgreementApplyComplete: MutableLiveData<Any> = MutableLiveData()

	val getActivityGameAgreementApplyError: MutableLiveData<ApiException> = MutableLiveData()

	// 礼物开关
	val giftSwitch: MutableLiveData<JSONObject> = MutableLiveData()

	/**
	 * giftSwitch fires this from onComplete. Failures go to giftSwitchError, not to apiError.
	 */
	val giftSwitchComplete: MutableLiveData<Any> = MutableLiveData()

	val giftSwitchError: MutableLiveData<ApiException> = MutableLiveData()

	// 房间vip信息
	val roomVipInfo: MutableLiveData<JSONObject> = MutableLiveData()

	/**
	 * roomVipInfo never sets this field. That method re-posts roomVipInfo itself on failure.
	 */
	val roomVipInfoComplete: MutableLiveData<Any> = MutableLiveData()

	val roomVipInfoError: MutableLiveData<ApiException> = MutableLiveData()

	/**
	 * Set by getMyWeaDecorate with direct value assignment, which LiveData allows only on the main
	 * thread.
	 */
	val getMyWeaDecorate: MutableLiveData<JSONObject> = MutableLiveData()

	//////////////////////////接口///////////////////////////////

	//申请上麦
	fun applyRoom(map: Map<String, Any>) {
		// Every hook writes with postValue, which LiveData accepts from any thread. If several
		// posts arrive before the main thread runs, observers may get only the last one.
		request<RetData> {
			onBlock = {
				chatRes.applyRoom(map)
			}
			onStart = {
				applyRoomDataStart.postValue(Any())
			}
			onComplete = {
				applyRoomDataComplete.postValue(Any())
			}
			onSuccess = { decodeDataResp ->
				applyRoomData.postValue(decodeDataResp)
			}
			onError = { e ->
				applyRoomDataError.postValue(e)
			}
		}
	}

    /**
     * Returns the MutableLiveData itself, not a read-only view. A caller can observe it and also
     * write into it, and the same holds for every get* accessor below.
     */
    fun getAssetInfo() = assetInfo

    fun getApiError() = apiError

    fun getApplyRoomData() = applyRoomData

    fun getApplyRoomDataComplete() = applyRoomDataComplete

    fun getApplyRoomDataError() = applyRoomDataError

    fun getApplyRoomDataStart() = applyRoomDataStart

    fun getEnterRoom() = enterRoom

    /**
     * On success, assetInfo.value is written before the optional success callback runs. Unlike
     * postValue, value assignment must happen on the main thread. Each of the four hooks is
     * optional and is skipped when null.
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

    fun getFollow() = follow

    /**
     * Only success is reported, because start, complete and error are empty. A failed collect
     * leaves collectRoom unchanged and tells nobody.
     */
    fun collectRoom(map: Map<String, Any>) {
        request<RetData> {
            onBlock = { chatRes.collectRoom(map) }
            onStart = {
            }
            onComplete = {
            }
            onError = {
            }
            onSuccess = {
                collectRoom.postValue(it)
            }
        }
    }

    fun getCollectRoom() = collectRoom

    /**
     * Same shape as collectRoom: only a success reaches collectRoomCancel, and a failure is
     * dropped.
     */
    fun collectRoomCancel(map: Map<String, Any>) {
        request<RetData> {
            onBlock = { chatRes.collectRoomCancel(map) }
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
     * Calls the repository with taUid and an empty second argument. A null ConversationId skips
     * success without calling error, so the caller hears nothing in that case.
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

    fun getForbidOrBlackStatus() = forbidOrBlackStatus

    fun getGetActivityGameAgreement() = getActivityGameAgreement

    fun getGetActivityGameAgreementApply() = getActivityGameAgreementApply

    /**
     * 下麦
     */
    fun downMike(map: Map<String, Any>){
        // Fire-and-forget. Every hook is empty, so neither the outcome nor any LiveData is updated
        // here.
        request<RetData> {
            onBlock = { chatRes.downMike(map) }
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
        // A success goes to the private enterRoom field, read through getEnterRoom. A failure goes
        // to the shared apiError, not to enterRoomError.
        request<InRoomInfo> {
            onBlock = { chatRes.enterRoom(map) }
            onStart = {}
            onComplete = {}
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
        // Posts the response map to the private follow field, read through getFollow. Failures go
        // to apiError.
        request<Map<String, Any>> {
            onBlock = { chatRes.follow(taUid) }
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
        // The JSON answer is posted unchanged to the private forbidOrBlackStatus field, read
        // through getForbidOrBlackStatus.
        request<JSONObject> {
            onBlock = { chatRes.forbidOrBlackStatus(map) }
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
            onBlock = { chatRes.getActivityGameAgreement(map) }
            onStart = {}
            onComplete = {}
            // Builds a new HashMap from the request parameters, then adds data and, when given,
            // bannerData. For example, map {roomId=7} with a banner yields {roomId=7,
            // data=response, bannerData=banner}. A parameter already named data or bannerData is
            // overwritten, and a null bannerData adds no key.
            onSuccess = {
                val result = HashMap<String, Any>()
                result.putAll(map)
                result["data"] = it
                if (bannerData != null) {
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
        // Posts the raw JSON answer to the private apply field. Failures go to apiError.
        request<JSONObject> {
            onBlock = { chatRes.getActivityGameAgreementApply(map) }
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
     * Callback form only. No LiveData is written, so the caller's success and error are the only
     * outputs.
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
     * Like fetchWallet: the first-recharge entity and any failure reach only the two callbacks.
     */
    fun fetchFirstRechargeInfo(success: (FirstRechargeEntity) -> Unit, error: (ApiException) -> Unit, ){
        request<FirstRechargeEntity> {
            onBlock = {
                chatRes.fetchFirstRechargeInfo()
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
     * Sends a single parameter, num; for example, num 5 sends {num=5}. The wallet returned by the
     * server goes only to the callbacks.
     */
    fun buyTipsBagKey(num:Int, success: (bagWalletEntity: BagWalletEntity) -> Unit, error: (ApiException) -> Unit, ) {
        val map = HashMap<String, Any>()
        map["num"] = num
        request<BagWalletEntity> {
            onBlock = {
                chatRes.buyTipsBagKey(map)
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
     * A null uid is passed through unchanged. A null response skips sucess and calls nothing,
     * while a failure goes to error.
     */
    fun getBannedFromSpeakingInfo(
        uid: String?,
        sucess: (BannedFromSpeakingInfoBean?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<BannedFromSpeakingInfoBean> {
            onBlock = {
                chatRes.getBannedFromSpeakingInfo(uid)
            }
            onSuccess = {
                it?.let { it1 -> sucess(it1) }
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Uses requestCode instead of a chatRes method for the block. The GameCode result and any
     * failure reach only the callbacks.
     */
    fun getCode(gameId: String, roomId: String,
                success : (t: GameCode)->Unit,
                error : ((e: ApiException)->Unit)) {
        request<GameCode>{
            onBlock = { requestCode(gameId, roomId) }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * This method and the three synthesis calls after it assign value directly instead of posting.
     * The complete signal fires from onComplete on success and failure alike, so an observer can
     * stop a loading state on either outcome.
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
     * Takes no parameters. The index result goes to getGiftSynthesisIndex, and the completion
     * signal follows the same pattern as getGiftSynthesis.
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
     * Recommendation result and completion signal follow the same pattern as getGiftSynthesis, and
     * failures go to apiError.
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
     * Fetches the V2 index. getGiftSynthesisV2Complete fires on every completion, and a failure
     * goes to apiError rather than to a V2-specific field.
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
     * Only success is handled. Failures are dropped and the banner LiveData keeps its last list.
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
     * The map parameter holds a uid string. The answer is accepted only when requestedUid is
     * non-empty, equals the logged-in uid, and equals the uid in the response. For example, logged
     * in as 100, asking for 100 and getting 100 back updates UserUtils, while getting 101 back
     * calls onError(true). Both callbacks receive true, so the Boolean does not tell the two
     * outcomes apart.
     */
    fun getMyUserInfo(
        map: String,
        onSuccess: ((Boolean) -> Unit)? = null,
        onError: ((Boolean) -> Unit)? = null
    ) {
        val requestedUid = map
        request<UserInfo> {
            this.onBlock = { chatRes.getUserInfo(requestedUid) }
            this.onStart = { }
            this.onComplete = { }
            this.onSuccess = { info ->
                // The result is only applied when it belongs to the logged-in user that was requested.
                if (requestedUid.isEmpty() ||
                    UserUtils.getUserInfo().uid != requestedUid ||
                    info.uid != requestedUid
                ) {
                    onError?.invoke(true)
                } else {
                    // The user is stored in two calls: first the user with its token, then wealth
                    // and charm. getMyUserInfo is set only after both, and onSuccess runs last.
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
     * The relationship map is set with value assignment. Failures go to apiError.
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

    fun getRoomGameInfo(roomId: String) {
        // Pre-increment gives this call a number one higher than any earlier call. For example,
        // calls A and B get 1 and 2; if A answers after B was sent, 1 != 2, so A's data is
        // dropped. onError does not check the generation, so a failure from an older call still
        // shows its toast.
        val generation = ++roomGameInfoRequestGeneration
        request<LiteGameData> {
            onBlock = { fetchRoomGameInfo(roomId) }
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
     * Read and written only by getRoomGameInfo. Being a property initializer, it is set during
     * construction, before any method can run, even though it is declared after its first use.
     */
    private var roomGameInfoRequestGeneration = 0L

    /**
     * The result is typed Any and goes only to the callbacks, each defaulting to a no-op. No
     * LiveData is written.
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
     * The isBlack argument defaults to null. Only a non-null value is written into the response,
     * as an isBlack key, before it is stored.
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
     * The map parameter is a uid string. The expression body returns whatever request returns. The
     * optional success callback runs before the getUserInfo LiveData is set, and a failure reaches
     * only the optional error.
     */
    fun getUserInfo(
        map: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((result: UserInfo) -> Unit)? = null,
        error: ((error: ApiException) -> Unit)? = null
    ) = request<UserInfo> {
        onBlock = { chatRes.getUserInfo(map) }
        onStart = { start?.invoke() }
        onComplete = { complete?.invoke() }
        onSuccess = {
            success?.invoke(it)
            getUserInfo.value = it
        }
        onError = {
            error?.invoke(it)
        }
    }

    /**
     * Writes into giftEntity, the same LiveData giftList uses. An observer sees whichever of the
     * two requests finished last.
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
     * Before success and hourRankData see the entity, entity.list is replaced with a filtered
     * copy. A null list becomes an empty list, and [A, 收银台, B] becomes [A, B].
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
     * The response is discarded and errors are ignored. Only the request reaching the server
     * counts.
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
     * Wraps the single url in a one-element images list and tags the source as room_public_screen.
     * The check result goes only to the callbacks.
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
     * Returns true only when every listed field of both contents matches, so true means nothing
     * shown here differs. Kotlin's nullable equals treats null.equals(x) as x == null. With a null
     * oldItem, the result is true only if every compared field of newItem is also null. isLock and
     * isMute use ==, which gives the same null handling.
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
     * Builds nine blank seats, passing indexes 0 through 8 as the eighth argument of
     * MikePosDetail. Index 0 is wrapped as MikeMultipleEntity(1, 4, ...) and the other eight as
     * (2, 1, ...). A fresh list is returned on each call.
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
     * Returns three Cabin objects built from identical values. The return type is nullable, but
     * this method never returns null.
     */
    fun initBangList(): MutableList<Cabin>? {
        return arrayListOf(
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", "")
        )
    }

    /**
     * complete and leaveRoomComplete both fire from onComplete on success and failure alike.
     * success and error are optional and are skipped when null.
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
     * Uses giftSwitchError as its own failure channel instead of apiError. The completion signal
     * fires on either outcome.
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
     * On failure the optional error callback runs first, then giftBrushError is set, mirroring the
     * success order.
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
     * Stores the gift list into giftEntity, which giftBackpack shares. Failures go to apiError.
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
     * Paged request whose hooks for start and completion are empty.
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
        // The request parameters come straight from the four arguments. For example, roomId r1,
        // bagGiftId g2, num 3 and source s give {roomId=r1, bagGiftId=g2, num=3, source=s}.
        val map: HashMap<String, Any> = HashMap()
        map["roomId"] = roomId
        map["bagGiftId"] = bagGiftId
        map["num"] = num
        map["source"] = source
        request<TipsBagEntity> {
            this.onBlock = { chatRes.openTipsBag(map) }
            this.onSuccess = { onSuccess(it) }
            // onError is an extension lambda on ApiException, so onError(it) runs it with the
            // exception as its receiver.
            this.onError = { onError(it) }
        }
    }

    /**
     * Pure pass-through: every hook is optional and nothing is stored in LiveData.
     */
    fun posDetail(
        map: MutableMap<String, Any>, start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((InRoomInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        this.request<InRoomInfo> {
            onBlock = { chatRes.posDetail(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * The only ranking call besides hourRank that feeds hourRankData. It also fires
     * hourRankDataComplete, so those observers cannot tell the two sources apart.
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
     * rankWealth and the rankWeek method below store nothing. Their results reach only the
     * callbacks.
     */
    fun rankWealth(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<HourChartEntity> {
            onBlock = { chatRes.rankWealth(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun rankWeek(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<HourChartEntity> {
            onBlock = { chatRes.rankWeek(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 首充信息
     */
    fun rechargeFirst() {
        // The JSON answer is set into rechargeFirst. A failure goes to the shared apiError.
        request<JSONObject> {
            onBlock = { chatRes.rechargeFirst() }
            onSuccess = { rechargeFirst.value = it }
            onError = { apiError.value = it }
        }
    }

    //拆红包
    fun redPacketGet(
        map: MutableMap<String, Any>,
        start: () -> Unit, complete: () -> Unit,
        success: (RedPacketGet) -> Unit,
        error: (ApiException) -> Unit
    ) {
        //上一次请求未结束时不重复请求
        if (isRequested) return
        // isRequested becomes true only inside onStart, so the guard above covers calls made after
        // onStart has run. The flag is cleared in both onComplete and onError, which keeps it from
        // staying true after a failure.
        this.request<RedPacketGet> {
            onBlock = { chatRes.redPacketGet(map) }
            onStart = {
                isRequested = true
                start()
            }
            onComplete = {
                isRequested = false
                complete()
            }
            // The redPacketGet LiveData is set before the caller's success callback runs.
            onSuccess = {
                redPacketGet.value = it
                success(it)
            }
            onError = {
                isRequested = false
                error(it)
            }
        }
    }

    //获取红包信息
    fun redPacketList(map: MutableMap<String, Any>) {
        // Only a success is recorded, into redPacketList. Failures are ignored, and the last list
        // stays.
        this.request<RedPacketGet> {
            onBlock = { chatRes.redPacketList(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { redPacketList.value = it }
            onError = { }
        }
    }

    //发送红包
    fun redPacketSend(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (RedPacketData) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<RedPacketData> {
            onBlock = { chatRes.redPacketSend(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                redPacketSend.value = it
                success(it)
            }
            // A failure writes null into redPacketSend before error runs, so observers see the
            // previous packet cleared.
            onError = {
                redPacketSend.value = null
                error(it)
            }
        }
    }

    //刷新上麦列表
    fun refBringUpMakeList(
        it: MutableList<MikePosDetail?>?,
        maiWeiList: MutableList<MikePosDetail>?
    ) {
        // it must be mutable. When it holds exactly nine entries, the first is removed in place,
        // which also changes the caller's list. Example: nine seats 0..8 become eight seats 1..8.
        if (it?.size == 9) {
            it.removeAt(0)
        }
        //拍卖房只保留第8个麦位
        if (UserUtils.roomtype == "/module_chatroom/AuctionRoomActivity") {
            // In auction rooms only the entry at position 7 is kept after that removal, which with
            // nine inputs is original seat 8. With ten inputs nothing is removed and original seat
            // 7 is kept. With fewer than eight entries, maiWeiList ends up empty.
            maiWeiList?.clear()
            run {
                var index = 0
                it?.forEach { detail ->
                    if (index == 7) {
                        // Entries must be non-null. !! throws a NullPointerException on a null
                        // entry here and in the non-auction branch below.
                        maiWeiList?.add(detail!!)
                    }
                    index++
                }
            }
        } else {
            // Outside auction rooms maiWeiList becomes a copy of every remaining entry, in the
            // same order.
            maiWeiList?.clear()
            it?.forEach { detail ->
                maiWeiList?.add(detail!!)
            }
        }
    }

    /**
     * 麦位列表刷新
     */
    fun refMakeList(it: List<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // First remembers the uids of entries currently marked select in maiWeiList, so the marks
        // can be carried over after the list is rebuilt.
        var list: List<MikePosDetail> = listOf()
        maiWeiList?.forEach {
            if (it.select == true) {
                list = list.plus(it)
            }
        }
        val select = list.map {
            it.uid
        }
        // The order list depends on which activity is on top. ChatRoomActivity passes 0 through 10
        // in natural order, and any other top activity passes the same numbers with 8 moved right
        // after 0. RefMakeListComparator does the sorting.
        val runningActivity = RunningActivityManager.getTopActivity()
        val isActivity = runningActivity is ChatRoomActivity
        val maiWeiOrder = if (isActivity) {
            listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        } else {
            listOf(0, 8, 1, 2, 3, 4, 5, 6, 7, 9, 10)
        }
        // sortedWith returns a new list, so the input is not reordered. A null input leaves
        // resultList null, and maiWeiList is then only cleared.
        val resultList = it?.sortedWith(RefMakeListComparator(maiWeiOrder))

        maiWeiList?.clear()
        val uid = UserUtils.getUserInfo().uid
        // select is reset on every entry and set again if its uid was remembered. These are the
        // input's own objects, so the caller's entries change too. Entries with a null or empty
        // uid and the logged-in user's entry are left out. Example: uid 5 was selected and the new
        // entries are 5, empty, self and 7; maiWeiList becomes [5 selected, 7].
        resultList?.forEach {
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
     * The cache argument is passed as the uid to getUserInfo. Unlike getMyUserInfo, the response
     * is not checked against the logged-in user and UserUtils is not updated.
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
     * If the caller passes a success callback, roomDetail receives no result. If complete is also
     * null, onComplete then posts null to roomDetail because resultPosted stays false. With both
     * callbacks null, a success posts the result and sets resultPosted, so a later onComplete
     * posts nothing.
     */
    fun roomDetail(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RoomDetailData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        // resultPosted is local to this call, so separate roomDetail calls never share it.
        var resultPosted = false
        request<RoomDetailData> {
            onBlock = {
                chatRes.roomDetail(map)
            }
            onStart = {
                start?.invoke()
            }
            // With no complete callback, null is posted to roomDetail so observers see a value
            // even when no result arrives. It is skipped when a result was already posted.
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
     * 获取房间背景图
     */
    fun roomBackground(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomBackGroundData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The caller's success runs first, then roomBackground is set with value assignment.
        // Failures reach only error.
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

    fun roomMember(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Callback first, then roomMember is posted. The kick, forbid and black list methods below
        // follow this same order.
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

    fun roomManage(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        // Both outcomes go first to the caller's optional callback, then to roomManage or
        // roomManageError.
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

    fun roomKickRecord(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The kick record reaches success, then roomKickRecord through postValue. Failures reach
        // only error.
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

    fun roomForbidSayList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The forbid list reaches success, then roomForbidSayList through postValue. Failures
        // reach only error.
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

    fun roomBlackList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The black list reaches success, then roomBlackList through postValue. Failures reach
        // only error.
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
     * 邀请Pk
     */
    fun roomInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // Failures reach only the caller's error; no LiveData records them.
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

    fun roomGiftRecord(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (GiftRecordData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The gift record goes to success and is then posted to roomGiftRecord. Failures reach
        // only error.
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
     * PK对战列表
     */
    fun roomPkList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // A failure goes only to error, so roomPkList keeps its last list.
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
            // roomPkAccept is set first, even when the data is null. success runs only for
            // non-null data.
            onSuccess = { data ->
                roomPkAccept.value = data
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
            // Same order as roomPkAccept: roomPkRefuse is always set, while success runs only for
            // non-null data.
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
     * PK 详情
     */
    fun roomPkDetail(map: Map<String, Any>) {
        // The start and complete hooks are empty, so nothing outside the success path changes.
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
            // roomPkGiveUp is set before the null check, and success runs only for non-null data.
            onSuccess = { data ->
                roomPkGiveUp.value = data
                data?.let { success.invoke(it) }
            }
            onError = { e ->
                error.invoke(e)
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
        // The search result goes to success, then to roomMemberSearch through postValue. This is a
        // separate field from roomMember, so search and full list do not overwrite each other.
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
        // Failures reach only error. roomMikeInvite changes only on success.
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
        // Failures reach only error, and roomMikeAccept keeps its last value.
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
        // The parameters share names with the builder's hooks, so this.onStart means the builder
        // property and the bare onStart inside the lambda means the caller's argument. Without
        // this., the assignment would target the read-only parameter and not compile.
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

    fun roomSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // A failure goes both to the caller's error and to the shared apiError, so two handlers
        // may react to the same exception.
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
        // Same pattern as roomSet: the result goes to success, then to roomTopicSet. Failures go
        // to error and to apiError.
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
     * PK对战搜索
     */
    fun roomPkSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        // The caller's error is the only failure path. roomPkSearch is kept apart from roomPkList,
        // so a search does not replace the full list.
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

    /** 房间rtc token刷新*/
    fun roomRtcToken(map: Map<String, Any>) {
        // On failure the current token is re-posted, so observers run again with the last token,
        // or with null if none has arrived yet.
        request<RoomToken> {
            onBlock = { chatRes.roomRtcToken(map) }
            onStart = {  }
            onSuccess = {
                roomRtcToken.postValue(it)
            }
            onError = {
                roomRtcToken.postValue(roomRtcToken.value)
            }
            onComplete = {
            }
        }
    }

    /** 取消关注*/
    fun unFollow(taUid: String) {
        // The unfollow result map is posted on success. The error path is handled just below.
        request<Map<String, Any>> {
            onBlock = {
                chatRes.unFollow(taUid)
            }
            onSuccess = {
                unFollow.postValue(it)
            }
            onError = {

                unFollow.postValue(unFollow.value)
            }
        }
    }

    /**
     * Wraps every detail as MikeMultipleEntity(2, 1, ...) and attaches roomInfo only to the first
     * entry. An empty input gives an empty list.
     */
    fun setMakeList(mikePosDetails: List<MikePosDetail>, roomInfo: RoomInfo?) : List<MikeMultipleEntity> {
        val list = ArrayList<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            val entity = if (index == 0){
                MikeMultipleEntity(2, 1, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            }else{
                MikeMultipleEntity(2, 1, mikePosDetail)
            }
            list.add(entity)
        }
        return list
    }

    /** 此接口用于房间礼物合成*/
    fun synthesisV2(map: Map<String, Any>) {
        // The same re-post on failure applies here: observers receive the last SynthesisV2 again.
        request<SynthesisV2> {
            onBlock = { chatRes.synthesisV2(map) }
            onStart = {
            }
            onSuccess = { synthesisV2.postValue(it)  }
            onError = {
                synthesisV2.postValue(synthesisV2.value)
            }
            onComplete = {
            }
        }
    }

    /** 判断本局是否开启合成功能*/
    fun synthesisV2Switch() {
        // A failure re-posts the last switch state, so observers keep acting on the previous
        // answer.
        request<JSONObject>  {
            onBlock = { chatRes.synthesisV2Switch() }
            onStart = {
            }
            onSuccess = { synthesisV2Switch.postValue(it)  }
            onError = {
                synthesisV2Switch.postValue(synthesisV2Switch.value)
            }
            onComplete = {
            }
        }
    }

    /** 房间VIP相关信息*/
    fun roomVipInfo(map: HashMap<String, Any>) {
        // A failure re-posts the current roomVipInfo value, which is null until the first success.
        request<JSONObject> {
            onBlock = { chatRes.roomVipInfo(map) }
            onStart = {

            }
            onSuccess = {
                roomVipInfo.postValue(it)
            }
            onError = {
                roomVipInfo.postValue(roomVipInfo.value)
            }
            onComplete = {

            }
        }
    }

    /**
     * Sends only taskType. The result and any failure are both ignored.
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
     * Filled only by tipsBagCarousel. It is declared next to that method rather than with the
     * other fields.
     */
    val tipsBagBanner = MutableLiveData<TipsBagBanner>()

    /** 小黄条 类似公屏的内容展示任务*/
    fun tipsBagCarousel() {
        // Failures are ignored, so tipsBagBanner keeps its last content.
        request<TipsBagBanner> {
            onBlock = { chatRes.tipsBagCarousel() }
            onSuccess = { tipsBagBanner.postValue(it)  }
            onError = {
            }
        }
    }

    /**
     * Builds {roomName, roomId, gameId} from the arguments. The untyped result goes only to the
     * callbacks.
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

}
