package com.galnoto.guoguo.api

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.service.BaseService
import cn.calravio.usercenter.data.AccountAndSecurityDTO
import cn.calravio.usercenter.data.MyGuildInfoDTO
import com.galnoto.guoguo.entity.ActivityInviteRewardRecordDTO
import com.galnoto.guoguo.entity.FollowAndFansBean
import com.galnoto.guoguo.entity.RandomHomeAlertBean
import com.galnoto.guoguo.entity.RoomCollectCountBean
import com.galnoto.guoguo.entity.UserSocialNumInfoBean
import com.galnoto.guoguo.entity.VisitCountBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every call is a GET. getMyGuild needs a non-null uid, which is sent as a query parameter. getAccountInfo
 * shares its path with YuLeService's but parses into AccountAndSecurityDTO.
 */
interface MineService : BaseService {
    //好友关注粉丝总数
    @GET("/relationship/countFollowAndFans")
    suspend fun countFollowAndFans(): ApiResponse<FollowAndFansBean>

    //获取钻石余额
    @GET("/asset/info")
    suspend fun getDiamondBalance(): ApiResponse<DiamondBalanceBean>

    //获取账号与安全数据
    @GET("/user/getAccountInfo")
    suspend fun getAccountInfo(): ApiResponse<AccountAndSecurityDTO>

    //获取邀请奖励记录
    @GET("/activity/invite/reward")
    suspend fun getActivityInviteRewardRecord(): ApiResponse<ActivityInviteRewardRecordDTO>

    //公会逻辑
    /**
     * 查询用户所在公会信息
     * @param uid 目标用户的ID
     */
    @GET("/guild/getMyGuild")
    suspend fun getMyGuild(@Query("uid") uid: String): ApiResponse<MyGuildInfoDTO>

    @GET("/relationship/aggregate/mine/count")
    suspend fun getSocialNumInfo(): ApiResponse<UserSocialNumInfoBean>

    @GET("/room/collect/num")
    suspend fun getRoomCollectCount(): ApiResponse<RoomCollectCountBean>

    @GET("/visit/countVisitor")
    suspend fun getVisitCount(): ApiResponse<VisitCountBean>

    @GET("/room/v1/dispatch/randomHomeAlert")
    suspend fun randomAlertDispatchRoom(): ApiResponse<RandomHomeAlertBean>
}
