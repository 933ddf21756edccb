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
import cn.calravio.chatroom.entity.LiteGameData
import cn.calravio.chatroom.entity.Manager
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
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData

import com.alibaba.fastjson.JSONObject

/**
 * Each request feeds its own set of LiveData fields: a result field, plus start, complete and
 * error fields where needed. Observers can then react to one phase of one call without checking
 * which request produced a value.
 */
class ChatGameViewModel constructor(private val chatRes: ChatResitory) :
    BaseViewModel(chatRes) {
	var isRequested = false
	// 房间信息
	private val roomInfo: MutableLiveData<RoomInfo> = MutableLiveData()
	val giftEmoteList: MutableLiveData<List<GiftEmoteBean>> = MutableLiveData()
	private val cabin: MutableLiveData<List<Cabin>> = MutableLiveData()
	private val mikePosDetailOtherList: MutableLiveData<List<MikePosDetail>> = MutableLiveData()
	val onlineNum: MutableLiveData<String> = MutableLiveData()

	private val hourRank: MutableLiveData<String> = MutableLiveData()

	// 收藏房间
	private val collectHas: MutableLiveData<Boolean> = MutableLiveData()
	private val identitys: MutableLiveData<List<Manager>> = MutableLiveData()
	private val errorApi: MutableLiveData<ApiException> = MutableLiveData()
	private val tipsBagBannerLiveData: MutableLiveData<List<TipsBagBannerItem>> = MutableLiveData()
	private val liteGameData: MutableLiveData<LiteGameData> = MutableLiveData()

	//房间设置
	private val roomSet: MutableLiveData<RetData> = MutableLiveData()
	private val roomTopicSet: MutableLiveData<RetData> = MutableLiveData()
	private val roomManage: MutableLiveData<RetData> = MutableLiveData()
	private val roomManageError: MutableLiveData<ApiException> = MutableLiveData()
	private val roomForbidSayList: MutableLiveData<CommHisData> = MutableLiveData()
	private val roomKickRecord: MutableLiveData<CommHisData> = MutableLiveData()
	private val roomBlackList: MutableLiveData<CommHisData> = MutableLiveData()
	private val roomBackground: MutableLiveData<RoomBackGroundData> = MutableLiveData()
	private val roomMember: MutableLiveData<RoomMemberData> = MutableLiveData()
	private val roomGiftRecord: MutableLiveData<GiftRecordData> = MutableLiveData()

	// pk相关
	private val roomPkList: MutableLiveData<PkRoomData> = MutableLiveData()
	private val roomPkSearch: MutableLiveData<PkRoomData> = MutableLiveData()
	private val roomInvite: MutableLiveData<Map<String, Any>> = MutableLiveData() // 邀请pk
	private val roomPkAccept: MutableLiveData<Map<String, Any>> = MutableLiveData() // 接受pk
	private val roomPkRefuse: MutableLiveData<Map<String, Any>> = MutableLiveData() // 拒绝pk
	private val roomPkGiveUp: MutableLiveData<Map<String, Any>> = MutableLiveData() // 放弃加赛
	private val roomPkDetail: MutableLiveData<PkRoomDetailData> = MutableLiveData() // pk详情

	private val roomMemberSearch: MutableLiveData<RoomMemberData> = MutableLiveData()
	private val roomMikeInvite: MutableLiveData<RetData> = MutableLiveData()
	private val roomMikeAccept: MutableLiveData<RetData> = MutableLiveData()
	private val roomRtcToken: MutableLiveData<RoomToken> = MutableLiveData()
	private val roomRtcApiError: MutableLiveData<ApiException> = MutableLiveData()

	//进入房间相关
	private val enterRoom: MutableLiveData<InRoomInfo> = MutableLiveData()
	private val enterRoomError: MutableLiveData<ApiException> = MutableLiveData()
	private val enterRoomComplete: MutableLiveData<Any> = MutableLiveData()
	private val enterRoomStart: MutableLiveData<Any> = MutableLiveData()

	private val roomDetail: MutableLiveData<RoomDetailData> = MutableLiveData()
	private val roomDetailComplete: MutableLiveData<Any> = MutableLiveData()

	//申请上麦
	private val applyRoomData: MutableLiveData<RetData> = MutableLiveData()
	private val applyRoomDataComplete: MutableLiveData<Any> = MutableLiveData()
	private val applyRoomDataStart: MutableLiveData<Any> = MutableLiveData()
	private val applyRoomDataError: MutableLiveData<ApiException> = MutableLiveData()

	//下麦
	private val downMikeComplete: MutableLiveData<Any> = MutableLiveData()

	//上麦麦位操作
	private val roomMikeOp: MutableLiveData<RetData> = MutableLiveData()
	private val roomMikeOpError: MutableLiveData<ApiException> = MutableLiveData()

	//收藏房间
	private val collectRoom: MutableLiveData<RetData> = MutableLiveData()
	private val collectRoomCancel: MutableLiveData<RetData> = MutableLiveData()

	//离开房间
	private val leaveRoomComplete: MutableLiveData<Any> = MutableLiveData()

	// 小时榜
	private val hourRankData: MutableLiveData<HourChartEntity> = MutableLiveData()
	private val hourRankDataComplete: MutableLiveData<Any> = MutableLiveData()

	//红包赠送
	private val redPacketSend: MutableLiveData<RedPacketData> = MutableLiveData()
	private val redPacketApiException: MutableLiveData<ApiException> = MutableLiveData()

	//红包列表
	private val redPacketList: MutableLiveData<RedPacketGet> = MutableLiveData()
	private val redPacketGet: MutableLiveData<RedPacketGet> = MutableLiveData()
	private val redPacketGetError: MutableLiveData<ApiException> = MutableLiveData()

	//user info
	private val getUserInfo: MutableLiveData<UserInfo> = MutableLiveData()
	private val getMyUserInfo: MutableLiveData<UserInfo> = MutableLiveData()
	private val refreshMyUserInfo: MutableLiveData<UserInfo> = MutableLiveData()
	private val refreshMyUserInfoError: MutableLiveData<ApiException> = MutableLiveData()


	//礼物列表
	private val giftEntity: MutableLiveData<GiftEntity> = MutableLiveData()
	private val giftBackpackComplete: MutableLiveData<Any> = MutableLiveData()
	private val giftBrush: MutableLiveData<GiftBrusEntity> = MutableLiveData()
	private val giftBrushError: MutableLiveData<ApiException> = MutableLiveData()

	//资产
	private val assetInfo: MutableLiveData<AssetInfo> = MutableLiveData()

	private val getHomeActivityBanner: MutableLiveData<ListData<BannerMessage>> = MutableLiveData()

	private val apiError: MutableLiveData<ApiException> = MutableLiveData()

	//关系关注/取消关注
	private val getRelationship: MutableLiveData<Map<String, Any>> = MutableLiveData()
	private val follow: MutableLiveData<Map<String, Any>> = MutableLiveData()
	private val unFollow: MutableLiveData<Map<String, Any>> = MutableLiveData()
	private val rechargeFirst: MutableLiveData<JSONObject> = MutableLiveData()
	private val forbidOrBlackStatus: MutableLiveData<JSONObject> = MutableLiveData()
	private val getRoomRelateStatus: MutableLiveData<JSONObject> = MutableLiveData()

	//合成
	private val getGiftSynthesisIndex: MutableLiveData<GiftSynthesisIndex> = MutableLiveData()
	private val getGiftSynthesisIndexComplete: MutableLiveData<Any> = MutableLiveData()
	private val getGiftSynthesis: MutableLiveData<JSONObject> = MutableLiveData()
	private val getGiftSynthesisComplete: MutableLiveData<Any> = MutableLiveData()
	private val getGiftSynthesisRecommend: MutableLiveData<JSONObject> = MutableLiveData()
	private val getGiftSynthesisRecommendComplete: MutableLiveData<Any> = MutableLiveData()

	//V2合成
	private val synthesisV2Switch: MutableLiveData<JSONObject> = MutableLiveData()
	private val synthesisV2SwitchComplete: MutableLiveData<Any> = MutableLiveData()
	private val getGiftSynthesisV2: MutableLiveData<SynthesisIndexV2> = MutableLiveData()
	private val getGiftSynthesisV2Complete: MutableLiveData<Any> = MutableLiveData()
	private val synthesisV2: MutableLiveData<SynthesisV2> = MutableLiveData()
	private val synthesisV2Complete: MutableLiveData<Any> = MutableLiveData()

	// 活动游戏协议
	private val getActivityGameAgreement: MutableLiveData<Map<String, Any>> = MutableLiveData()
	private val getActivityGameAgreementComplete: MutableLiveData<Any> = MutableLiveData()
	private val getActivityGameAgreementError: MutableLiveData<ApiException> = MutableLiveData()
	private val getActivityGameAgreementApply: MutableLiveData<JSONObject> = MutableLiveData()
	private val getActivityGameAgreementApplyComplete: MutableLiveData<Any> = MutableLiveData()
	private val getActivityGameAgreementApplyError: MutableLiveData<ApiException> = MutableLiveData()

	// 礼物开关
	private val giftSwitch: MutableLiveData<JSONObject> = MutableLiveData()
	private val giftSwitchComplete: MutableLiveData<Any> = MutableLiveData()
	private val giftSwitchError: MutableLiveData<ApiException> = MutableLiveData()

	// 房间vip信息
	private val roomVipInfo: MutableLiveData<JSONObject> = MutableLiveData()
	private val roomVipInfoComplete: MutableLiveData<Any> = MutableLiveData()
	private val roomVipInfoError: MutableLiveData<ApiException> = MutableLiveData()

	private val getMyWeaDecorate: MutableLiveData<JSONObject> = MutableLiveData()

	//////////////////////////接口///////////////////////////////

	//申请上麦
	fun applyRoom(map: Map<String, Any>) {
		// The type argument must match what chatRes.applyRoom returns, because the success value
		// is posted straight into a MutableLiveData<RetData>.
		request<RetData> {
			setOnBlock {
				// The map is passed through unchanged, with no keys checked or added here, so the
				// caller must build every field the apply call expects.
				chatRes.applyRoom(map)
			}
			setOnStart {
				// postValue works from any thread, but if it is called again before the main
				// thread runs, only the last value is delivered. Two quick applyRoom calls can
				// therefore produce a single start signal. A fresh Any() is posted because only
				// the event matters, not its content.
				applyRoomDataStart.postValue(Any())
			}
			setOnComplete {
				// Completion is kept separate from success and error, so one observer can end a
				// loading state without watching both result fields.
				applyRoomDataComplete.postValue(Any())
			}
			// LiveData keeps the last value it was given. An observer attached later, such as
			// after a configuration change, receives this RetData again, so its handler must
			// tolerate seeing the same result twice.
			setOnSuccess { decodeDataResp ->
				applyRoomData.postValue(decodeDataResp)
			}
			// Failures here go only to applyRoomDataError, not to apiError or errorApi, so
			// observers of those shared error fields are never told about a failed mic
			// application.
			setOnError { e ->
				applyRoomDataError.postValue(e)
			}
		}
	}
}
