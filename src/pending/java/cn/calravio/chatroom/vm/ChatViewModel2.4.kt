package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject
import java.util.HashMap

class ChatViewModel2 : BaseViewModel() {
    val onlineNum: MutableLiveData<String> = MutableLiveData<String>()

    val hourRank: MutableLiveData<String> = MutableLiveData<String>()

    val identitys: MutableLiveData<List<Manager>> =
        MutableLiveData<List<Manager>>()

    val mikePosDetailOtherList: MutableLiveData<Pair<List<MikePosDetail>, Boolean>> =
        MutableLiveData<Pair<List<MikePosDetail>, Boolean>>()

    /**
     * A plain var, not LiveData, so changing it notifies no observer.
     */
    var micSnapshotVersion: Long = 0L

    val orderStep: MutableLiveData<Triple<Int, RequirementsInfo, MikeMultipleEntity>> =
        MutableLiveData<Triple<Int, RequirementsInfo, MikeMultipleEntity>>()

    val playRippleFill: MutableLiveData<Pair<Int, MikeMultipleEntity>> =
        MutableLiveData<Pair<Int, MikeMultipleEntity>>()

    val getCurrentFlow: MutableLiveData<DistributionOrdersFlowUpdateEntity> =
        MutableLiveData<DistributionOrdersFlowUpdateEntity>()

    /**
     * This is the only field here declared to hold null, so observers must handle a null value.
     */
    val roomForbidSayList: MutableLiveData<CommHisData?> = MutableLiveData<CommHisData?>()

    val roomBlackList: MutableLiveData<CommHisData> = MutableLiveData<CommHisData>()

    val roomBackground: MutableLiveData<RoomBackGroundData> = MutableLiveData<RoomBackGroundData>()

    val roomDetail: MutableLiveData<RoomDetailData> = MutableLiveData<RoomDetailData>()

    val roomDetailComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val leaveRoomComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val hourRankData: MutableLiveData<HourChartEntity> = MutableLiveData<HourChartEntity>()

    val hourRankDataComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val redPacketSend: MutableLiveData<RedPacketData> = MutableLiveData<RedPacketData>()

    /**
     * LiveData keeps its last value, so an observer attached later, for example after a
     * configuration change, receives the previous exception again.
     */
    val redPacketApiException: MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val redPacketList: MutableLiveData<RedPacketGet> = MutableLiveData<RedPacketGet>()

    val redPacketGet: MutableLiveData<RedPacketGet> = MutableLiveData<RedPacketGet>()

    val redPacketGetError: MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val getUserInfo: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()

    val giftEntity: MutableLiveData<GiftEntity> = MutableLiveData<GiftEntity>()

    val giftBackpackComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val giftBrush: MutableLiveData<GiftBrusEntity> = MutableLiveData<GiftBrusEntity>()

    val giftBrushError: MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val getHomeActivityBanner: MutableLiveData<ListData<BannerMessage>> =
        MutableLiveData<ListData<BannerMessage>>()

    val getRelationship: MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()

    val rechargeFirst: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val getRoomRelateStatus: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val getGiftSynthesisIndex: MutableLiveData<GiftSynthesisIndex> =
        MutableLiveData<GiftSynthesisIndex>()

    val getGiftSynthesisIndexComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    /**
     * This property shares its name with the getGiftSynthesis(map) function. Kotlin tells them
     * apart by call syntax, and on the JVM the property getter becomes getGetGiftSynthesis, so the
     * two do not clash. The same holds for the other get-prefixed fields that mirror a request
     * function.
     */
    val getGiftSynthesis: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val getGiftSynthesisComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val getGiftSynthesisRecommend: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val getGiftSynthesisRecommendComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val getGiftSynthesisV2: MutableLiveData<SynthesisIndexV2> = MutableLiveData<SynthesisIndexV2>()

    val getGiftSynthesisV2Complete: MutableLiveData<Any> = MutableLiveData<Any>()

    val getActivityGameAgreementComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val getActivityGameAgreementError: MutableLiveData<ApiException> =
        MutableLiveData<ApiException>()

    val getActivityGameAgreementApply: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val getActivityGameAgreementApplyComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val getActivityGameAgreementApplyError: MutableLiveData<ApiException> =
        MutableLiveData<ApiException>()

    val giftSwitch: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val giftSwitchComplete: MutableLiveData<Any> = MutableLiveData<Any>()

    val giftSwitchError: MutableLiveData<ApiException> = MutableLiveData<ApiException>()

    val getMyWeaDecorate: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    val giftEmoteList: MutableLiveData<List<GiftEmoteBean>> =
        MutableLiveData<List<GiftEmoteBean>>()

    /**
     * Every request hook helper receives this ViewModel. The success and error helpers return a
     * function that takes the result or the ApiException.
     */
    fun getGiftSynthesis(map: MutableMap<String, Any>) {
        request<JSONObject> {
            setOnBlock { giftSynthesisBlock(this@ChatViewModel2, map) }
            setOnStart { giftSynthesisStart() }
            setOnComplete { giftSynthesisComplete(this@ChatViewModel2) }
            // The helper is called with this ViewModel and returns a handler, which is then
            // applied to the result. The qualified this passes the ViewModel rather than the
            // receiver of the enclosing request lambda.
            setOnSuccess { giftSynthesisSuccess(this@ChatViewModel2)(it) }
            setOnError { giftSynthesisError(this@ChatViewModel2)(it) }
        }
    }

    fun getGiftSynthesisIndex() {
        request<GiftSynthesisIndex> {
            setOnBlock { giftSynthesisIndexBlock(this@ChatViewModel2) }
            setOnStart { giftSynthesisIndexStart() }
            setOnComplete { giftSynthesisIndexComplete(this@ChatViewModel2) }
            setOnSuccess { giftSynthesisIndexSuccess(this@ChatViewModel2)(it) }
            setOnError { giftSynthesisIndexError(this@ChatViewModel2)(it) }
        }
    }

    fun getGiftSynthesisRecommend(map: MutableMap<String, Any>) {
        request<JSONObject> {
            setOnBlock { giftSynthesisRecommendBlock(this@ChatViewModel2, map) }
            setOnStart { giftSynthesisRecommendStart() }
            setOnComplete { giftSynthesisRecommendComplete(this@ChatViewModel2) }
            setOnSuccess { giftSynthesisRecommendSuccess(this@ChatViewModel2)(it) }
            setOnError { giftSynthesisRecommendError(this@ChatViewModel2)(it) }
        }
    }

    fun getGiftSynthesisV2() {
        request<SynthesisIndexV2> {
            setOnBlock { giftSynthesisV2Block(this@ChatViewModel2) }
            setOnStart { giftSynthesisV2Start() }
            setOnComplete { giftSynthesisV2Complete(this@ChatViewModel2) }
            setOnSuccess { giftSynthesisV2Success(this@ChatViewModel2)(it) }
            setOnError { giftSynthesisV2Error(this@ChatViewModel2)(it) }
        }
    }

    /**
     * Only the success helper receives the ViewModel. The start, complete and error helpers are
     * built without it.
     */
    fun getHomeActivityBanner(map: MutableMap<String, Any>) {
        request<ListData<BannerMessage>> {
            setOnBlock { homeActivityBannerBlock(this@ChatViewModel2, map) }
            setOnStart { homeActivityBannerStart() }
            setOnComplete { homeActivityBannerComplete() }
            setOnSuccess { homeActivityBannerSuccess(this@ChatViewModel2)(it) }
            setOnError { homeActivityBannerError()(it) }
        }
    }

    /**
     * Only the block, success and error hooks are wired, so nothing runs on start or completion.
     */
    fun getMyWeaDecorate(category: String) {
        request<JSONObject> {
            setOnBlock { myWeaDecorateBlock(this@ChatViewModel2, category) }
            setOnSuccess { myWeaDecorateSuccess(this@ChatViewModel2)(it) }
            setOnError { myWeaDecorateError(this@ChatViewModel2)(it) }
        }
    }

    /**
     * Like getMyWeaDecorate, this has no start or complete hook. The request yields a MutableMap,
     * while the getRelationship field is typed as a read-only Map.
     */
    fun getRelationship(taUid: String) {
        request<MutableMap<String, Any>> {
            setOnBlock { relationshipBlock(this@ChatViewModel2, taUid) }
            setOnSuccess { relationshipSuccess(this@ChatViewModel2)(it) }
            setOnError { relationshipError(this@ChatViewModel2)(it) }
        }
    }

    /**
     * Unlike the other requests, the result helpers here get only the caller's callbacks, not this
     * ViewModel, so no LiveData field carries the outcome and nothing is replayed to later
     * observers. No start or complete hook is set. roomId may be null and is passed on unchanged.
     */
    fun getRoomGiftReceiver(
        roomId: String?,
        success: (CashierInfo) -> Unit, error: (e: ApiException) -> Unit
    ) {
        val signs: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        signs.put("roomId", roomId)
        request<CashierInfo> {
            setOnBlock { roomGiftReceiverBlock(this@ChatViewModel2, roomId) }
            setOnSuccess { roomGiftReceiverSuccess(success)(it) }
            setOnError { roomGiftReceiverError(error)(it) }
        }
    }
}
