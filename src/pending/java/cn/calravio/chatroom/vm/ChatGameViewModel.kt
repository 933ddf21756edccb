package cn.calravio.chatroom.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GameCode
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
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ListData
import cn.ixtelix.uki.nim.entity.ConversationId
import com.alibaba.fastjson.JSONObject
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Each request feeds its own set of LiveData fields: a result field, plus start, complete and
 * error fields where needed. Observers can then react to one phase of one call without checking
 * which request produced a value.
 */
class ChatGameViewModel constructor(val chatRes: ChatResitory) :
    BaseViewModel(chatRes) {
    // MERGE ('prop', 'isRequested') variants 1,6 (using .1)
	var isRequested = false

    // MERGE ('prop', 'roomInfo') variants 1,4 (using .1)
	// 房间信息
	private val roomInfo: MutableLiveData<RoomInfo> = MutableLiveData()

    // MERGE ('prop', 'giftEmoteList') variants 1,3,5 (using .1)
	val giftEmoteList: MutableLiveData<List<GiftEmoteBean>> = MutableLiveData()

    // MERGE ('prop', 'cabin') variants 1,3 (using .1)
	val cabin: MutableLiveData<List<Cabin>> = MutableLiveData()

    // MERGE ('prop', 'mikePosDetailOtherList') variants 1,3 (using .1)
	val mikePosDetailOtherList: MutableLiveData<List<MikePosDetail>> = MutableLiveData()

    // MERGE ('prop', 'onlineNum') variants 1,4 (using .1)
	val onlineNum: MutableLiveData<String> = MutableLiveData()

    // MERGE ('prop', 'hourRank') variants 1,3,5 (using .1)
	val hourRank: MutableLiveData<String> = MutableLiveData()

    // MERGE ('prop', 'collectHas') variants 1,3 (using .1)
	// 收藏房间
	val collectHas: MutableLiveData<Boolean> = MutableLiveData()

    // MERGE ('prop', 'identitys') variants 1,3 (using .1)
	val identitys: MutableLiveData<List<Manager>> = MutableLiveData()

    // MERGE ('prop', 'errorApi') variants 1,3 (using .1)
	val errorApi: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'tipsBagBannerLiveData') variants 1,4 (using .1)
	private val tipsBagBannerLiveData: MutableLiveData<List<TipsBagBannerItem>> = MutableLiveData()

    // MERGE ('prop', 'liteGameData') variants 1,3 (using .1)
	val liteGameData: MutableLiveData<LiteGameData> = MutableLiveData()

    // MERGE ('prop', 'roomSet') variants 1,4,9 (using .1)
	//房间设置
	private val roomSet: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'roomTopicSet') variants 1,4,9 (using .1)
	private val roomTopicSet: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'roomManage') variants 1,4,7 (using .1)
	private val roomManage: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'roomManageError') variants 1,4 (using .1)
	private val roomManageError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'roomForbidSayList') variants 1,4,7 (using .1)
	private val roomForbidSayList: MutableLiveData<CommHisData> = MutableLiveData()

    // MERGE ('prop', 'roomKickRecord') variants 1,4,7 (using .1)
	private val roomKickRecord: MutableLiveData<CommHisData> = MutableLiveData()

    // MERGE ('prop', 'roomBlackList') variants 1,4,7 (using .1)
	private val roomBlackList: MutableLiveData<CommHisData> = MutableLiveData()

    // MERGE ('prop', 'roomBackground') variants 1,4,7 (using .1)
	private val roomBackground: MutableLiveData<RoomBackGroundData> = MutableLiveData()

    // MERGE ('prop', 'roomMember') variants 1,4,7 (using .1)
	private val roomMember: MutableLiveData<RoomMemberData> = MutableLiveData()

    // MERGE ('prop', 'roomGiftRecord') variants 1,4,7 (using .1)
	private val roomGiftRecord: MutableLiveData<GiftRecordData> = MutableLiveData()

    // MERGE ('prop', 'roomPkList') variants 1,4,8 (using .1)
	// pk相关
	val roomPkList: MutableLiveData<PkRoomData> = MutableLiveData()

    // MERGE ('prop', 'roomPkSearch') variants 1,4,9 (using .1)
	private val roomPkSearch: MutableLiveData<PkRoomData> = MutableLiveData()

    // MERGE ('prop', 'roomInvite') variants 1,4,7 (using .1)
	private val roomInvite: MutableLiveData<Map<String, Any>> = MutableLiveData() // 邀请pk

    // MERGE ('prop', 'roomPkAccept') variants 1,4,8 (using .1)
	val roomPkAccept: MutableLiveData<Map<String, Any>> = MutableLiveData() // 接受pk

    // MERGE ('prop', 'roomPkRefuse') variants 1,4,8 (using .1)
	val roomPkRefuse: MutableLiveData<Map<String, Any>> = MutableLiveData() // 拒绝pk

    // MERGE ('prop', 'roomPkGiveUp') variants 1,4,8 (using .1)
	val roomPkGiveUp: MutableLiveData<Map<String, Any>> = MutableLiveData() // 放弃加赛

    // MERGE ('prop', 'roomPkDetail') variants 1,4,8 (using .1)
	val roomPkDetail: MutableLiveData<PkRoomDetailData> = MutableLiveData() // pk详情

    // MERGE ('prop', 'roomMemberSearch') variants 1,4,8 (using .1)
	val roomMemberSearch: MutableLiveData<RoomMemberData> = MutableLiveData()

    // MERGE ('prop', 'roomMikeInvite') variants 1,4,8 (using .1)
	val roomMikeInvite: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'roomMikeAccept') variants 1,4,8 (using .1)
	val roomMikeAccept: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'roomRtcToken') variants 1,4,9 (using .1)
	private val roomRtcToken: MutableLiveData<RoomToken> = MutableLiveData()

    // MERGE ('prop', 'roomRtcApiError') variants 1,4 (using .1)
	private val roomRtcApiError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'enterRoom') variants 1,2,3 (using .1)
	//进入房间相关
	val enterRoom: MutableLiveData<InRoomInfo> = MutableLiveData()

    // MERGE ('prop', 'enterRoomError') variants 1,3 (using .1)
	val enterRoomError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'enterRoomComplete') variants 1,3 (using .1)
	val enterRoomComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'enterRoomStart') variants 1,3 (using .1)
	val enterRoomStart: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'roomDetail') variants 1,4,7 (using .1)
	private val roomDetail: MutableLiveData<RoomDetailData> = MutableLiveData()

    // MERGE ('prop', 'roomDetailComplete') variants 1,4 (using .1)
	private val roomDetailComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'applyRoomData') variants 1,2 (using .1)
	//申请上麦
	private val applyRoomData: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'applyRoomDataComplete') variants 1,2 (using .1)
	private val applyRoomDataComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'applyRoomDataStart') variants 1,2 (using .1)
	private val applyRoomDataStart: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'applyRoomDataError') variants 1,2 (using .1)
	private val applyRoomDataError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'downMikeComplete') variants 1,3 (using .1)
	//下麦
	val downMikeComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'roomMikeOp') variants 1,4,8 (using .1)
	//上麦麦位操作
	val roomMikeOp: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'roomMikeOpError') variants 1,4 (using .1)
	private val roomMikeOpError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'collectRoom') variants 1,2,3 (using .1)
	//收藏房间
	val collectRoom: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'collectRoomCancel') variants 1,2,3 (using .1)
	val collectRoomCancel: MutableLiveData<RetData> = MutableLiveData()

    // MERGE ('prop', 'leaveRoomComplete') variants 1,3 (using .1)
	//离开房间
	val leaveRoomComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'hourRankData') variants 1,3 (using .1)
	// 小时榜
	val hourRankData: MutableLiveData<HourChartEntity> = MutableLiveData()

    // MERGE ('prop', 'hourRankDataComplete') variants 1,3 (using .1)
	val hourRankDataComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'redPacketSend') variants 1,4,6 (using .1)
	//红包赠送
	private val redPacketSend: MutableLiveData<RedPacketData> = MutableLiveData()

    // MERGE ('prop', 'redPacketApiException') variants 1,4 (using .1)
	private val redPacketApiException: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'redPacketList') variants 1,4,6 (using .1)
	//红包列表
	private val redPacketList: MutableLiveData<RedPacketGet> = MutableLiveData()

    // MERGE ('prop', 'redPacketGet') variants 1,4,6 (using .1)
	private val redPacketGet: MutableLiveData<RedPacketGet> = MutableLiveData()

    // MERGE ('prop', 'redPacketGetError') variants 1,4 (using .1)
	private val redPacketGetError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'getUserInfo') variants 1,3,4 (using .1)
	//user info
	val getUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

    // MERGE ('prop', 'getMyUserInfo') variants 1,3,4 (using .1)
	val getMyUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

    // MERGE ('prop', 'refreshMyUserInfo') variants 1,4,6 (using .1)
	private val refreshMyUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

    // MERGE ('prop', 'refreshMyUserInfoError') variants 1,4 (using .1)
	private val refreshMyUserInfoError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'giftEntity') variants 1,3 (using .1)
	//礼物列表
	val giftEntity: MutableLiveData<GiftEntity> = MutableLiveData()

    // MERGE ('prop', 'giftBackpackComplete') variants 1,3 (using .1)
	val giftBackpackComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'giftBrush') variants 1,3,5 (using .1)
	val giftBrush: MutableLiveData<GiftBrusEntity> = MutableLiveData()

    // MERGE ('prop', 'giftBrushError') variants 1,3 (using .1)
	val giftBrushError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'assetInfo') variants 1,2 (using .1)
	//资产
	private val assetInfo: MutableLiveData<AssetInfo> = MutableLiveData()

    // MERGE ('prop', 'getHomeActivityBanner') variants 1,3 (using .1)
	val getHomeActivityBanner: MutableLiveData<ListData<BannerMessage>> = MutableLiveData()

    // MERGE ('prop', 'apiError') variants 1,2 (using .1)
	private val apiError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'getRelationship') variants 1,3,4 (using .1)
	//关系关注/取消关注
	val getRelationship: MutableLiveData<Map<String, Any>> = MutableLiveData()

    // MERGE ('prop', 'follow') variants 1,2,3 (using .1)
	val follow: MutableLiveData<Map<String, Any>> = MutableLiveData()

    // MERGE ('prop', 'unFollow') variants 1,4,9 (using .1)
	private val unFollow: MutableLiveData<Map<String, Any>> = MutableLiveData()

    // MERGE ('prop', 'rechargeFirst') variants 1,4,6 (using .1)
	private val rechargeFirst: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'forbidOrBlackStatus') variants 1,2,3 (using .1)
	val forbidOrBlackStatus: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'getRoomRelateStatus') variants 1,3,4 (using .1)
	val getRoomRelateStatus: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesisIndex') variants 1,3 (using .1)
	//合成
	val getGiftSynthesisIndex: MutableLiveData<GiftSynthesisIndex> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesisIndexComplete') variants 1,3 (using .1)
	val getGiftSynthesisIndexComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesis') variants 1,3 (using .1)
	val getGiftSynthesis: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesisComplete') variants 1,3 (using .1)
	val getGiftSynthesisComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesisRecommend') variants 1,3 (using .1)
	val getGiftSynthesisRecommend: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesisRecommendComplete') variants 1,3 (using .1)
	val getGiftSynthesisRecommendComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'synthesisV2Switch') variants 1,4,9 (using .1)
	//V2合成
	private val synthesisV2Switch: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'synthesisV2SwitchComplete') variants 1,4 (using .1)
	private val synthesisV2SwitchComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesisV2') variants 1,3 (using .1)
	val getGiftSynthesisV2: MutableLiveData<SynthesisIndexV2> = MutableLiveData()

    // MERGE ('prop', 'getGiftSynthesisV2Complete') variants 1,3 (using .1)
	val getGiftSynthesisV2Complete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'synthesisV2') variants 1,4,9 (using .1)
	private val synthesisV2: MutableLiveData<SynthesisV2> = MutableLiveData()

    // MERGE ('prop', 'synthesisV2Complete') variants 1,4 (using .1)
	private val synthesisV2Complete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'getActivityGameAgreement') variants 1,2,3 (using .1)
	// 活动游戏协议
	val getActivityGameAgreement: MutableLiveData<Map<String, Any>> = MutableLiveData()

    // MERGE ('prop', 'getActivityGameAgreementComplete') variants 1,3 (using .1)
	val getActivityGameAgreementComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'getActivityGameAgreementError') variants 1,3 (using .1)
	val getActivityGameAgreementError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'getActivityGameAgreementApply') variants 1,2,3 (using .1)
	val getActivityGameAgreementApply: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'getActivityGameAgreementApplyComplete') variants 1,3 (using .1)
	val getActivityGameAgreementApplyComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'getActivityGameAgreementApplyError') variants 1,3 (using .1)
	val getActivityGameAgreementApplyError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'giftSwitch') variants 1,3,5 (using .1)
	// 礼物开关
	val giftSwitch: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'giftSwitchComplete') variants 1,3 (using .1)
	val giftSwitchComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'giftSwitchError') variants 1,3 (using .1)
	val giftSwitchError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'roomVipInfo') variants 1,4,9 (using .1)
	// 房间vip信息
	private val roomVipInfo: MutableLiveData<JSONObject> = MutableLiveData()

    // MERGE ('prop', 'roomVipInfoComplete') variants 1,4 (using .1)
	private val roomVipInfoComplete: MutableLiveData<Any> = MutableLiveData()

    // MERGE ('prop', 'roomVipInfoError') variants 1,4 (using .1)
	private val roomVipInfoError: MutableLiveData<ApiException> = MutableLiveData()

    // MERGE ('prop', 'getMyWeaDecorate') variants 1,3,4 (using .1)
	val getMyWeaDecorate: MutableLiveData<JSONObject> = MutableLiveData()

	//////////////////////////接口///////////////////////////////

	//申请上麦
	fun applyRoom(map: Map<String, Any>) {
		// The type argument must match what chatRes.applyRoom returns, because the success value
		// is posted straight into a MutableLiveData<RetData>.
		request<RetData> {
			onBlock = {
				// The map is passed through unchanged, with no keys checked or added here, so the
				// caller must build every field the apply call expects.
				chatRes.applyRoom(map)
			}
			onStart = {
				// postValue works from any thread, but if it is called again before the main
				// thread runs, only the last value is delivered. Two quick applyRoom calls can
				// therefore produce a single start signal. A fresh Any() is posted because only
				// the event matters, not its content.
				applyRoomDataStart.postValue(Any())
			}
			onComplete = {
				// Completion is kept separate from success and error, so one observer can end a
				// loading state without watching both result fields.
				applyRoomDataComplete.postValue(Any())
			}
			// LiveData keeps the last value it was given. An observer attached later, such as
			// after a configuration change, receives this RetData again, so its handler must
			// tolerate seeing the same result twice.
			onSuccess = { decodeDataResp ->
				applyRoomData.postValue(decodeDataResp)
			}
			// Failures here go only to applyRoomDataError, not to apiError or errorApi, so
			// observers of those shared error fields are never told about a failed mic
			// application.
			onError = { e ->
				applyRoomDataError.postValue(e)
			}
		}
	}

    fun getAssetInfo() = assetInfo

    /**
     * apiError is shared by enterRoom, follow, forbidOrBlackStatus and both agreement calls, so an
     * observer cannot tell from the exception alone which request failed.
     */
    fun getApiError() = apiError

    fun getApplyRoomData() = applyRoomData

    fun getApplyRoomDataComplete() = applyRoomDataComplete

    fun getApplyRoomDataError() = applyRoomDataError

    fun getApplyRoomDataStart() = applyRoomDataStart

    fun getEnterRoom() = enterRoom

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
                chatRes.getAssetWallet(map)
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

    fun getFollow() = follow

    fun collectRoom(map: Map<String, Any>) {
        request<RetData> {
            // The same parameter map is used for collectRoomCancel, and the two calls differ only
            // in the endpoint and the LiveData they post to.
            onBlock = { chatRes.collectRoom(map) }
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
     * These callback-only requests touch no LiveData, so a result reaches only the caller that
     * made the request and is not replayed to later observers.
     */
    fun createConversation(taUid: String, success:(ConversationId)->Unit, error: (ApiException) -> Unit){
        request<ConversationId> {
            onBlock = { chatRes.createConversation(taUid) }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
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
        // Every outcome is ignored here, so the caller gets no signal that the user left the mic
        // or that the request failed.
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
        request<InRoomInfo> {
            onBlock = { chatRes.enterRoom(map) }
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
     * 获取钱包
     */
    fun fetchWallet(success: (BagWalletEntity) -> Unit, error: (ApiException) -> Unit, ) {
        request<BagWalletEntity> {
            onBlock = {
                chatRes.fetchBagWalletInfo()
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

    fun buyTipsBagKey(num:Int, success: (bagWalletEntity: BagWalletEntity) -> Unit, error: (ApiException) -> Unit, ) {
        val map = HashMap<String, Any>()
        // The server receives the count only under the "num" key, passed as given, with no check
        // for zero or negative values.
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
     * Result goes only to the passed lambdas, not to any LiveData, so a caller that drops them
     * never sees the outcome. A null uid is handed to the repository as is.
     */
    fun getBannedFromSpeakingInfo( uid : String?,sucess : (bean : BannedFromSpeakingInfoBean)->Unit, error : ((e: ApiException)->Unit)) {
        request<BannedFromSpeakingInfoBean>{
            onBlock = {
                return@setOnBlock chatRes.getBannedFromSpeakingInfo(uid)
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
     * Like getBannedFromSpeakingInfo, this reports only through the given callbacks.
     */
    fun getCode(success : (t: GameCode)->Unit,
                error : ((e: ApiException)->Unit)) {
        request<GameCode>{
            onBlock = {
                return@setOnBlock chatRes.code()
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
     * The map is wrapped by getRequestBody before sending, so its keys and values must be what
     * that helper accepts.
     */
    fun getGiftSynthesis( map: Map<String,Any> ) {
        request<JSONObject>{
            onBlock = {
                return@setOnBlock chatRes.giftSynthesis(
                    getRequestBody(
                        map
                    )
                )
            }
            onStart = {  }
            // A fresh Any() acts as a bare signal that carries no data. Observers should treat
            // each emission as "finished", whether the call succeeded or failed. LiveData.setValue
            // may only be called on the main thread, so these handlers must run there.
            onComplete = { getGiftSynthesisComplete.value = Any()  }
            onSuccess = {
                getGiftSynthesis.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * Takes no parameters. Success goes to getGiftSynthesisIndex, failure to errorApi, and the end
     * of the request to getGiftSynthesisIndexComplete.
     */
    fun getGiftSynthesisIndex( ) {
        request<GiftSynthesisIndex>{
            onBlock = {
                return@setOnBlock chatRes.getGiftSynthesisIndex()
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
     * Same flow as getGiftSynthesis, but results land in getGiftSynthesisRecommend and its
     * Complete signal.
     */
    fun getGiftSynthesisRecommend( map: Map<String,Any> ) {
        request<JSONObject>{
            onBlock = {
                return@setOnBlock chatRes.giftSynthesisRecommend(
                    getRequestBody(
                        map
                    )
                )
            }
            onStart = {    }
            onComplete = { getGiftSynthesisRecommendComplete.value = Any()  }
            onSuccess = {
                getGiftSynthesisRecommend.value = it
            }
            onError = {
                errorApi.value = it
            }
        }
    }

    /**
     * Fills getGiftSynthesisV2, a different LiveData type from getGiftSynthesisIndex, so the two
     * cannot share an observer.
     */
    fun getGiftSynthesisV2( ) {
        request<SynthesisIndexV2>{
            onBlock = {
                return@setOnBlock chatRes.getGiftSynthesisV2()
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
     * Unlike the synthesis calls, this sets no completion signal, so observers learn only of
     * successful loads.
     */
    fun getHomeActivityBanner(map: Map<String, Any>) {
        request<ListData<BannerMessage>>{
            onBlock = {
                return@setOnBlock chatRes.getHomeActivityBanner(
                    getRequestBody(
                        map
                    )
                )

            }
            onStart = {

            }
            onComplete = {
            }
            onSuccess = {
                getHomeActivityBanner.value = it
            }
            // Failures are dropped here. Nothing is posted to errorApi, and getHomeActivityBanner
            // keeps its previous value.
            onError = {
            }
        }
    }

    /**
     * Only a successful result is posted; the start, complete and error hooks do nothing.
     */
    fun getMyUserInfo(map: String) = request<UserInfo> {
        onBlock = { ChatGameApi.getMyUserInfo(map) }
        onStart = { }
        onComplete = { }
        onSuccess = {
            getMyUserInfo.value = it
        }
        onError = { }
    }

    /**
     * Failures go to handleReqFailed; getMyWeaDecorate is only set on success.
     */
    fun getMyWeaDecorate(category: String) {
        request<JSONObject> {
            onBlock = { ChatGameApi.getMyWeaDecorate(category) }
            onSuccess = { getMyWeaDecorate.value = it }
            onError = { handleReqFailed(it.error) }
        }

    }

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
            onBlock = { ChatGameApi.getRelationship(taUid) }
            onSuccess = { getRelationship.value = it }
            onError = { handleReqFailed(it.error) }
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
        onBlock = { ChatGameApi.getRoomGameInfo(roomId) }
        onSuccess = {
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
        onBlock = { ChatGameApi.getRoomList(map) }
        onStart = { start() }
        onComplete = { complete() }
        onSuccess = { success(it) }
        onError = { error(it) }
    }

    fun getRoomManage(): MutableLiveData<RetData> = roomManage

    fun getRoomManageError(): MutableLiveData<ApiException> = roomManageError

    fun getRoomMember(): MutableLiveData<RoomMemberData> = roomMember

    fun getRoomMikeOpError(): MutableLiveData<ApiException> = roomMikeOpError

    fun getRoomPkSearch(): MutableLiveData<PkRoomData> = roomPkSearch

    fun getRoomRelateStatus(isBlack: Boolean?) = request<JSONObject> {
        // Until roomInfo holds a value, the request is sent with an empty room number.
        onBlock = { ChatGameApi.getRoomRelateStatus(roomInfo.value?.roomNum ?: "") }
        onStart = { }
        // Writes the caller's isBlack into the response under "isBlack", so observers get both in
        // one object. A null response posts null.
        onSuccess = { getRoomRelateStatus.value = it?.apply { this["isBlack"] = isBlack } }
        onError = { handleReqFailed(it.error) }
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
        onBlock = { ChatGameApi.getUserInfo(map) }
        onStart = { start?.invoke() }
        onComplete = { complete?.invoke() }
        // The callback runs before the LiveData is set, so it sees the result first.
        onSuccess = {
            success?.invoke(it)
            getUserInfo.value = it
        }
        // Failures reach only the callback, and the getUserInfo LiveData keeps its last value.
        onError = {
            error?.invoke(it)
        }
    }

    //礼物背包
    fun giftBackpack(map: Map<String, Any?>) = request<GiftEntity> {
        onBlock = { ChatGameApi.giftBackpack(map) }
        onStart = { }
        // Ends the loading state whether the request succeeded or failed.
        onComplete = { binding?.illegalStateViewChatGame?.loadingViewStateComplete() }
        onSuccess = { binding?.setGiftbackpackData(it) }
        // A failure shows the empty backpack state.
        onError = {
            binding?.refreshEmptyGiftBackBag()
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
            onBlock = {
                RoomReq.request<HourChartEntity>(url = "${RoomReq.baseUrl}room/rank/v2", map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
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
     * 房间保活
     * @param map Map<String, Any>
     */
    fun keepRoomAlivePing(map: Map<String, Any>) {
        // Every outcome is ignored, so a failed ping is never reported to the caller.
        request<RetData> {
            onBlock = {
                RoomReq.request<RetData>(url = "${RoomReq.baseUrl}room/alive", map)
            }
            onStart = {

            }
            onComplete = {

            }
            onSuccess = {

            }
            onError = {

            }
        }
    }

    fun imageCheck(
        url: String, success: (ImageCheckDTO?) -> Unit, error: (ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>()
        // The single URL is sent as a one-item list under "images".
        map["images"] = arrayListOf(url)
        request<ImageCheckDTO> {
            onBlock = {
                RoomReq.request<ImageCheckDTO>(url = "${RoomReq.baseUrl}toolbox/image_check", map)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    // Returns true when both seat entries show the same state
    fun isChange(
        oldItem: MikeMultipleEntity?, newItem: MikeMultipleEntity
    ): Boolean {
        // True means none of the compared fields differ. If oldItem or its content is null, every
        // left side is null, so the result is true only when the matching new fields are null too.
        if (oldItem?.content?.uid.equals(newItem.content?.uid)
            && oldItem?.content?.mikePos.equals(newItem.content?.mikePos)
            && oldItem?.content?.avatar.equals(newItem.content?.avatar)
            && oldItem?.content?.avatarId.equals(newItem.content?.avatarId)
            && oldItem?.content?.identity.equals(newItem.content?.identity)
            && oldItem?.content?.voiceId.equals(newItem.content?.voiceId)
            && oldItem?.content?.name.equals(newItem.content?.name)
            && oldItem?.content?.income.equals(newItem.content?.income)
            && oldItem?.content?.isLock == newItem.content?.isLock
            && oldItem?.content?.isMute == newItem.content?.isMute
        ) {
            return true
        }
        return false
    }

    fun initMakeList(): MutableList<MikeMultipleEntity> {
        val list = mutableListOf<MikeMultipleEntity>()
        // The list always holds exactly nine seats.
        for (i in 0 until 9) {
            // Every seat starts empty, with its position string equal to its index ("0" to "8").
            // isChange compares mikePos, so these positions must match the ones the server sends
            // for real seats.
            val mikePosDetail = MikePosDetail(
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
            list.add(MikeMultipleEntity(2, 1, mikePosDetail))
        }
        return list
    }

    /**
     * The return type is nullable, but this always returns the same three placeholder cabins.
     */
    fun initBangList(): MutableList<Cabin>? {
        val list = mutableListOf<Cabin>()
        list.add(Cabin("", "0", "0", "", ""))
        list.add(Cabin("", "0", "0", "", ""))
        list.add(Cabin("", "0", "0", "", ""))
        return list
    }

    /**
     * 离开房间
     * @param map Map<String, Any>
     * @param start Function0<Unit>
     * @param complete Function0<Unit>
     * @param success Function1<RetData, Unit>?
     * @param error Function1<ApiException, Unit>?
     */
    fun leaveRoom(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: ((RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<RetData> {
            onBlock = {
                RoomReq.request<RetData>(url = "${RoomReq.baseUrl}room/leave", map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = {
                // The success and error callbacks may be null and are skipped if they are. The
                // start and complete callbacks are always passed on.
                success?.invoke(it)

            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * 获取礼物面板配置
     */
    fun giftSwitch() {
        request<JSONObject> {
            onBlock = {
                RoomReq.request<JSONObject>(url = "${RoomReq.baseUrl}gift/common/config")
            }
            onStart = {

            }
            onComplete = {

            }
            // Errors leave giftSwitch unchanged, so observers keep any earlier config.
            onSuccess = {
                giftSwitch.postValue(it)
            }
            onError = {

            }
        }
    }

    /**
     * 刷新礼物
     * @param map Map<String, Any>
     * @param start Function0<Unit>?
     * @param complete Function0<Unit>?
     * @param success Function1<GiftBrusEntity?, Unit>?
     * @param error Function1<ApiException?, Unit>?
     */
    fun giftBrush(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((GiftBrusEntity?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<GiftBrusEntity> {
            onBlock = {
                RoomReq.request<GiftBrusEntity>(url = "${RoomReq.baseUrl}gift/refresh", map)
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }

            onSuccess = {
                // postValue hands the value to the main thread later, so the success callback
                // below can run before observers see it. Several posts before that run deliver
                // only the last value.
                giftBrush.postValue(it)
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun giftList(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock = {
                RoomReq.request<GiftEntity>(url = "${RoomReq.baseUrl}gift/list", map)
            }
            onStart = {

            }
            onComplete = {

            }
            onSuccess = {

            }
            onError = {

            }
        }
    }

    fun giftEmoteList(map: Map<String, Any>) {
        request<ListData<GiftEmoteBean>> {
            onBlock = {
                RoomReq.request<ListData<GiftEmoteBean>>(
                    url = "${RoomReq.baseUrl}user/emoji/emojiList", map
                )
            }
            onStart = {

            }
            onComplete = {

            }
            onSuccess = {
                // An empty list is still posted. Errors post nothing, so the previous list stays.
                giftEmoteList.postValue(it.list)
            }
            onError = {

            }
        }
    }

    fun openTipsBag(
        roomId: String,
        bagGiftId: String,
        num: Int,
        source: String,
        success: (TipsBagEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // All four values are put into the map, even though its value type allows null.
        val map = HashMap<String, Any?>()
        map["roomId"] = roomId
        map["bagGiftId"] = bagGiftId
        map["num"] = num
        map["source"] = source

        request<TipsBagEntity> {
            onBlock = {
                RoomReq.request<TipsBagEntity>(url = "${RoomReq.baseUrl}gift/bag/openTipsBag", map)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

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

    fun rankOnline(
        map: MutableMap<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit
    ) {
        this.request<HourChartEntity> {
            onBlock = { chatRes.rankOnline(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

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

    //首次充值
    fun rechargeFirst() {
        this.request<JSONObject> {
            onBlock = { chatRes.rechargeFirst() }
            onSuccess = { rechargeFirst.value = it }
            // On failure null is posted, so observers can tell a failure apart from a fresh
            // result.
            onError = { rechargeFirst.value = null }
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
        // isRequested is set once the request starts and cleared on both completion and error, so
        // a failed attempt does not block the next one.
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
            // A failed send posts null, so observers do not keep showing the previous packet.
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
        // A list of exactly nine entries loses its first one, leaving eight; lists of any other
        // size pass through unchanged.
        if (it?.size == 9) {
            it.removeAt(0)
        }
        //拍卖房只保留第8个麦位
        if (UserUtils.roomtype == "/module_chatroom/AuctionRoomActivity") {
            maiWeiList?.clear()
            run {
                var index = 0
                // The index counts positions after the removal above, so from a nine-entry list
                // this keeps the original ninth entry. Entries must be non-null here, since !!
                // throws on null.
                it?.forEach { detail ->
                    if (index == 7) {
                        maiWeiList?.add(detail!!)
                    }
                    index++
                }
            }
        } else {
            maiWeiList?.clear()
            // Every entry is copied in order; a null entry throws at !!.
            it?.forEach { detail ->
                maiWeiList?.add(detail!!)
            }
        }
    }

    //重建麦位列表，保留原选中状态并排除自己
    fun refMakeList(it: MutableList<MikePosDetail?>?, maiWeiList: MutableList<MikePosDetail>?) {
        // Selection is captured by uid before maiWeiList is cleared, because clearing would lose
        // which positions were selected.
        var selectList: ArrayList<String>? = null
        if (maiWeiList != null) {
            selectList = ArrayList(maiWeiList.filter { x -> x.select }.map { x -> x.uid })
        }
        maiWeiList?.clear()
        var uid = UserUtils.getUserInfo().uid
        it?.forEach { detail ->
            if (detail != null) {
                // Every incoming entry starts unselected; only uids that were selected before
                // regain selection.
                detail.select = false
            }
            // Null entries and entries with an empty uid are neither selected nor added.
            if (!TextUtils.isEmpty(detail?.uid)) {
                selectList?.forEach { s ->
                    if (s.equals(detail?.uid, ignoreCase = false)) {
                        if (detail != null) {
                            detail.select = true
                        }
                    }
                }

                // The current user's own position is left out of the rebuilt list.
                if (uid != detail?.uid) {
                    if (maiWeiList != null) {
                        maiWeiList.add(detail!!)
                    }
                }
            }
        }
    }

    fun refreshMyUserInfo(map: String?) {
        this.request<UserInfo> {
            onBlock = { chatRes.refreshMyUserInfo(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { refreshMyUserInfo.value = it }
            // On failure null is posted instead of leaving the old user info in place.
            onError = { refreshMyUserInfo.value = null }
        }
    }

    //获取房间详情
    fun roomDetail(map: Map<String,Any>,
                   start: (() -> Unit)? = null,
                   complete: (() -> Unit)? = null,
                   success: ((RoomDetailData) -> Unit)? = null,
                   error: ((ApiException) -> Unit)? = null){
        // Keys read are "roomid", "pleaseID" and "mode". Each value goes through toString() before
        // use, so its type does not matter, only its text. A missing key gives the text "null".
        // That text fails toLong() for roomid and is passed as the literal string "null" for
        // pleaseID and mode.
        request<RoomDetailData>(
            {
                onBlock = {
                    // roomid must print as whole digits. Both 42 and "42" give 42L, but a Double
                    // 42.0 prints as "42.0" and toLong() throws NumberFormatException.
                    LawnChair.roomDetail(
                        roomId = map["roomid"].toString().toLong(),
                        pleaseID = map["pleaseID"].toString(),
                        mode = map["mode"].toString()
                    )
                }
                onStart = {
                    // start, complete, success and error are optional here and in roomManage. The
                    // other methods require all four callbacks.
                    start?.invoke()
                }
                onComplete = {
                    complete?.invoke()
                }
                onSuccess = {
                    // viewModelScope runs on the main thread, where LiveData.value may be
                    // assigned. Once the ViewModel is cleared the scope is cancelled, so a late
                    // result reaches neither the LiveData nor success.
                    viewModelScope.launch {
                        // Assigning value delivers it to active observers right away, so they see
                        // the result before success runs.
                        roomDetail.value = it
                        success?.invoke(it)
                    }
                }
                onError = {
                    error?.invoke(it)
                }
            }
        )
    }

    //获取房间背景
    fun roomBackground(map: Map<String,Any>,
                       start: () -> Unit,
                       complete: () -> Unit,
                       success: (RoomBackGroundData) -> Unit,
                       error: (ApiException) -> Unit){
        // Only "roomid" is read, and the same whole-digit rule applies.
        request<RoomBackGroundData>(
            {
                onBlock = {
                    LawnChair.roomBackground(roomId = map["roomid"].toString().toLong())
                }
                onStart = {
                    start.invoke()
                }
                onComplete = {
                    complete.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomBackground.value = it
                        success.invoke(it)
                    }
                }
                onError = {
                    error.invoke(it)
                }
            }
        )
    }

    //房间成员
    fun roomMember(map: Map<String,Any>,
                   start: () -> Unit,
                   complete: () -> Unit,
                   success: (RoomMemberData) -> Unit,
                   error: (ApiException) -> Unit){
        request<RoomMemberData>(
            {
                onBlock = {
                    // limit and page go through toString().toInt(), so they must print as whole
                    // numbers. For example, page 2 becomes 2, while 2.0 throws. A missing keyword
                    // is sent as the text "null", not as an empty string.
                    LawnChair.roomMember(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        keyword = map["keyword"].toString(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                onStart = {
                    start.invoke()
                }
                onComplete = {
                    complete.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomMember.value = it
                        success.invoke(it)
                    }
                }
                onError = {
                    error.invoke(it)
                }
            }
        )
    }

    //房间管理员
    fun roomManage(map: Map<String,Any>,
                   start: (() -> Unit)? = null,
                   complete: (() -> Unit)? = null,
                   success: ((RetData) -> Unit)? = null,
                   error: ((ApiException) -> Unit)? = null){
        request<RetData>(
            {
                onBlock = {
                    // The keys and parsing are the same as in roomMember: limit, page, keyword and
                    // roomid.
                    LawnChair.roomManageList(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        keyword = map["keyword"].toString(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                onStart = {
                    start?.invoke()
                }
                onComplete = {
                    complete?.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomManage.value = it
                        success?.invoke(it)
                    }
                }
                // This behaves like the other error handlers; only here is the parameter type
                // written out.
                onError = { ex: ApiException ->
                    error?.invoke(ex)
                }
            }
        )
    }

    //房间踢人
    fun roomKickRecord(map: Map<String,Any>,
                            start: () -> Unit,
                            complete: () -> Unit,
                            success: (CommHisData) -> Unit,
                            error: (ApiException) -> Unit){
        request<CommHisData>(
            {
                onBlock = {
                    // This reads limit, page and roomid, with no keyword. The same parsing rules
                    // apply as in roomMember.
                    LawnChair.roomKickRecord(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                onStart = {
                    start.invoke()
                }
                onComplete = {
                    complete.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomKickRecord.value = it
                        success.invoke(it)
                    }
                }
                onError = {
                    error.invoke(it)
                }
            }
        )
    }

    //房间禁言列表
    fun roomForbidSayList(map: Map<String,Any>,
                          start: () -> Unit,
                          complete: () -> Unit,
                          success: (CommHisData) -> Unit,
                          error: (ApiException) -> Unit){
        request<CommHisData>(
            {
                onBlock = {
                    // The keys and parsing are the same as in roomKickRecord.
                    LawnChair.roomForbidSayList(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                onStart = {
                    start.invoke()
                }
                onComplete = {
                    complete.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomForbidSayList.value = it
                        success.invoke(it)
                    }
                }
                onError = {
                    error.invoke(it)
                }
            }
        )
    }

    //房间黑名单
    fun roomBlackList(map: Map<String,Any>,
                      start: () -> Unit,
                      complete: () -> Unit,
                      success: (CommHisData) -> Unit,
                      error: (ApiException) -> Unit){
        request<CommHisData>(
            {
                onBlock = {
                    // The keys and parsing are the same as in roomKickRecord.
                    LawnChair.roomBlackList(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                onStart = {
                    start.invoke()
                }
                onComplete = {
                    complete.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomBlackList.value = it
                        success.invoke(it)
                    }
                }
                onError = {
                    error.invoke(it)
                }
            }
        )
    }

    //房间邀请
    fun roomInvite(map: Map<String,Any>,
                   start: () -> Unit,
                   complete: () -> Unit,
                   success: (Map<String, Any>) -> Unit,
                   error: (ApiException) -> Unit){
        request<Map<String, Any>>(
            {
                onBlock = {
                    // Only "roomid" is read. The result is an untyped Map<String, Any>, stored and
                    // passed on as received.
                    LawnChair.roomInvite(roomId = map["roomid"].toString().toLong())
                }
                onStart = {
                    start.invoke()
                }
                onComplete = {
                    complete.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomInvite.value = it
                        success.invoke(it)
                    }
                }
                onError = {
                    error.invoke(it)
                }
            }
        )
    }

    //房间礼物记录
    fun roomGiftRecord(map: Map<String,Any>,
                   start: () -> Unit,
                   complete: () -> Unit,
                   success: (GiftRecordData) -> Unit,
                   error: (ApiException) -> Unit){
        request<GiftRecordData>(
            {
                onBlock = {
                    // The paging keys are the same as the other record lists: limit, page and
                    // roomid.
                    LawnChair.roomGiftRecord(
                        limit = map["limit"].toString().toInt(),
                        page = map["page"].toString().toInt(),
                        roomId = map["roomid"].toString().toLong()
                    )
                }
                onStart = {
                    start.invoke()
                }
                onComplete = {
                    complete.invoke()
                }
                onSuccess = {
                    viewModelScope.launch {
                        roomGiftRecord.value = it
                        success.invoke(it)
                    }
                }
                onError = {
                    error.invoke(it)
                }
            }
        )
    }

    //PK房间列表
    fun roomPkList(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (PkRoomData) -> Unit, error: (ApiException) -> Unit
    ) {
        // onBlock holds whatever checkResp returns; it is the value passed to onSuccess and posted
        // here.
        request<PkRoomData> {
            onBlock = { ChatGameService.roomPkList(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            // The callback runs first. postValue only hands the value to the main thread, so
            // observers see it later, and only the last of several quick posts is delivered.
            onSuccess = {
                success(it)
                roomPkList.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //接受PK被邀请
    fun roomPkAccept(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Map<String, Any>> {
            onBlock = { ChatGameService.roomPkAccept(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomPkAccept.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //拒绝PK被邀请
    fun roomPkRefuse(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Map<String, Any>> {
            onBlock = { ChatGameService.roomPkRefuse(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomPkRefuse.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //PK房间详情
    fun roomPkDetail(map: Map<String, Any>) {
        // This call has no callbacks. Only roomPkDetail observers see the result, and failures
        // leave the last posted value in place.
        request<PkRoomDetailData> {
            onBlock = { ChatGameService.roomPkDetail(map).checkResp() }
            onStart = { }
            onComplete = { }
            onSuccess = { roomPkDetail.postValue(it) }
            onError = { }
        }
    }

    //PK放弃
    fun roomPkGiveUp(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Map<String, Any>> {
            onBlock = { ChatGameService.roomPkGiveUp(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomPkGiveUp.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //房间成员查询（上下麦、邀请上麦）
    fun roomMemberSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomMemberData> {
            onBlock = { ChatGameService.roomMemberSearch(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomMemberSearch.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //用户邀请上麦
    fun roomMikeInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            onBlock = { ChatGameService.roomMikeInvite(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomMikeInvite.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //用户接受邀请上麦
    fun roomMikeAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            onBlock = { ChatGameService.roomMikeAccept(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomMikeAccept.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //用户操作麦位
    fun roomMikeOp(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<RetData> {
            onBlock = { ChatGameService.roomMikeOp(map).checkResp() }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            // When a success callback is given, it returns Unit, so the Elvis branch is skipped
            // and roomMikeOp is not posted. Observers of roomMikeOp only see results from calls
            // made without a success callback.
            onSuccess = { success?.invoke(it) ?: roomMikeOp.postValue(it) }
            // Without an error callback, failures are dropped and nothing is posted, so observers
            // get no signal.
            onError = { error?.invoke(it) }
        }
    }

    /** 设置房间铭牌信息*/
    fun roomSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            // The one-argument roomSet is resolved in the request scope. It cannot be this
            // five-parameter method, so this is not recursion.
            onBlock = { chatRes.roomSet(map) }
            onStart = { start() }
            onSuccess = {
                // postValue is used because the result may arrive off the main thread.
                roomSet.postValue(it)
                success(it)
            }
            onError = {
                // On failure the last value is posted again unchanged, so observers are notified
                // even though nothing new arrived.
                roomSet.postValue(roomSet.value)
                error(it)
            }
            onComplete = { complete() }
        }
    }

    /** 设置房间铭牌信息*/
    fun roomTopicSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            onBlock = { chatRes.roomTopicSet(map) }
            onStart = { start() }
            onSuccess = {
                roomTopicSet.postValue(it)
                success(it)
            }
            onError = {
                roomTopicSet.postValue(roomTopicSet.value)
                error(it)
            }
            onComplete = { complete() }
        }
    }

    /** pk搜索房间*/
    fun roomPkSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<PkRoomData> {
            onBlock = { chatRes.roomPkSearch(map) }
            onStart = { start() }
            onSuccess = {
                roomPkSearch.postValue(it)
                success(it)
            }
            // Unlike roomSet, a failure here leaves roomPkSearch untouched and only forwards the
            // exception.
            onError = { error(it) }
            onComplete = { complete() }
        }
    }

    /** 房间rtc token刷新*/
    fun roomRtcToken(map: Map<String, Any>) {
        request<RoomToken> {
            onBlock = { chatRes.roomRtcToken(map) }
            onStart = {  }
            onSuccess = {
                roomRtcToken.postValue(it)
            }
            onError = {
                // A failed refresh re-posts the previous token, which may be null if no refresh
                // has succeeded yet.
                roomRtcToken.postValue(roomRtcToken.value)
            }
            onComplete = {
            }
        }
    }

    /** 取消关注*/
    fun unFollow(taUid: String) {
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
     * Builds one entity per detail, in the same order. An empty input gives an empty list.
     */
    fun setMakeList(mikePosDetails: List<MikePosDetail>, roomInfo: RoomInfo?) : List<MikeMultipleEntity> {
        val list = ArrayList<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            val entity = if (index == 0){
                MikeMultipleEntity(2, 1, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            }else{
                // Every entry uses the same constructor values 2 and 1. Only roomInfo differs
                // between the first entry and the rest.
                MikeMultipleEntity(2, 1, mikePosDetail)
            }
            list.add(entity)
        }
        return list
    }

    /** 此接口用于房间礼物合成*/
    fun synthesisV2(map: Map<String, Any>) {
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

    /** 任务上报: */
    fun taskReport(taskType: Int) {
        val map = HashMap<String, Any>()
        map["taskType"] = taskType
        // The report is fire-and-forget: both the result and any error are discarded.
        request<Any> {
            onBlock = { chatRes.taskReport(map) }
            onSuccess = { }
            onError = {}
        }
    }

    private val tipsBagBanner = MutableLiveData<TipsBagBanner>()

    /** 小黄条 类似公屏的内容展示任务*/
    fun tipsBagCarousel() {
        request<TipsBagBanner> {
            onBlock = { chatRes.tipsBagCarousel() }
            onSuccess = { tipsBagBanner.postValue(it)  }
            // A failure keeps the current banner and does not re-post it.
            onError = {
            }
        }
    }

    /** 更新房间信息*/
    fun updateInfo(roomName: String,roomId: String,gameId: String,success:(Any) -> Unit,error:(ApiException) ->Unit) {
        request<Any> {
            onBlock = { chatRes.updateInfo(roomName, roomId, gameId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

}
