/*
 * Declares the guild API as Retrofit suspend functions, each mapping one HTTP call under /guild or
 * /room to an ApiResponse of a data type. The calls cover joining (joined check, guide text, task,
 * application), admin work on members and on pending or leaving applicants, guild settings, and
 * room listing and creation. Writes send a HashMap as the request body, so callers choose the
 * keys. Reads pass query parameters, and nullable values such as updateTime, adminUpdateTime and
 * pageToken let a caller leave a parameter out, because Retrofit omits a null query.
 */
package cn.calravio.usercenter.api

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.entity.ListData
import cn.calravio.usercenter.data.ExitGuildMemberDTO
import cn.calravio.usercenter.data.ExitGuildStatusBean
import cn.calravio.usercenter.data.GuideTask
import cn.calravio.usercenter.data.GuideText
import cn.calravio.usercenter.data.GuildInfoBeanDTO
import cn.calravio.usercenter.data.GuildInfoDTO
import cn.calravio.usercenter.data.GuildInfoSearchDTO
import cn.calravio.usercenter.data.GuildMemberDTO
import cn.calravio.usercenter.data.GuildMemberDTO2
import cn.calravio.usercenter.data.JoinedGuildInfoBean
import cn.calravio.usercenter.data.RoomDTO
import cn.calravio.usercenter.data.RoomLabelDTO
import cn.calravio.usercenter.data.RoomLabelV2
import cn.calravio.usercenter.data.RoomTypeDTO

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Extends BaseService, and every method is a suspend function, so each must be called from a
 * coroutine. getMemberList and getMemberList2 hit the same /guild/getMemberList path but send
 * different queries and parse different types. The first sends updateTime and parses
 * GuildMemberDTO. The second sends adminUpdateTime and memberUpdateTime and parses
 * GuildMemberDTO2. In getMemberList2 the Kotlin parameter named updateTime is the one sent as
 * memberUpdateTime.
 */
interface GuildService: BaseService {


    /**
     * 是否加入过公会
     */

    @GET("/guild/isJoinedGuild")
    suspend fun isJoinedGuild(): ApiResponse<JoinedGuildInfoBean>


    /**
     * 获取公会任务介绍文字
     */
    @GET("/guild/joinGuild/attention")
    suspend fun attention(): ApiResponse<GuideText>

    /**
     * 获取公会任务
     */
    @GET("/guild/activateTask")
    suspend fun activateTask(): ApiResponse<GuideTask>

    /**
     * 放弃公会任务
     */
    @GET("/guild/abandonTask")
    suspend fun abandonTask(): ApiResponse<Any>

    /**
     * 加入公会（申请）
     */
    @POST("/guild/joinGuild")
    suspend fun joinGuild(@Body map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 搜索公会
     */
    @GET("/guild/searchGuild")
    suspend fun searchGuild(@Query("key") key: String): ApiResponse<GuildInfoSearchDTO>


    /**
     * 公会列表
     */
    @GET("/guild/getGuildList")
    suspend fun getGuildList(
        @Query("updateTime") updateTime: String?,
    ): ApiResponse<GuildInfoDTO>

    /**
     * 公会成员列表
     */
    @GET("/guild/getMemberList")
    suspend fun getMemberList(
        @Query("guildId") guildId:String,
        @Query("updateTime") updateTime: String?,
    ): ApiResponse<GuildMemberDTO>

    /**
     * 公会成员列表2
     */
    @GET("/guild/getMemberList")
    suspend fun getMemberList2(
        @Query("guildId") guildId:String,
        @Query("adminUpdateTime") adminUpdateTime: String?,
        @Query("memberUpdateTime") updateTime: String?,
    ): ApiResponse<GuildMemberDTO2>
    /**
     * 踢出公会
     */
    @POST("/guild/removeMember")
    suspend fun removeGuildMember(@Body map: HashMap<String, Any>): ApiResponse<Any>


    /**
     * 任务描述
     */
    @GET("/guild/leaveGuildTaskDescription")
    suspend fun leaveGuildTaskDescription(): ApiResponse<GuideText>


    /**
     * 退出公会任务
     */
    @GET("/guild/getLeaveGuildTask")
    suspend fun getLeaveGuildTask(): ApiResponse<GuideTask>

    /**
     * 申请退出公会
     */
    @POST("/guild/applyLeaveGuild")
    suspend fun applyLeaveGuild(): ApiResponse<Any>


    /**
     * 获取待通过成员列表
     */
    @GET("/guild/getPendingMemberList")
    suspend fun getPendingMemberList(
        @Query("updateTime") updateTime: String?
    ): ApiResponse<GuildMemberDTO>

    /**
     * 同意加入公会
     */
    @POST("/guild/agreeToJoinTheGuild")
    suspend fun agreeToJoinTheGuild(@Body map: HashMap<String, Any>): ApiResponse<Any>


    /**
     * 拒绝加入公会
     */
    @POST("/guild/refuseToJoinTheGuild")
    suspend fun refuseToJoinTheGuild(@Body map: HashMap<String, Any>): ApiResponse<Any>

    /**
     * 获取公会信息
     */
    @GET("/guild/getGuildInfo")
    suspend fun getGuildInfo(@Query("guildId") guildId: String): ApiResponse<GuildInfoBeanDTO>

    /**
     * 修改公会名称、简介、logo
     */
    @POST("/guild/updateGuildInfo")
    suspend fun updateGuildInfo(@Body map: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * 修改成员职位
     */
    @POST("/guild/editMemberPosition")
    suspend fun editMemberPosition(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 搜索公会成员
     */
    @GET("/guild/searchMember")
    suspend fun searchMember(@Query("key") key: String?): ApiResponse<GuildMemberDTO>

    /**
     * 修改公会申请加入条件
     */
    @POST("/guild/editApplyCondition")
    suspend fun editApplyCondition(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 解散公会
     */
    @POST("/guild/dismiss")
    suspend fun dissolveGuild(@Body map: HashMap<String, Any>): ApiResponse<Any>


    /**
     * 成员离开申请列表
     */
    @GET("/guild/getApplyLeavedGuildMemberList")
    suspend fun getApplyLeavedGuildMemberList(
        @Query("updateTime") updateTime: String?
    ): ApiResponse<ExitGuildMemberDTO>


    /**
     * 拒绝离开公会
     */
    @POST("/guild/rejectLeaveGuild")
    suspend fun rejectLeaveGuild(@Body map: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * 更新对外信息
     */
    @POST("/guild/updateDisplayedInformation")
    suspend fun updateDisplayedInformation(@Body map: HashMap<String, Any?>): ApiResponse<Any>


    /**
     * 代厅-开黑
     */

    @GET("/room/labels")
    suspend fun getRoomLables(): ApiResponse<RoomLabelDTO>

    /**
     * Returns room types as RoomTypeDTO from a v1 path. Label lookups are separate: getRoomLables
     * parses RoomLabelDTO, while getRoomLabelsV2 parses a ListData of RoomLabelV2 items.
     */
    @GET("/room/v1/getRoomType")
    suspend fun getRoomType(): ApiResponse<RoomTypeDTO>

    /**
     * Lists one guild's rooms filtered by status, a string passed to the server as-is. When
     * pageToken is null, Retrofit sends only guildId and status. getHotGuildRoom takes the same
     * guildId and pageToken without status and parses the same RoomDTO.
     */
    @GET("/room/guild/list")
    suspend fun getGuildRoom(
        @Query("guildId") guildId: String,
        @Query("status") status: String,
        @Query("pageToken") pageToken: String?
    ): ApiResponse<RoomDTO>


    /**
     * Creates a room through a /guild path, unlike the /room reads above. The map may hold null
     * values, and whether they reach the body depends on the configured converter.
     */
    @POST("/guild/newRoom")
    suspend fun newRoom(@Body map: HashMap<String, Any?>): ApiResponse<Any>

    /**
     * 代厅-开黑
     */

    @GET("/room/labels/v2")
    suspend fun getRoomLabelsV2(): ApiResponse<ListData<RoomLabelV2>>

    /**
     * 公会热门房间
     */
    @GET("/room/guild")
    suspend fun getHotGuildRoom(
        @Query("guildId") guildId: String,
        @Query("pageToken") pageToken: String?
    ): ApiResponse<RoomDTO>

    /**
     * GET under the same /guild prefix as the POST applyLeaveGuild. It takes no parameters and
     * parses the reply as ExitGuildStatusBean.
     */
    @GET("/guild/isApplyLeaveGuild")
    suspend fun isApplyLeaveGuild(): ApiResponse<ExitGuildStatusBean>


}
