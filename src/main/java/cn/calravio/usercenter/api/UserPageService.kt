/*
 * Declares Retrofit endpoints that supply a user's page: order pushes, voting, follow counts, the
 * gift wall, guilds, gift-book rank, visit logging and monthly gift records. Body parameters are
 * read-only Maps, which is why the interface suppresses wildcards. The visit call sends its uid
 * argument under the query name host.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.bean.FindBuddyOrderToMeBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.FollowAndFansBean
import cn.calravio.usercenter.data.GiftRecordEntity
import cn.calravio.usercenter.data.GuildInfoDTO
import cn.calravio.usercenter.data.MyGuildInfoDTO
import cn.calravio.usercenter.data.UerGiftWallDTO
import cn.calravio.usercenter.data.UserGiftBookWorldRank
import cn.calravio.usercenter.data.VoteStatusBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Without this, the Map<String, Any> body parameters would compile to Map<String, ? extends
 * Object>, a wildcard type that Retrofit refuses.
 */
@JvmSuppressWildcards
interface UserPageService : BaseService {

    /**
     * Shares its reply model with getOrderPushToMe, so both order lists parse into
     * FindBuddyOrderToMeBean.
     */
    @POST("/findBuddy.FindBuddyService/GetQiangDan")
    suspend fun getQiangDan(@Body params: Map<String, Any>): ApiResponse<FindBuddyOrderToMeBean>

    //接单信息
    @POST("/findBuddy.FindBuddyService/GetOrderPushToMe")
    suspend fun getOrderPushToMe(@Body params: Map<String, Any>): ApiResponse<FindBuddyOrderToMeBean>

    @POST("/celebration.CelebrationService/IsVote")
    suspend fun isVote(@Body params: Map<String, Any>): ApiResponse<VoteStatusBean>

    /**
     * A null uid omits the query parameter.
     */
    @GET("/relationship/countFollowAndFans")
    suspend fun countFollowAndFans(@Query("uid") uid: String?): ApiResponse<FollowAndFansBean>

    //获取用户礼物墙数据
    @GET("/gift/wall/user")
    suspend fun getUserGiftWall(@Query("uid") uid: String): ApiResponse<UerGiftWallDTO>

    //获取公会的处理
    @GET("/guild/getGuildList")
    suspend fun getGuildList(@Query("updateTime") updateTime: String?): ApiResponse<GuildInfoDTO>

    @GET("/guild/getMyGuild")
    suspend fun getMyGuild(@Query("uid") uid: String): ApiResponse<MyGuildInfoDTO>

    /**
     * The path uses the same dotted Service/Method form as the celebration and findBuddy calls.
     */
    @POST("/giftV1Book.BookService/UserPageGiftBookWorldRank")
    suspend fun getUserPageGiftBookWorldRank(@Body params: Map<String, Any>): ApiResponse<UserGiftBookWorldRank>

    //投票
    @POST("/celebration.CelebrationService/Vote")
    suspend fun vote(@Body params: Map<String, Any>): ApiResponse<Any>

    //用户访问记录
    @GET("/visit/visit")
    suspend fun visitUser(@Query("host") uid: String?): ApiResponse<Any>

    //获取礼物记录
    @GET("/asset/gift/records/personal")
    suspend fun getGiftRecordData(
        @Query("month") month: String,
        @Query("pageToken") pageToken: String
    ): ApiResponse<GiftRecordEntity>
}
