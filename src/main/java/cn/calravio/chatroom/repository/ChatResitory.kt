/*
 * Exposes the chat room's server calls as suspend functions that return the service's ApiResponse
 * wrapper, mostly by forwarding a parameter map or id to the matching ChatRoomService method
 * unchanged. There are two routes: most methods use the injected chatRoomService, while a second
 * group looks up the Koin Retrofit registered as "retrofit_v2" on every call, logs its base URL
 * and builds a fresh ChatRoomService proxy from it. A few methods assemble their own request maps
 * or request objects. getRoomGameConfig chains two requests, and createLiteGameOrder rewrites a
 * rejected order as a failure; both treat code 1 as success.
 */
package cn.calravio.chatroom.repository

import android.util.Log

import cn.calravio.chatroom.api.ChatRoomService
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActiveList
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecommendResult
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecordList
import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.AuctionMenuConfig
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.CashierInfo
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.GameCode
import cn.calravio.chatroom.entity.GameModeListBean
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftEntityV2
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.GuanMingBean
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.LiteGameData
import cn.calravio.chatroom.entity.LiteGameOrderCreateResult
import cn.calravio.chatroom.entity.PKChartBean
import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.PkRootEntity
import cn.calravio.chatroom.entity.QulebanOrderPayRequest
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomGameConfig
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.chatroom.entity.WeekRankConfigBean
import cn.calravio.chatroom.entity.WeekRankSwitchBean
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.DeductRecord
import cn.calravio.common.core.data.EnableGameRoomData
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.GuiZuBean
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ListData
import cn.calravio.protocol.ProtocolManager

import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.data.QinYouConfigResponse
import com.solvimex.im.nim.entity.ConversationId

import org.koin.core.qualifier.named

import retrofit2.Retrofit
import retrofit2.http.Body

/**
 * Declares no state of its own besides chatRoomService. Every method is a suspend function, so
 * callers must invoke it from a coroutine.
 */
class ChatResitory(val chatRoomService: ChatRoomService): BaseRepository() {


    /**
     * Delegates to the service's fetchFirstReChargeInfo, which has a capital C, so search for that
     * spelling when tracing the endpoint.
     */
    suspend fun fetchFirstRechargeInfo(): ApiResponse<FirstRechargeEntity> {
        return chatRoomService.fetchFirstReChargeInfo()
    }


    /**
     * rankOnline, rankWealth, rankWeek and hourRank all decode into HourChartEntity. Each passes
     * the caller's map through untouched, so the keys and null values the caller supplies are
     * exactly what the service receives.
     */
    suspend fun rankOnline(map: Map<String, Any?>): ApiResponse<HourChartEntity> {
        return chatRoomService.rankOnline(map)
    }

    suspend fun rankWealth(map: Map<String, Any?>): ApiResponse<HourChartEntity> {
        return chatRoomService.rankWealth(map)
    }

    suspend fun rankWeek(map: Map<String, Any?>): ApiResponse<HourChartEntity> {
        return chatRoomService.rankWeek(map)
    }

    /**
     * Decodes into GiftEntity, the same type giftBackpack returns.
     */
    suspend fun giftList(map: Map<String, Any?>): ApiResponse<GiftEntity> {
        return chatRoomService.giftList(map)
    }

    /**
     * giftEmoteList and giftEmoteGuiZuList both return a ListData of GiftEmoteBean and differ only
     * in the service method they call.
     */
    suspend fun giftEmoteList(map: Map<String, Any?>): ApiResponse<ListData<GiftEmoteBean>> {
        return chatRoomService.giftEmoteList(map)
    }

    suspend fun giftEmoteGuiZuList(map: Map<String, Any?>): ApiResponse<ListData<GiftEmoteBean>> {
        return chatRoomService.giftEmoteGuiZuList(map)
    }

    /**
     * Forwards the map unchanged and returns GiftBrusEntity.
     */
    suspend fun giftBrush(map: Map<String, Any?>): ApiResponse<GiftBrusEntity> {
        return chatRoomService.giftBrush(map)
    }



    /**
     * Forwards the map and returns RetData. How often this runs is up to the caller, since this
     * repository schedules nothing itself.
     */
    suspend fun keepRoomAlivePing(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.keepRoomAlivePing(map)
    }

    /**
     * Returns GiftRecordData for whatever filter keys the caller puts in the map.
     */
    suspend fun roomGiftRecord(map: Map<String, Any?>): ApiResponse<GiftRecordData> {
        return chatRoomService.roomGiftRecord(map)
    }

    suspend fun giftBackpack(map: Map<String,Any>): ApiResponse<GiftEntity> {
        return chatRoomService.giftBackpack()
    }

    /**
     * The result is an untyped Map<String, Any>, so callers read fields by key and cast them
     * themselves.
     */
    suspend fun roomInvite(map: Map<String, Any?>): ApiResponse<Map<String,Any>> {
        return chatRoomService.roomInvite(map)
    }

    /**
     * roomBlackList, roomKickRecord and roomForbidSayList share the CommHisData result type and
     * differ only in which service method receives the map.
     */
    suspend fun roomBlackList(map: Map<String, Any?>): ApiResponse<CommHisData> {
        return chatRoomService.roomBlackList(map)
    }

    suspend fun roomKickRecord(map: Map<String, Any?>): ApiResponse<CommHisData> {
        return chatRoomService.roomKickRecord(map)
    }

    suspend fun roomForbidSayList(map: Map<String, Any?>): ApiResponse<CommHisData> {
        return chatRoomService.roomForbidSayList(map)
    }

    /**
     * getRoomList and roomLike decode into Any, so callers must cast or re-parse the data.
     */
    suspend fun getRoomList(map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.getRoomList(map)
    }

    /**
     * collectRoom and collectRoomCancel are a pair; each forwards the map and returns RetData.
     */
    suspend fun collectRoom(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.collectRoom(map)
    }

    suspend fun collectRoomCancel(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.collectRoomCancel(map)
    }

    /**
     * Forwards the map and returns RetData.
     */
    suspend fun roomManage(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.roomManage(map)
    }

    suspend fun roomLike(map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.roomLike(map)
    }

    /**
     * follow, unFollow and getRelationship take the other user's uid as a plain string. They call
     * the service's follow2, unFollow2 and getRelationship2 rather than methods with the
     * unnumbered names.
     */
    suspend fun follow(taUid: String): ApiResponse<Map<String, Any>> {
        return chatRoomService.follow2(taUid)
    }

    suspend fun unFollow(taUid: String): ApiResponse<Map<String, Any>> {
        return chatRoomService.unFollow2(taUid)
    }

    suspend fun getRelationship(taUid: String): ApiResponse<Map<String, Any>>{
        return chatRoomService.getRelationship2(taUid)
    }

    /**
     * roomMember and roomMemberSearch both return RoomMemberData.
     */
    suspend fun roomMember(map: Map<String, Any?>): ApiResponse<RoomMemberData> {
        return chatRoomService.roomMember(map)
    }

    suspend fun roomMemberSearch(map: Map<String, Any?>): ApiResponse<RoomMemberData> {
        return chatRoomService.roomMemberSearch(map)
    }

    /**
     * Takes a HashMap rather than a Map and calls the service's roomMemberGuiZu. The names differ,
     * so trace the endpoint through roomMemberGuiZu.
     */
    suspend fun getRoomGuiZhuList(map: HashMap<String, Any>): ApiResponse<RoomGuiZuMemberData> {
        return chatRoomService.roomMemberGuiZu(map)
    }

    /**
     * The uid may be null and is passed on as null; nothing here substitutes a default.
     */
    suspend fun getBannedFromSpeakingInfo(uid: String?): ApiResponse<BannedFromSpeakingInfoBean> {
        return chatRoomService.getBannedFromSpeakingInfo(uid)
    }

    /**
     * Returns RoomDetailData for the room identified in the map.
     */
    suspend fun roomDetail(map: Map<String, Any?>): ApiResponse<RoomDetailData> {
        return chatRoomService.roomDetail(map)
    }

    suspend fun roomBackground(map: Map<String, Any?>): ApiResponse<RoomBackGroundData> {
        return chatRoomService.roomBackground(map)
    }

    /**
     * roomSet and roomTopicSet both forward the map and return RetData.
     */
    suspend fun roomSet(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.roomSet(map)
    }

    suspend fun roomTopicSet(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.roomTopicSet(map)
    }

    /**
     * roomPkList and roomPkSearch share PkRoomData as their result.
     */
    suspend fun roomPkList(map: Map<String, Any?>): ApiResponse<PkRoomData> {
        return chatRoomService.roomPkList(map)
    }

    suspend fun roomPkSearch(map: Map<String, Any?>): ApiResponse<PkRoomData> {
        return chatRoomService.roomPkSearch(map)
    }

    suspend fun roomPkDetail(map: Map<String, Any?>): ApiResponse<PkRoomDetailData> {
        return chatRoomService.roomPkDetail(map)
    }

    /**
     * roomPkAccept, roomPkRefuse and roomPkGiveUp return an untyped map that callers read by key.
     */
    suspend fun roomPkAccept(map: Map<String, Any?>): ApiResponse<Map<String,Any>> {
        return chatRoomService.roomPkAccept(map)
    }

    suspend fun roomPkRefuse(map: Map<String, Any?>): ApiResponse<Map<String,Any>> {
        return chatRoomService.roomPkRefuse(map)
    }

    suspend fun roomPkGiveUp(map: Map<String, Any?>): ApiResponse<Map<String,Any>> {
        return chatRoomService.roomPkGiveUp(map)
    }

    /**
     * Returns the RoomToken decoded from the service response.
     */
    suspend fun roomRtcToken(map: Map<String, Any?>): ApiResponse<RoomToken> {
        return chatRoomService.roomRtcToken(map)
    }

    /**
     * roomMikeOp, roomMikeInvite and roomMikeAccept accept nullable map values and return RetData.
     */
    suspend fun roomMikeOp(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.roomMikeOp(map)
    }

    suspend fun roomMikeInvite(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.roomMikeInvite(map)
    }

    suspend fun roomMikeAccept(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.roomMikeAccept(map)
    }

    /**
     * Unlike the other mike calls, this takes Map<String, Any>, so its values cannot be null.
     */
    suspend fun downMike(map: Map<String,Any>): ApiResponse<RetData> {
        return chatRoomService.downMike(map)
    }

    /**
     * Calls the service's leaveRoomChart; the name differs from this method's.
     */
    suspend fun leaveRoom(map: Map<String, Any?>): ApiResponse<RetData> {
        return chatRoomService.leaveRoomChart(map)
    }

    suspend fun redPacketSend(map: Map<String, Any?>): ApiResponse<RedPacketData> {
        return chatRoomService.redPacketSend(map)
    }

    /**
     * redPacketList and redPacketGet decode into the same RedPacketGet type.
     */
    suspend fun redPacketList(map: Map<String, Any?>): ApiResponse<RedPacketGet> {
        return chatRoomService.redPacketList(map)
    }

    suspend fun redPacketGet(map: Map<String, Any?>): ApiResponse<RedPacketGet> {
        return chatRoomService.redPacketGet(map)
    }

    /**
     * Returns a fastjson JSONObject, so callers read the switch values by key.
     */
    suspend fun giftSwitch(): ApiResponse<JSONObject> {
        return chatRoomService.giftSwitch()
    }

    /**
     * HashMap(map) hands the service a new shallow copy. Later changes to the caller's map do not
     * reach the request, although the value objects themselves are shared.
     */
    suspend fun imageCheck(@Body map: HashMap<String, Any>): ApiResponse<ImageCheckDTO> {
        return chatRoomService.imageCheck(HashMap(map))
    }

    /**
     * Omitting uid sends an empty string, while an explicit null is passed through as null.
     */
    suspend fun isMaster(uid: String? = ""): ApiResponse<IsMasterBean> {
        return chatRoomService.isMaster(uid)
    }

    /**
     * Takes a map whose values cannot be null and returns AssetInfo.
     */
    suspend fun assetInfo(map: Map<String,Any>): ApiResponse<AssetInfo> {
        return chatRoomService.assetInfo(map)
    }

    /**
     * Forwards the nullable-valued map and returns untyped data.
     */
    suspend fun orderStepRollBack(@Body map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.orderStepRollBack(map)
    }

    /**
     * Forwards the HashMap of profile fields unchanged.
     */
    suspend fun updateInfo(params: HashMap<String,Any>): ApiResponse<Any> {
        return chatRoomService.updateInfo(params)
    }

    /**
     * Forwards the HashMap unchanged and returns untyped data.
     */
    suspend fun deduct(@Body map: HashMap<String,Any>): ApiResponse<Any> {
        return chatRoomService.deduct(map)
    }

    /**
     * Needs a non-null uid, unlike getBannedFromSpeakingInfo and getUserInfo.
     */
    suspend fun getCurrentGuiZu(uid: String): ApiResponse<GuiZuBean> {
        return chatRoomService.getCurrentGuiZu(uid)
    }

    /**
     * Returns DeductRecord for the HashMap filter.
     */
    suspend fun guiZuRecordDeduct(map: HashMap<String, Any>): ApiResponse<DeductRecord> {
        return chatRoomService.guiZuRecordDeduct(map)
    }

    /**
     * Calls the service's six-argument getUserInfo with null for the second through fifth
     * arguments and the literal "no" for the sixth. The overload below differs only by putting
     * guizu in the fifth slot.
     */
    suspend fun getUserInfo(uid: String?): ApiResponse<UserInfo> {
        return chatRoomService.getUserInfo(uid, null, null, null,null,"no")
    }

    suspend fun getUserInfo(uid: String?, guizu: String?): ApiResponse<UserInfo> {
        return chatRoomService.getUserInfo(uid,null,null, null,guizu,"no")
    }

    /**
     * Builds the request map from the two arguments. hashMapOf accepts null values, so a null
     * anotherId or extra stays in the map as a null entry rather than being left out.
     */
    suspend fun createConversation(anotherId: String?, extra: String?): ApiResponse<ConversationId?> {
        val map = hashMapOf<String, Any?>(
            "anotherId" to anotherId,
            "extra" to extra
        )
        return chatRoomService.createConversation(map)
    }

    /**
     * Returns raw JSONObject data.
     */
    suspend fun roomVipInfo(map: HashMap<String,Any>): ApiResponse<JSONObject> {
        return chatRoomService.roomVipInfo(map)
    }

    /**
     * Takes no parameters and returns GiftSynthesisIndex.
     */
    suspend fun getGiftSynthesisIndex(): ApiResponse<GiftSynthesisIndex> {
        return chatRoomService.getGiftSynthesisIndex()
    }

    /**
     * fetchWallet and buyTipsBagKey both decode BagWalletEntity, so buying a key yields the same
     * wallet shape that fetchWallet returns.
     */
    suspend fun fetchWallet(): ApiResponse<BagWalletEntity> {
        return chatRoomService.fetchWallet()
    }
    /**
     * Returns TipsBagEntity for the open request built by the caller.
     */
    suspend fun openTipsBag(map: HashMap<String,Any>): ApiResponse<TipsBagEntity> {
        return chatRoomService.openTipsBag(map)
    }

    suspend fun buyTipsBagKey(map: HashMap<String,Any>): ApiResponse<BagWalletEntity> {
        return chatRoomService.buyTipsBagKey(map)
    }

    /**
     * Takes no parameters and returns TipsBagBanner.
     */
    suspend fun tipsBagCarousel(): ApiResponse<TipsBagBanner> {
        return chatRoomService.tipsBagCarousel()
    }

    /**
     * Bypasses the injected chatRoomService. It resolves the Koin-registered Retrofit qualified
     * "retrofit_v2" and builds a new ChatRoomService proxy from it, so the request goes to that
     * instance's base URL. Every method with this pattern repeats the lookup, log and create on
     * each call. Koin's get throws if no Retrofit is registered under that name.
     */
    suspend fun getWeekRankSwitch(map: Map<String, Any?>): ApiResponse<WeekRankSwitchBean> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        // This debug log under the "RetrofitInit" tag is the only record here of which base URL
        // served the call.
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).weekRankSwitch(map)
    }

    /**
     * Takes no parameters and returns JSONObject.
     */
    suspend fun rechargeFirst(): ApiResponse<JSONObject> {
        return chatRoomService.rechargeFirst()
    }

    /**
     * getAuctionItemList, getCurrentFlow, getEnableGameRoom and getAuctionCurrentFlow each take
     * only a roomId string.
     */
    suspend fun getAuctionItemList(roomId: String): ApiResponse<AuctionMenuConfig> {
        return chatRoomService.getAuctionItemList(roomId)
    }
    suspend fun getCurrentFlow(roomId: String): ApiResponse<DistributionOrdersFlowUpdateEntity> {
        return chatRoomService.getCurrentFlow(roomId)
    }

    suspend fun getEnableGameRoom(roomId: String):  ApiResponse<EnableGameRoomData> {
        return chatRoomService.getEnableGameRoom(roomId)
    }

    suspend fun getAuctionCurrentFlow(roomId: String): ApiResponse<AuctionDataUpdateEntity> {
        return chatRoomService.getAuctionCurrentFlow(roomId)
    }
    /**
     * setOrderMoney and setOrderCount forward the map and return untyped data.
     */
    suspend fun setOrderMoney(map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.setOrderMoney(map)
    }
    suspend fun setOrderCount(map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.setOrderCount(map)
    }

    /**
     * enterRoom and posDetail both decode InRoomInfo; posDetail's map cannot hold null values.
     */
    suspend fun enterRoom(map: Map<String, Any?>): ApiResponse<InRoomInfo> {
        return chatRoomService.enterRoom(map)
    }

    suspend fun posDetail(map: Map<String, Any>): ApiResponse<InRoomInfo> {
        return chatRoomService.posDetail(map)
    }

    /**
     * Takes a map without nulls and returns RetData.
     */
    suspend fun applyRoom(map: Map<String, Any>): ApiResponse<RetData> {
        return chatRoomService.applyRoom(map)
    }

    suspend fun hourRank(map: Map<String, Any?>): ApiResponse<HourChartEntity> {
        return chatRoomService.hourRank(map)
    }
    /**
     * startAuction, setAuction and completeAuction all return AuctionDataSettingUpdateEntity.
     * startAuction and completeAuction take a HashMap without nulls, while setAuction accepts
     * nullable values.
     */
    suspend fun startAuction(map: HashMap<String, Any>): ApiResponse<AuctionDataSettingUpdateEntity> {
        return chatRoomService.startAuction(map)
    }

    suspend fun setAuction(map: Map<String, Any?>): ApiResponse<AuctionDataSettingUpdateEntity> {
        return chatRoomService.setAuction(map)
    }

    suspend fun completeAuction(map: HashMap<String, Any>): ApiResponse<AuctionDataSettingUpdateEntity> {
        return chatRoomService.completeAuction(map)
    }


    /**
     * completeConfirm, completeSelectingAnchor and completeAudition all return untyped data.
     */
    suspend fun completeConfirm(map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.completeConfirm(map)
    }


    suspend fun completeSelectingAnchor(map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.completeSelectingAnchor(map)
    }

    /**
     * Takes a HashMap without nulls and returns untyped data.
     */
    suspend fun enterMikeQueue(map: HashMap<String, Any>): ApiResponse<Any> {
        return chatRoomService.enterMikeQueue(map)
    }


    suspend fun completeAudition(map: Map<String, Any?>): ApiResponse<Any> {
        return chatRoomService.completeAudition(map)
    }

    /**
     * The PK calls from here through pushEndChengFa all use the "retrofit_v2" route described at
     * getWeekRankSwitch.
     */
    suspend fun pushPreparePK(map: Map<String, Any?>): ApiResponse<PkRootEntity> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).pushPreparePK(map)
    }

    suspend fun pushStartPk(map: HashMap<String, Any>): ApiResponse<PkRootEntity> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).pushStartPk(map)
    }

    /**
     * Passes a HashMap copy of the caller's map, as pushEndPk, getPkRankSend and getRankReceive
     * also do. pushPreparePK and pushStartPk pass the map object itself.
     */
    suspend fun pushAddPkDuration(map: HashMap<String, Any>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).pushAddPkDuration(HashMap(map))
    }

    suspend fun pushEndPk(map: HashMap<String, Any>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).pushEndPk(HashMap(map))
    }

    /**
     * getPkRankSend and getRankReceive both decode into PKChartBean.
     */
    suspend fun getPkRankSend(map: HashMap<String, Any>): ApiResponse<PKChartBean> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getPkRankSend(HashMap(map))
    }

    suspend fun getRankReceive(map: HashMap<String, Any>): ApiResponse<PKChartBean> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getRankReceive(HashMap(map))
    }

    suspend fun pushEndChengFa(map: Map<String, Any?>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).pushEndChengFa(map)
    }

    /**
     * This is the only method here whose data type is Any?, so a successful response may carry
     * null data.
     */
    suspend fun taskReport(@Body map: HashMap<String, Any>): ApiResponse<Any?> {
        return chatRoomService.taskReport(map)
    }

    /**
     * Uses the "retrofit_v2" route and returns untyped data.
     */
    suspend fun delRenewTag(map: Map<String, Any?>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).delRenewTag(map)
    }

    /**
     * category may be null and is passed through as is.
     */
    suspend fun getMyWeaDecorate(category: String?): ApiResponse<JSONObject> {
        return chatRoomService.getMyWeaDecorate(category)
    }

    /**
     * roomId may be null; the result decodes as CashierInfo.
     */
    suspend fun getRoomGiftReceiver(roomId: String?): ApiResponse<CashierInfo> {
        return chatRoomService.getRoomGiftReceiver(roomId)
    }

    /**
     * Returns a ListData of BannerMessage.
     */
    suspend fun getHomeActivityBanner(map: Map<String, Any?>): ApiResponse<ListData<BannerMessage>> {
        return chatRoomService.getHomeActivityBanner(map)
    }


    /**
     * linkStart, linkEnd and linkTTLAdd take maps with non-null values and use the "retrofit_v2"
     * route.
     */
    suspend fun linkStart(
        @Body map: Map<String, Any>
    ): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).linkStart(map)
    }

    suspend fun linkEnd(
        @Body map: Map<String, Any>
    ): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).linkEnd(map)
    }

    suspend fun linkTTLAdd(
        @Body map: Map<String, Any>
    ): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).linkTTLAdd(map)
    }

    /**
     * Fetches the GameCode for a game in a room. getRoomGameConfig calls this only after finding a
     * positive game id.
     */
    suspend fun getCode(gameId: String, roomId: String): ApiResponse<GameCode> {
        return chatRoomService.getCode(gameId, roomId)
    }

    /** The room's lite-game info only (no game code). */
    suspend fun getRoomGameInfo(map: HashMap<String, Any>): ApiResponse<LiteGameData> {
        return chatRoomService.getRoomGameInfo(map)
    }

    /**
     * Builds a RoomGameConfig from up to two sequential requests: getRoomGameInfo with only the
     * roomId, then getCode when the room's lite game has a positive numeric id.
     */
    suspend fun getRoomGameConfig(roomId: String): ApiResponse<RoomGameConfig> {
        val roomIdEntity = chatRoomService.getRoomGameInfo(hashMapOf("roomId" to roomId))
        // A failure of the first request returns that response's code and message with no
        // RoomGameConfig. By shape alone, callers cannot tell this apart from a later getCode
        // failure.
        if (roomIdEntity.code != 1) {
            return ApiResponse(code = roomIdEntity.code, message = roomIdEntity.message)
        }
        // gameId is a var so the checked, non-null id can replace it. For example, "1002" parses
        // to 1002 and is kept. "0", "-5", "abc" or null all fall to the elvis branch, which
        // returns early with a RoomGameConfig whose code is null.
        var gameId = roomIdEntity.data?.liteGame?.gameId
        // Only a positive numeric game id needs a game code
        gameId = gameId?.takeIf { (it.toLongOrNull() ?: 0L) > 0L } ?: return ApiResponse(
            data = RoomGameConfig(roomId, null, roomIdEntity.data?.liteGame),
            code = roomIdEntity.code,
            message = roomIdEntity.message
        )
        // Runs only for a positive id, for example getCode("1002", roomId).
        val codeEntity = getCode(gameId, roomId)
        // A getCode failure discards the room game info already fetched and returns getCode's code
        // and message.
        if (codeEntity.code != 1) {
            return ApiResponse(code = codeEntity.code, message = codeEntity.message)
        }
        // On success, merges codeEntity.data?.code, which may still be null, with the first
        // response's liteGame. The code and message come from the first response, not from
        // getCode.
        return ApiResponse(
            data = RoomGameConfig(roomId, codeEntity.data?.code, roomIdEntity.data?.liteGame),
            code = roomIdEntity.code,
            message = roomIdEntity.message
        )
    }


    /**
     * Wraps roomId in a one-key map before calling the service.
     */
    suspend fun getGameList(roomId: String): ApiResponse<GameModeListBean> {
        return chatRoomService.getGameList(
            hashMapOf(
                "roomId" to roomId
            )
        )
    }

    /**
     * Sends an empty map, so the caller supplies nothing.
     */
    suspend fun createLiteGameUser(): ApiResponse<Any> {
        return chatRoomService.createLiteGameUser(hashMapOf())
    }

    /**
     * Separates request success from order success: the response can carry code 1 while
     * data.result holds another value, and this method turns that case into a failed response.
     */
    suspend fun createLiteGameOrder(params: HashMap<String, Any>): ApiResponse<LiteGameOrderCreateResult> {
        val response = chatRoomService.createLiteGameOrder(params)
        // Responses with any code other than 1 are returned untouched.
        if (response.code == 1) {
            // A null data or null result is left as success; only a non-null result other than 1
            // is rewritten.
            val result = response.data?.result
            // A successful request with an order result other than 1 is reported as a failure
            if (result != null && result != 1) {
                // Worked case: code 1, result 2 and message "success" become code 0, null data and
                // the fixed fallback text. With message "no stock", the same case keeps "no
                // stock". copy leaves any other ApiResponse fields as they were.
                return response.copy(
                    data = null,
                    code = 0,
                    message = response.message?.takeIf { it.isNotBlank() && !it.equals("success", true) }
                        ?: "下单失败"
                )
            }
        }
        return response
    }

    /**
     * getGiftSynthesis and getGiftSynthesisRecommend forward the map and return JSONObject.
     */
    suspend fun getGiftSynthesis(map: Map<String, Any?>): ApiResponse<JSONObject> {
        return chatRoomService.getGiftSynthesis(map)
    }

    /**
     * Takes no arguments and builds a one-key map holding the current token from
     * UserUtils.getToken(), read at call time, then sends it through the "retrofit_v2" route.
     */
    suspend fun getGiftTagList(): ApiResponse<JSONObject>
    {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java)
            .getGiftTagList(hashMapOf<String, Any>("token" to UserUtils.getToken()))
    }

    suspend fun getGiftSynthesisRecommend(map: Map<String, Any?>): ApiResponse<JSONObject> {
        return chatRoomService.getGiftSynthesisRecommend(map)
    }
    /**
     * getGiftSynthesisV2 returns the index that synthesisV2 requests act on, and synthesisV2Switch
     * returns raw JSONObject flags.
     */
    suspend fun getGiftSynthesisV2(): ApiResponse<SynthesisIndexV2> {
        return chatRoomService.getGiftSynthesisV2()
    }

    suspend fun synthesisV2(map: Map<String, Any?>): ApiResponse<SynthesisV2> {
        return chatRoomService.synthesisV2(map)
    }

    suspend fun synthesisV2Switch(): ApiResponse<JSONObject> {
        return chatRoomService.synthesisV2Switch()
    }

    /**
     * Takes a map without nulls and returns JSONObject.
     */
    suspend fun forbidOrBlackStatus(map: Map<String, Any>): ApiResponse<JSONObject> {
        return chatRoomService.forbidOrBlackStatus(map)
    }

    /**
     * Takes no parameters and returns JSONObject.
     */
    suspend fun getRoomRelateStatus(): ApiResponse<JSONObject> {
        return chatRoomService.getRoomRelateStatus()
    }

    /**
     * getRoomSeatMikeLink, getQinYouCategoryL and getRoomBaoTa all use the "retrofit_v2" route.
     */
    suspend fun getRoomSeatMikeLink(@Body map: Map<String, Any?>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getRoomSeatMikeLink(map)
    }

    suspend fun getQinYouCategoryL(@Body map: Map<String, Any?>): ApiResponse<QinYouConfigResponse> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getQinYouCategoryL(map)
    }

    suspend fun getRoomBaoTa(@Body map: Map<String, Any?>):ApiResponse<ActiveStatus> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getRoomBaoTa(map)
    }

    /**
     * Wraps the token in a QulebanOrderPayRequest instead of a map; only orderToken is set here,
     * by name.
     */
    suspend fun payQulebanOrder(orderToken: String): ApiResponse<Any> {
        return chatRoomService.payQulebanOrder(
            QulebanOrderPayRequest(
                orderToken = orderToken
            )
        )
    }

    /**
     * Sends a single "scene" entry set to ProtocolManager.PROTOCOL_SCENE_ACTIVITY, so callers
     * cannot choose another scene through this method.
     */
    suspend fun getProtocolStatus(): ApiResponse<JSONObject> {
        val params = mutableMapOf<String, Any>(
            "scene" to ProtocolManager.PROTOCOL_SCENE_ACTIVITY
        )

        return chatRoomService.getProtocolStatus(params)
    }

    /**
     * getActivityGameAgreement and getActivityGameAgreementApply take maps without nulls and
     * return JSONObject.
     */
    suspend fun getActivityGameAgreement(map: Map<String, Any>): ApiResponse<JSONObject> {
        return chatRoomService.getActivityGameAgreement(map)
    }

    suspend fun getActivityGameAgreementApply(map: Map<String, Any>): ApiResponse<JSONObject> {
        return chatRoomService.getActivityGameAgreementApply(map)
    }

    /**
     * getListGuanMing and getListAggrGift use the "retrofit_v2" route.
     */
    suspend fun getListGuanMing(map: Map<String, Any?>): ApiResponse<GuanMingBean> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getListGuanMing(map)
    }

    suspend fun getListAggrGift(map: Map<String, Any?>): ApiResponse<GiftEntityV2> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getListAggrGift(map)
    }

    /**
     * Calls the service's getRocket with the roomId and returns an untyped map.
     */
    suspend fun getRoomRocket(roomId: String): ApiResponse<Map<String, Any>> {
        return chatRoomService.getRocket(roomId)
    }

    /**
     * Uses the same "retrofit_v2" route as getWeekRankSwitch.
     */
    suspend fun weekRankConfig(map: Map<String, Any?>): ApiResponse<WeekRankConfigBean> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).weekRankConfig(map)
    }

    /**
     * From here through selectReward, every KouLing red packet call and the reward calls go
     * through "retrofit_v2".
     */
    suspend fun getKouLingRedPacketGiftConfig(@Body map: Map<String, Any?>): ApiResponse<PasswodGiftBean> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getKouLingRedPacketGiftConfig(map)
    }

    /**
     * Returns PasswordRedPacketRecordList for the caller's filter map.
     */
    suspend fun getKouLingRedPacketRecords(map: Map<String, Any?>): ApiResponse<PasswordRedPacketRecordList> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getKouLingRedPacketRecords(map)
    }

    /**
     * Returns PasswordRedPacketRecommendResult.
     */
    suspend fun recommendKouLingRedPacketGifts(map: Map<String, Any?>): ApiResponse<PasswordRedPacketRecommendResult> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).recommendKouLingRedPacketGifts(map)
    }

    /**
     * Decodes into PasswordRedPacketActive, the same type getKouLingRedPacketResult returns.
     */
    suspend fun getActiveKouLingRedPacket(map: Map<String, Any?>): ApiResponse<PasswordRedPacketActive> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getActiveKouLingRedPacket(map)
    }

    /**
     * Returns a PasswordRedPacketActiveList rather than a single active entry.
     */
    suspend fun getActiveKouLingRedPacketList(map: Map<String, Any?>): ApiResponse<PasswordRedPacketActiveList> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getActiveKouLingRedPacketList(map)
    }

    /**
     * Returns PasswordRedPacketActive for the map's query.
     */
    suspend fun getKouLingRedPacketResult(map: Map<String, Any?>): ApiResponse<PasswordRedPacketActive> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).getKouLingRedPacketResult(map)
    }

    /**
     * Returns untyped data, so callers read only the response code and message.
     */
    suspend fun createKouLingRedPacket(@Body map: Map<String, Any?>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).createKouLingRedPacket(map)
    }

    /**
     * confirmReward and selectReward forward the map unchanged and return untyped data.
     */
    suspend fun confirmReward(@Body map: Map<String, Any?>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).confirmReward(map)
    }

    suspend fun selectReward(@Body map: Map<String, Any?>): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).selectReward(map)
    }

    /**
     * Takes a map with non-null values and uses the "retrofit_v2" route.
     */
    suspend fun flowEnd(
        @Body map: Map<String, Any>
    ): ApiResponse<Any> {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>(named("retrofit_v2"))
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=${retrofit.baseUrl()}")
        return retrofit.create(ChatRoomService::class.java).flowEnd(map)
    }
}
