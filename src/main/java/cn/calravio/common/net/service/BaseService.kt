/*
 * Declares the shared backend endpoints as a Retrofit interface. Each suspend method maps one HTTP
 * call to a path, and Retrofit builds the request from the annotated parameters and decodes the
 * reply into an ApiResponse of the stated type. Callers must run these methods from a coroutine,
 * and with suspend Retrofit methods a non-2xx reply surfaces as a thrown exception rather than as
 * a returned value. Paths beginning with a slash resolve against the host root of the base URL,
 * while the @Url methods replace the base URL entirely. The interface holds no state; the Retrofit
 * instance that implements it supplies the base URL and converter.
 */
package cn.calravio.common.net.service

import cn.calravio.common.core.config.ServerEnv
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.BlockInfoDTO
import cn.calravio.common.core.data.DaShenBeanDTO
import cn.calravio.common.core.data.DispathMsgRecordDTO
import cn.calravio.common.core.data.EnableGameRoomData
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.GiftSendInletEntity
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.RechareResultInfo
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserBanInfo
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.entity.ContentEntity
import cn.calravio.entity.HeadlinesList
import cn.calravio.entity.IgnoreBean
import cn.calravio.entity.QuestionListBean
import cn.calravio.entity.RoomDetailBean
import cn.calravio.entity.SignInStatusEntity
import cn.calravio.entity.UserMikeStatusEntity
import cn.calravio.entity.showBannerInfo
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.entity.ConversationId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 公共基类
 */
// Retrofit refuses wildcard parameter types (Kotlin writes Map<String, Any> as Map<String, ? extends Object>).
@JvmSuppressWildcards
interface BaseService {

    /**
     * The whole map is sent as the request body, and the reply is an untyped map, so callers read
     * its fields by key.
     */
    @POST("/basis/sign")
    suspend fun getsign(@Body params: HashMap<String, Any?>): ApiResponse<Map<String, Any?>>


    /**
     * Each map entry becomes one query parameter of the GET request, for example mapOf("roomId" to
     * 5) yields ?roomId=5.
     */
    @GET("/room/detail")
    suspend fun getRoomDetailById(@QueryMap params: Map<String, Any?>): ApiResponse<RoomDetailBean>

    /**
     * 进入随机歌房
     */
    @POST("/room/enterRandomSongRoom")
    suspend fun getRandomSongRoom(@QueryMap params: Map<String, Any>): ApiResponse<Map<String, Any>>

    /**
     *随机进入房间
     */
    @POST("/room/randomDispatchRoom")
    suspend fun getRandomDispatchRoom(): ApiResponse<Map<String, Any>>

    /**
     * Retrofit drops null query arguments. By default avatar, needDetail and hasBan are therefore
     * omitted, the four need flags are sent as true, and noMysteriousPerson is sent as yes.
     */
    @GET("/user/getUserInfo")
    suspend fun getUserInfo(
        @Query("uid") uid: String?,
        @Query("needVoice") needVoice: String? = "true",
        @Query("needPhoto") needPhoto: String? = "true",
        @Query("needIP") needIP: String? = "true",
        @Query("needGuiZu") needGuiZu: String? = "true",
        @Query("noMysteriousPerson") noMysteriousPerson: String? = "yes",
        @Query("avatar") avatar: String? = null,
        @Query("needDetail") needDetail: String? = null,
        @Query("hasBan") hasBan: String? = null
    ): ApiResponse<UserInfo>

    /**
     * 离开房间
     */
    @POST("/room/leave")
    suspend fun leaveRoom(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Map<String, Any>>

    /**
     * Calls the same leave endpoint as leaveRoom but decodes the payload as Any, for callers that
     * do not use its shape.
     */
    @POST("/room/leave")
    suspend fun gloadLeaveRoomChart(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    /**
     * A null updateTime leaves the parameter out of the request entirely.
     */
    @GET("/notice/getNotice")
    suspend fun getOfficeSystemMessage(@Query("updateTime") updateTime: String?): ApiResponse<Any>

    @GET("/room/v1/rocket/get")
    suspend fun getRocket(@Query("roomId") roomId: String?): ApiResponse<Map<String, Any>>

    /**
     * The uid argument is sent under the query name to.
     */
    @GET("/relationship/getRelationship")
    suspend fun getRelationship(@Query("to") uid: String): ApiResponse<FollowStausBean>

    /**
     * follow and unFollow differ only in path. Both are GET requests that carry the target uid in
     * the query string.
     */
    @GET("/relationship/follow")
    suspend fun follow(@Query("uid") uid: String): ApiResponse<Any>

    @GET("/relationship/unFollow")
    suspend fun unFollow(@Query("uid") uid: String): ApiResponse<Any>

    /**
     * Either argument may be null, in which case that query parameter is omitted.
     */
    @GET("/account/getOssToken")
    suspend fun getOSSCOnfig(
        @Query("usage") usage: String?,
        @Query("user") user: String?
    ): ApiResponse<Map<String, Any>>

    /**
     * The keep-alive body map is supplied by the caller on each beat, and the reply content is
     * left untyped.
     */
    @POST("/keep/alive/ping")
    suspend fun keepBeat(@Body datas: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Takes no parameters, and the switch values come back as a map whose values may be null.
     */
    @GET("/room/v1/getSwitch")
    suspend fun getSwitch(): ApiResponse<Map<String, Any?>>

    @POST("/push/bind/cid")
    suspend fun bindGeTuiCid(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * A null uid omits the query parameter.
     */
    @GET("/gameBuddy/isGameBuddy")
    suspend fun isMaster(@Query("uid") uid: String?): ApiResponse<IsMasterBean>

    /**
     * An absolute URL replaces Retrofit's base URL, so this always hits the CDN host
     * ([ServerEnv.cdnUrl]) whatever the configured backend.
     */
    @GET
    suspend fun getBackend(@Url url: String = ServerEnv.cdnUrl + "/backend/conf_a.ini"): ApiResponse<Map<String, Any?>>

    /**
     * Follows the same pattern as getBackend but reads a separate config file from the CDN host. A
     * caller can pass another absolute URL to override the default.
     */
    @GET
    suspend fun getTestBackend(@Url url: String = ServerEnv.cdnUrl + "/backend/conf_a_t.ini"): ApiResponse<Map<String, Any?>>

    /**
     * The payload is decoded as a fastjson JSONObject, so fields are read dynamically rather than
     * through a bean.
     */
    @GET("/room/relate/status")
    suspend fun getRoomRelateStatus(): ApiResponse<JSONObject>

    @POST("/basisKeFuService.KeFuService/GetList")
    suspend fun getKeFuServiceQuestion(@Body param: HashMap<String, Any>): ApiResponse<QuestionListBean>

    /**
     * roomId is non-null here, so it always appears in the query string.
     */
    @GET("/liteGame/v1/isEnableGameRoom")
    suspend fun getEnableGameRoom(@Query("roomId") roomId: String): ApiResponse<EnableGameRoomData>

    /**
     * A null from omits that parameter. The payload type is nullable, so callers must handle an
     * absent data value inside the wrapper.
     */
    @GET("/relationship/isBlockAndBebBlock")
    suspend fun isBlockAndBebBlock(
        @Query("from") from: String?,
        @Query("to") to: String
    ): ApiResponse<BlockInfoDTO?>

    @GET("/payment/recharge/first")
    suspend fun getFirstRechargeInfo(): ApiResponse<FirstRechargeInfoBean>

    /**
     * Each call fetches the page selected by pageToken, which is non-null and always sent.
     */
    @GET("/activity/gift/turn/grand/prize")
    suspend fun getHeadlineData(@Query("pageToken") pageToken: String): ApiResponse<HeadlinesList>

    @POST("/gameBuddy.GameBuddyService/GetBuddy")
    suspend fun getBuddy(@Body params: Map<String, Any>): ApiResponse<MasterInfoBeanTO>

    @GET("/activity/v1/runway/ignore")
    suspend fun getRunwayiIgnore(): ApiResponse<IgnoreBean>

    /**
     * insertAt is sent as a query value and omitted when null. The nullable payload type means
     * callers must also handle absent data.
     */
    @GET("/room/v1/getDispatchMsgRecordList")
    suspend fun getDispatchMsgRecordList(@Query("insertAt") insertAt: String?): ApiResponse<DispathMsgRecordDTO?>

    @POST("/gameBuddy.DashenService/GetDashen")
    suspend fun getDashen(@Body params: HashMap<String, Any>): ApiResponse<DaShenBeanDTO>

    @POST("/user/reportAction")
    suspend fun reportAction(@Body params: HashMap<String, Any>): ApiResponse<Any>

    @GET("/gameBuddy/getAllSkill")
    suspend fun getAllSkill(@Query("uid") uid: String?): ApiResponse<SkillInfoBeanDTO>

    /**
     * The parameters travel as a POST body, unlike the query-based lookups around it.
     */
    @POST("/findBuddy.FindBuddyService/Cancel")
    suspend fun cancelFindBuddyRightNow(@Body params: MutableMap<String, Any>): ApiResponse<Any>

    @POST("/user/setSex")
    suspend fun setSex(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * Returns the same SkillInfoBeanDTO shape as getAllSkill, but from the endpoint for approved
     * and accepted skills.
     */
    @GET("/gameBuddy/getApprovedAndAcceptedOrderSkill")
    suspend fun getApprovedSkill(@Query("uid") uid: String?): ApiResponse<SkillInfoBeanDTO>

    /*存储音频*/
    @POST("/user/voice/upload")
    suspend fun voiceUpload(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /*删除音频*/
    @POST("/user/voice/del")
    suspend fun voiceDel(@Body params: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 查询约玩师是否在线
     */
    @GET("/keep/alive/online")
    suspend fun getOnLineStatus(
        @Query("to") to: String,
        @Query("needGuiZu") needGuiZu: String? = "no"
    ): ApiResponse<OnLineStatusBean>

    /**
     * This is the bulk counterpart of getOnLineStatus: the ids travel in the POST body instead of
     * a single to query parameter.
     */
    @POST("/keep/alive/online/bulk")
    suspend fun getUsersOnLineStatus(@Body params: HashMap<String, Any?>): ApiResponse<UserOnLineBean>

    /**
     * 礼物赠送入口
     */
    @GET("/gift/backpack/give/inlet")
    suspend fun fetchSendGiftInlet(
        @Query("to") uid: String
    ): ApiResponse<GiftSendInletEntity>

    /**
     * 查询后台封禁状态
     */
    @GET("/user/isBan")
    suspend fun fetchUserBanInfo(
        @Query("uid") uid: String
    ): ApiResponse<UserBanInfo>

    @POST("/room/report")
    suspend fun report(@Body params: Map<String, Any?>): ApiResponse<Map<String, Any?>>

    @POST("/risk.RiskService/ImageCheck")
    suspend fun imageCheck(@Body params: HashMap<String, Any?>): ApiResponse<ImageCheckDTO>

    /**
     * Although this is a POST, the map entries go into the query string, not the body.
     */
    @POST("/room/randomGuildRoom")
    suspend fun randomGuildRoom(@QueryMap params: Map<String, Any?>?): ApiResponse<Map<String, Any?>>

    @POST("/conversation/createConversation")
    suspend fun createConversation(@Body param: HashMap<String, Any?>): ApiResponse<ConversationId>

    /**
     * The argument is named uid but is sent as the uids query parameter.
     */
    @GET("/room/internal/mike/user")
    suspend fun getUserMikeStatus(@Query("uids") uid: String):ApiResponse<UserMikeStatusEntity>

    @POST("/payment/unified/order")
    suspend fun payOrder2(@Body params: HashMap<String, Any?>): ApiResponse<RechareResultInfo>

    @GET("/backstage/ifMuted")
    suspend fun getBannedFromSpeakingInfo(@Query("uid") uid: String? = ""): ApiResponse<BannedFromSpeakingInfoBean>

    /**
     * 礼物标签列表
     */
    @POST("giftV1Tag.TagService/GetList")
    suspend fun getGiftTagList(@Body params: Map<String, Any?>): ApiResponse<JSONObject>


    /**
     * Despite its name, this posts to the app-config service and maps the reply to ContentEntity.
     */
    @POST("/basisAppConfigService.AppConfigService/GetAppConfig")
    suspend fun fetchContent(@Body params: Map<String, Any?>): ApiResponse<ContentEntity>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than the host root. The payload is decoded as a list of UserInfo.
     */
    @POST("dispatch/orders")
    suspend fun getUsers(@Body params: HashMap<String, Any>): ApiResponse<MutableList<UserInfo>>


    /**
     * 查询是否签到
     */
    @GET("/daily/checkin/if")
    suspend fun fetchSignStatus(): ApiResponse<SignInStatusEntity>

    /**
     * 查询首充状态
     */
    @GET("/payment/recharge/first/v2")
    suspend fun fetchFirstReChargeInfo(): ApiResponse<FirstRechargeEntity>



    /**
     * 签约状态
     */
    @POST("/basis.ContractService/GetSignStatus")
    suspend fun getSignStatus(@Body params: Map<String, Any?>): ApiResponse<JSONObject>

    /**
     * 协议状态
     */
    @POST("/basis.ContractService/GetStatus")
    suspend fun getProtocolStatus(@Body params: Map<String, Any?>): ApiResponse<JSONObject>

    /*获取安卓安装包地址*/
    @POST("/basisAppConfigService.AppConfigService/GetAndroidApkUrl")
    suspend fun getAndroidApkUrl(@Body params: Map<String, Any?>): ApiResponse<JSONObject>

    /**
     * As in getRoomDetailById, every map entry becomes a query parameter of the GET request.
     */
    @GET("/room/random")
    suspend fun getRoomRandom(@QueryMap params: Map<String, Any?>):ApiResponse<Map<String, Any>>

    /**
     * The body map's values are non-null here, unlike most sibling calls, which accept null
     * values.
     */
    @POST("/guiZu/record/switch/op")
    suspend fun switchOp(@Body params: Map<String, Any>):ApiResponse<Map<String, Any>>

    /**
     * uid travels as an HTTP request header named uid, not as a query parameter.
     */
    @GET("/activity/showBanner")
    suspend fun getUserShowBanner( @Header("uid") uid: String): ApiResponse<showBannerInfo>

}
