package com.galnoto.guoguo.repository

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.entity.SignInStatusEntity
import cn.calravio.usercenter.data.AccountAndSecurityDTO
import cn.calravio.usercenter.data.MyGuildInfoDTO
import com.solvimex.im.nim.entity.ConversationId
import com.galnoto.guoguo.api.MineService
import com.galnoto.guoguo.entity.ActivityInviteRewardRecordDTO
import com.galnoto.guoguo.entity.FollowAndFansBean
import com.galnoto.guoguo.entity.RandomHomeAlertBean
import com.galnoto.guoguo.entity.RoomCollectCountBean
import com.galnoto.guoguo.entity.UserSocialNumInfoBean
import com.galnoto.guoguo.entity.VisitCountBean

/**
 * Each method forwards one call to MineService and returns its ApiResponse unchanged. Nothing here
 * caches, retries or maps errors.
 */
class MineRepository(val service: MineService) : BaseRepository() {

    //查询账户信息
    suspend fun getAccountInfo(): ApiResponse<AccountAndSecurityDTO> {
        return service.getAccountInfo()
    }

    //获取签到状态
    suspend fun fetchSignStatus(): ApiResponse<SignInStatusEntity> {
        return service.fetchSignStatus()
    }

    suspend fun randomAlertDispatchRoom(): ApiResponse<RandomHomeAlertBean> {
        return service.randomAlertDispatchRoom()
    }

    //查询工会信息
    suspend fun getMyGuildInfo(uid: String): ApiResponse<MyGuildInfoDTO> {
        return service.getMyGuild(uid)
    }

    //创建会话
    suspend fun createConversation(
        anotherId: String?,
        extra: String?
    ): ApiResponse<ConversationId> {
        // Both keys are always put, even when anotherId or extra is null. The map's value type is
        // String?, so nulls are kept as entries.
        val hashMapOf = hashMapOf<String, Any?>(
            "anotherId" to anotherId,
            "extra" to extra
        )
        return service.createConversation(hashMapOf)
    }

    //二级页面关注信息
    suspend fun countFollowAndFans(): ApiResponse<FollowAndFansBean> {
        return service.countFollowAndFans()
    }

    //踩浏览量
    suspend fun getVisitorCount(): ApiResponse<VisitCountBean> {
        return service.getVisitCount()
    }

    //收藏房间数量
    suspend fun getRoomCollectCount(): ApiResponse<RoomCollectCountBean> {
        return service.getRoomCollectCount()
    }

    //我的邀请码/活动邀请记录
    suspend fun getActivityInviteRewardRecord(): ApiResponse<ActivityInviteRewardRecordDTO> {
        return service.getActivityInviteRewardRecord()
    }

    //我的钻石数量
    suspend fun getDiamondBalance(): ApiResponse<DiamondBalanceBean> {
        return service.getDiamondBalance()
    }

    //是否是认证用户
    suspend fun isMaster(
        uid: String? = "",
    ): ApiResponse<IsMasterBean> {
        // A caller that omits uid sends an empty string rather than null. An explicit null is
        // forwarded as is.
        return service.isMaster(uid)
    }

    suspend fun getUserInfo(uid: String): ApiResponse<UserInfo> {
        // The four nulls and the final "yes" are positional. Reordering the parameters of
        // MineService.getUserInfo silently changes what this call sends.
        return service.getUserInfo(uid, null,
            null,
            null,
            null, "yes")
    }

    suspend fun getBuddyInfo(uid: String): ApiResponse<MasterInfoBeanTO> {
        // The map is HashMap<String, Any>, so only non-null values fit. uid is the only key sent.
        val hashMapOf = HashMap<String, Any>()
        hashMapOf["uid"] = uid
        return service.getBuddy(hashMapOf)
    }

    suspend fun getApprovedSkill(uid: String?): ApiResponse<SkillInfoBeanDTO> {
        return service.getApprovedSkill(uid)
    }

    suspend fun getSocialNumInfo(): ApiResponse<UserSocialNumInfoBean> {
        return service.getSocialNumInfo()
    }
}
