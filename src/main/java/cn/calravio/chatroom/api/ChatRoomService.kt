/*
 * Declares the HTTP endpoints the chat room feature calls: rooms and members, mic seats, PK, red
 * packets, gifts and synthesis, ranks, lite games, and the dispatch and auction room flows.
 * Retrofit builds the implementation at runtime and turns each suspend method into exactly one
 * request. GET methods put their map or @Query arguments in the query string, and POST methods
 * serialize their @Body argument with the configured converter. The response is decoded into the
 * declared ApiResponse type. The methods share no state and enforce no call order, so any sequence
 * a flow needs is up to the callers. Because these suspend methods return the body type rather
 * than a Response, a non-2xx status or a network failure is thrown from the call instead of being
 * returned.
 */
package cn.calravio.chatroom.api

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
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.chatroom.entity.WeekRankConfigBean
import cn.calravio.chatroom.entity.WeekRankSwitchBean
import cn.calravio.common.core.data.DeductRecord
import cn.calravio.common.core.data.GuiZuBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.entity.ListData

import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.data.QinYouConfigResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Placed on the interface, this annotation applies to every member. Kotlin then emits plain
 * generic types such as Map<String, Object> in the JVM signatures instead of wildcard types, and
 * Retrofit and its converters read those signatures to choose how to encode parameters and decode
 * results.
 */
@JvmSuppressWildcards
interface ChatRoomService : BaseService {

    @GET("/room/list")
    suspend fun getRoomList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * The whole map is serialized as the JSON request body. Unlike a query map, a null value here
     * reaches the converter, and the converter decides whether it is written or skipped.
     */
    @POST("/room/enter")
    suspend fun enterRoom(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<InRoomInfo>

    /**
     * Returns RetData, the same result type used by the room management, set, topic and mike
     * operations below.
     */
    @POST("/room/leave")
    suspend fun leaveRoomChart(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    @GET("/room/detail")
    suspend fun roomDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RoomDetailData>

    @GET("/room/gift/record")
    suspend fun roomGiftRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GiftRecordData>

    @GET("/room/member/search")
    suspend fun roomMemberSearch(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RoomMemberData>

    @GET("/room/member")
    suspend fun roomMember(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RoomMemberData>

    @POST("/room/manage")
    suspend fun roomManage(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    /**
     * Every path starts with "/". Retrofit therefore resolves it against the host of the base URL
     * and drops any path segment the base URL carries. The same holds for the service-style paths
     * below that contain a dot and a method name.
     */
    @POST("/room.RoomHeatService/RoomLike")
    suspend fun roomLike(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * This group and linkTTLAdd all post a loose map and decode the reply as Any. Callers that
     * need fields must read them from that untyped result.
     */
    @POST("/roomXiangQ.XiangQ/FlowEnd")
    suspend fun flowEnd(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/roomXiangQ.XiangQ/ConfirmReward")
    suspend fun confirmReward(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/roomXiangQ.XiangQ/SelectReward")
    suspend fun selectReward(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/roomXiangQ.XiangQ/LinkStart")
    suspend fun linkStart(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/roomXiangQ.XiangQ/LinkEnd")
    suspend fun linkEnd(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * Both methods in this group post to the same relationship service. Only getQinYouCategoryL
     * decodes a typed QinYouConfigResponse, while getRoomSeatMikeLink returns Any.
     */
    @POST("/relationshipQinYou.qinYouService/GetRoomSeatMikeLink")
    suspend fun getRoomSeatMikeLink(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/relationshipQinYou.qinYouService/GetQinYouCategoryL")
    suspend fun getQinYouCategoryL(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<QinYouConfigResponse>


    @POST("/roomXiangQ.XiangQ/LinkTTLAdd")
    suspend fun linkTTLAdd(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @GET("/room/background")
    suspend fun roomBackground(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RoomBackGroundData>

    /**
     * The black list, forbid-say list and kick record all decode into the same CommHisData type,
     * so one list model serves all three history screens.
     */
    @GET("/room/black/list")
    suspend fun roomBlackList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommHisData>

    @GET("/room/forbid/say/list")
    suspend fun roomForbidSayList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommHisData>

    @GET("/room/kick/record")
    suspend fun roomKickRecord(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<CommHisData>

    @GET("/room/pk/search")
    suspend fun roomPkSearch(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<PkRoomData>

    /**
     * The reply is decoded as a raw Map<String, Any>, not a model class. Callers read its keys
     * directly, and the value types depend on the converter. The refuse, give-up and accept calls
     * below share this shape.
     */
    @POST("/room/pk/invite")
    suspend fun roomInvite(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Map<String, Any>>

    @POST("/room/pk/refuse")
    suspend fun roomPkRefuse(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Map<String, Any>>

    @GET("/room/pk/list")
    suspend fun roomPkList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<PkRoomData>

    @POST("/room/set")
    suspend fun roomSet(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    @POST("/room/topic/set")
    suspend fun roomTopicSet(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    @POST("/keep/alive/ping")
    suspend fun keepRoomAlivePing(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    @POST("/room/mike/op")
    suspend fun roomMikeOp(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    /**
     * The detail call returns PkRoomDetailData, while search and list share PkRoomData.
     */
    @GET("/room/pk/detail")
    suspend fun roomPkDetail(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<PkRoomDetailData>

    @POST("/room/pk/give/up")
    suspend fun roomPkGiveUp(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Map<String, Any>>

    @POST("/roomPk.PkService/DelRenewTag")
    suspend fun delRenewTag(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/roomPk.PkService/EndChengFa")
    suspend fun pushEndChengFa(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * From here the PK calls take a HashMap. HashMap is a Kotlin MutableMap, so its value type is
     * invariant: a caller must pass a HashMap with exactly this value type, and a read-only Map or
     * mapOf result will not compile.
     */
    @POST("/roomPk.PkService/EndPk")
    suspend fun pushEndPk(@Body params: HashMap<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/roomPk.PkService/RankReceive")
    suspend fun getRankReceive(@Body params: HashMap<String, @JvmSuppressWildcards Any?>): ApiResponse<PKChartBean>

    @POST("/roomPk.PkService/RankSend")
    suspend fun getPkRankSend(@Body params: HashMap<String, @JvmSuppressWildcards Any?>): ApiResponse<PKChartBean>

    /**
     * The value type is non-null Any, so no entry can be null. pushAddPkDuration below accepts
     * null values instead.
     */
    @POST("/roomPk.PkService/StartPk")
    suspend fun pushStartPk(@Body params: HashMap<String, Any>): ApiResponse<PkRootEntity>

    @POST("/roomPk.PkService/PreparePK")
    suspend fun pushPreparePK(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<PkRootEntity>

    @POST("/roomPk.PkService/AddPkDuration")
    suspend fun pushAddPkDuration(@Body params: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * Claiming a packet and listing packets both decode into RedPacketGet. Sending decodes into
     * RedPacketData.
     */
    @POST("/room/red/packet/get")
    suspend fun redPacketGet(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RedPacketGet>

    @GET("/room/red/packet/list")
    suspend fun redPacketList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RedPacketGet>

    @POST("/room/red/packet/send")
    suspend fun redPacketSend(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RedPacketData>

    @POST("/room/pk/accept")
    suspend fun roomPkAccept(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Map<String, Any>>

    @POST("/room/collect")
    suspend fun collectRoom(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    @POST("/room/collect/cancel")
    suspend fun collectRoomCancel(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    @POST("/room/mike/invite")
    suspend fun roomMikeInvite(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    @POST("/room/mike/accept")
    suspend fun roomMikeAccept(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RetData>

    /**
     * The value type is non-null Any, and a HashMap must be passed.
     */
    @POST("/room/v1/enterMikeQueue")
    suspend fun enterMikeQueue(@Body params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Map<String, Any> rules out null values at compile time for the apply and pos-down bodies.
     */
    @POST("/room/mike/apply")
    suspend fun applyRoom(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RetData>

    @POST("/room/mike/pos/down")
    suspend fun downMike(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RetData>

    @GET("/room/mike/pos/detail")
    suspend fun posDetail(@QueryMap params: Map<String, Any>): ApiResponse<InRoomInfo>

    @GET("/room/v1/member/guiZu")
    suspend fun roomMemberGuiZu(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RoomGuiZuMemberData>

    /**
     * All four rank endpoints decode into HourChartEntity, so the hourly, weekly charm, wealth and
     * online lists share one model.
     */
    @GET("/room/rank/hour")
    suspend fun hourRank(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<HourChartEntity>

    @GET("/room/rank/charm/week")
    suspend fun rankWeek(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<HourChartEntity>

    @GET("/room/rank/wealth")
    suspend fun rankWealth(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<HourChartEntity>

    @GET("/room/rank/online")
    suspend fun rankOnline(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<HourChartEntity>

    @GET("/room/rtc/token")
    suspend fun roomRtcToken(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<RoomToken>

    @GET("/relationship/getRelationship")
    suspend fun getRelationship2(@Query("to") uid: String): ApiResponse<Map<String, Any>>

    @GET("/relationship/follow")
    suspend fun follow2(@Query("uid") uid: String): ApiResponse<Map<String, Any>>

    @GET("/relationship/unFollow")
    suspend fun unFollow2(@Query("uid") uid: String): ApiResponse<Map<String, Any>>

    /**
     * The reply is a fastjson JSONObject, a loosely typed key-value tree. Callers read fields by
     * key rather than through a generated model.
     */
    @GET("/room/forbid/black/status")
    suspend fun forbidOrBlackStatus(@QueryMap params: Map<String, Any>): ApiResponse<JSONObject>

    @GET("/room/vip/info")
    suspend fun roomVipInfo(@QueryMap params: HashMap<String, Any>): ApiResponse<JSONObject>

    @GET("/room/v1/getRoomGiftReceiver")
    suspend fun getRoomGiftReceiver(@Query("roomId") roomId: String?): ApiResponse<CashierInfo>

    @POST("/gift/brush")
    suspend fun giftBrush(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GiftBrusEntity>

    /**
     * This call has no parameters, so the request carries no query string. The gift list endpoint,
     * by contrast, takes a query map.
     */
    @GET("/gift/backpack")
    suspend fun giftBackpack(): ApiResponse<GiftEntity>

    @GET("/gift/emote/list")
    suspend fun giftEmoteList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ListData<GiftEmoteBean>>

    @GET("/gift/emote/list/guizu")
    suspend fun giftEmoteGuiZuList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ListData<GiftEmoteBean>>

    @GET("/gift/list")
    suspend fun giftList(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GiftEntity>

    @GET("/gift/switch")
    suspend fun giftSwitch(): ApiResponse<JSONObject>

    @GET("/gift/synthesis/index")
    suspend fun getGiftSynthesisIndex(): ApiResponse<GiftSynthesisIndex>

    /**
     * The recommend and synthesis calls return JSONObject, while the index call returns the typed
     * GiftSynthesisIndex.
     */
    @GET("/gift/synthesis/recommend")
    suspend fun getGiftSynthesisRecommend(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<JSONObject>

    @POST("/gift/synthesis")
    suspend fun getGiftSynthesis(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<JSONObject>

    /**
     * The key purchase and the wallet fetch both decode into BagWalletEntity, so the caller can
     * update the wallet from either reply.
     */
    @POST("/activity/bag/coin/buy")
    suspend fun buyTipsBagKey(@Body body: HashMap<String, Any>): ApiResponse<BagWalletEntity>

    @POST("/activity/bag/play")
    suspend fun openTipsBag(@Body body: HashMap<String, Any>): ApiResponse<TipsBagEntity>

    @GET("/activity/bag/carousel")
    suspend fun tipsBagCarousel(): ApiResponse<TipsBagBanner>

    @GET("/activity/bag/wallet")
    suspend fun fetchWallet(): ApiResponse<BagWalletEntity>

    @GET("/activity/banner")
    suspend fun getHomeActivityBanner(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ListData<BannerMessage>>


    @POST("/xunBaoBaoTa.BaoTaService/GetRoomBaoTa")
    suspend fun getRoomBaoTa(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ActiveStatus>

    @GET("/asset/info")
    suspend fun assetInfo(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<AssetInfo>

    @GET("/activity/game/agreement")
    suspend fun getActivityGameAgreement(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<JSONObject>

    @POST("/activity/game/agreement/apply")
    suspend fun getActivityGameAgreementApply(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<JSONObject>

    /**
     * The config and status calls post to one service but decode into different beans:
     * WeekRankConfigBean and WeekRankSwitchBean.
     */
    @POST("/celZXBCfg.ZXBCfgSvc/CurCfg")
    suspend fun weekRankConfig(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WeekRankConfigBean>

    @POST("/celZXBCfg.ZXBCfgSvc/GetStatus")
    suspend fun weekRankSwitch(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WeekRankSwitchBean>

    @POST("/celZXB.ZXBSvc/GuanMing")
    suspend fun getListGuanMing(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GuanMingBean>

    @POST("/giftV1TagRecord.TagRecordService/GetListAggrGift")
    suspend fun getListAggrGift(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<GiftEntityV2>

    @POST("/daily/task/report")
    suspend fun taskReport(@Body params: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/liteGame.liteGameSvc/CreateLiteGameUser")
    suspend fun createLiteGameUser(@Body params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * This posts to the same path as guiZuRecordDeduct. Here the reply is decoded as Any, while
     * that method decodes it as DeductRecord.
     */
    @POST("/guiZu/record/deduct")
    suspend fun deduct(@Body params: HashMap<String, Any>): ApiResponse<Any>

    @POST("/liteGame/v1/order/create")
    suspend fun createLiteGameOrder(@Body params: HashMap<String, Any>): ApiResponse<LiteGameOrderCreateResult>

    /**
     * The body is a typed request object that the converter serializes field by field, not a map.
     */
    @POST("/liteGame/v1/qlb/order/pay")
    suspend fun payQulebanOrder(@Body params: QulebanOrderPayRequest): ApiResponse<Any>

    @POST("/guiZu/record/deduct")
    suspend fun guiZuRecordDeduct(@Body params: HashMap<String, Any>): ApiResponse<DeductRecord>


    /**
     * The annotation here sits on the parameter type itself. It has the same effect as the
     * interface-level one.
     */
    @POST("/gift/synthesis/v2")
    suspend fun synthesisV2(@Body params: @JvmSuppressWildcards Map<String, Any?>): ApiResponse<SynthesisV2>

    @GET("/gift/synthesis/v2/switch")
    suspend fun synthesisV2Switch(): ApiResponse<JSONObject>

    @GET("/gift/synthesis/v2/info")
    suspend fun getGiftSynthesisV2(): ApiResponse<SynthesisIndexV2>


    /**
     * Every call in this group posts to one service with a Map<String, Any?> body. Null values are
     * passed through to the converter.
     */
    @POST("/celKlrp.KouLingRedPacketService/RecommendGifts")
    suspend fun recommendKouLingRedPacketGifts(@Body body: Map<String, Any?>): ApiResponse<PasswordRedPacketRecommendResult>

    @POST("/celKlrp.KouLingRedPacketService/CreateV2")
    suspend fun createKouLingRedPacket(@Body body: Map<String, Any?>): ApiResponse<Any>

    @POST("/celKlrp.KouLingRedPacketService/GetActiveList")
    suspend fun getActiveKouLingRedPacketList(@Body body: Map<String, Any?>): ApiResponse<PasswordRedPacketActiveList>

    @POST("/celKlrp.KouLingRedPacketService/GetRecordList")
    suspend fun getKouLingRedPacketRecords(@Body body: Map<String, Any?>): ApiResponse<PasswordRedPacketRecordList>

    /**
     * GetResult and GetActive decode into the same PasswordRedPacketActive model.
     */
    @POST("/celKlrp.KouLingRedPacketService/GetResult")
    suspend fun getKouLingRedPacketResult(@Body body: Map<String, Any?>): ApiResponse<PasswordRedPacketActive>

    @POST("/celKlrp.KouLingRedPacketService/GetActive")
    suspend fun getActiveKouLingRedPacket(@Body body: Map<String, Any?>): ApiResponse<PasswordRedPacketActive>

    @POST("/celKlrp.KouLingRedPacketService/GetConfig")
    suspend fun getKouLingRedPacketGiftConfig(@Body body: Map<String, Any?>): ApiResponse<PasswodGiftBean>


    @GET("/liteGame/v1/list")
    suspend fun getGameList(@QueryMap body: HashMap<String, Any>): ApiResponse<GameModeListBean>

    @GET("/liteGame/v1/getRoomGameInfo")
    suspend fun getRoomGameInfo(@QueryMap body: HashMap<String, Any>): ApiResponse<LiteGameData>

    @POST("/room/v1/liteGame/updateInfo")
    suspend fun updateInfo(@Body body: HashMap<String, Any>): ApiResponse<Any>

    @GET("/liteGame/v1/getCode")
    suspend fun getCode(@Query("gameId") gameId: String,
                        @Query("roomId") roomId: String): ApiResponse<GameCode>

    /**
     * The dispatch flow endpoints post a map and return Any. getCurrentFlow is the only one here
     * whose reply is typed, as DistributionOrdersFlowUpdateEntity.
     */
    @POST("/room/v1/dispatchRoomFlow/completeSelectingAnchor")
    suspend fun completeSelectingAnchor(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/room/v1/dispatchRoomFlow/completeAudition")
    suspend fun completeAudition(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/room/v1/dispatchRoomFlow/completeConfirm")
    suspend fun completeConfirm(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/room/v1/dispatchRoomFlow/setCount")
    suspend fun setOrderCount(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/room/v1/dispatchRoomFlow/setAmount")
    suspend fun setOrderMoney(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    @POST("/room/v1/dispatchRoomFlow/rollBack")
    suspend fun orderStepRollBack(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    /**
     * The room id goes in as a single query parameter. The reply is decoded into
     * DistributionOrdersFlowUpdateEntity.
     */
    @GET("/room/v1/dispatchRoomFlow/getCurrentFlow")
    suspend fun getCurrentFlow(@Query("roomId") roomId: String): ApiResponse<DistributionOrdersFlowUpdateEntity>

    /**
     * Start, set and complete all decode into AuctionDataSettingUpdateEntity.
     * getAuctionCurrentFlow decodes into AuctionDataUpdateEntity instead.
     */
    @GET("/room/v1/auctionRoom/getAuctionItemList")
    suspend fun getAuctionItemList(@Query("roomId") roomId: String): ApiResponse<AuctionMenuConfig>

    /**
     * startAuction and completeAuction take a HashMap with non-null values. setAuction takes a
     * read-only map that accepts nulls.
     */
    @POST("/room/v1/auctionRoom/startAuction")
    suspend fun startAuction(@Body body: HashMap<String, Any>): ApiResponse<AuctionDataSettingUpdateEntity>

    @POST("/room/v1/auctionRoom/setAuction")
    suspend fun setAuction(@Body body: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<AuctionDataSettingUpdateEntity>

    @GET("/room/v1/auctionRoom/getCurrentFlow")
    suspend fun getAuctionCurrentFlow(@Query("roomId") roomId: String): ApiResponse<AuctionDataUpdateEntity>

    @POST("/room/v1/auctionRoom/completeAuction")
    suspend fun completeAuction(@Body body: HashMap<String, Any>): ApiResponse<AuctionDataSettingUpdateEntity>

    @GET("/guiZu/record/getCurrentGuiZu")
    suspend fun getCurrentGuiZu(@Query("uid") uid: String): ApiResponse<GuiZuBean>

    @GET("/decorate/wear")
    suspend fun getMyWeaDecorate(@Query("category") category: String? = null): ApiResponse<JSONObject>

    /**
     * Takes no parameters and returns the payload as a JSONObject.
     */
    @GET("/payment/recharge/first")
    suspend fun rechargeFirst(): ApiResponse<JSONObject>

}
