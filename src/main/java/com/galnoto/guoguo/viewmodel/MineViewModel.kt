/*
 * Backs the user's own profile screen with network loads: user and account info, diamond balance,
 * visit, collection, follow and fan counts, social number, master status and info, approved
 * skills, sign-in status, invite rewards and guild info, plus creating a conversation with another
 * user. Every method takes success and error callbacks and builds a request through BaseViewModel,
 * where onBlock does the fetch and onSuccess or onError hands the outcome back. Most fetches call
 * MineRepository directly, while user info, visit count, master info and conversation creation go
 * through request helpers. Only updateUserInfo reads and writes the cached current user in
 * UserUtils here.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.SignInStatusEntity
import cn.calravio.usercenter.data.AccountAndSecurityDTO
import cn.calravio.usercenter.data.MyGuildInfoDTO

import com.solvimex.im.nim.entity.ConversationId
import com.galnoto.guoguo.entity.ActivityInviteRewardRecordDTO
import com.galnoto.guoguo.entity.FollowAndFansBean
import com.galnoto.guoguo.entity.RandomHomeAlertBean
import com.galnoto.guoguo.entity.RoomCollectCountBean
import com.galnoto.guoguo.entity.UserSocialNumInfoBean
import com.galnoto.guoguo.entity.VisitCountBean
import com.galnoto.guoguo.repository.MineRepository

/**
 * The same repository instance is kept as a public property and passed to the BaseViewModel
 * constructor, so callers and the base request code share it.
 */
class MineViewModel(
    val rep: MineRepository
) : BaseViewModel(rep) {


    /**
     * Loads info for any uid, not only the signed-in user's, and hands that same uid to both the
     * request helper and the success helper.
     */
    fun getUserInfo(uid: String, success: (UserInfo) -> Unit, error: (ApiException) -> Unit) {
        // Goes through requestGlobalScopeScope instead of request, as getDiamondBalance,
        // getSocialNumInfo and isMaster also do.
        requestGlobalScopeScope<UserInfo> {
            onBlock = {
                UserInfoRequest(this@MineViewModel, uid)()
            }
            onSuccess = { userInfo ->
                // success runs only after the user info has been stored.
                UserInfoSuccess(uid, success)(userInfo)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取账户和安全相关
     */
    fun getAccountInfo(success: (AccountAndSecurityDTO) -> Unit, error: (ApiException) -> Unit) {
        request<AccountAndSecurityDTO> {
            onBlock = {
                rep.getAccountInfo()
            }
            onSuccess = { info ->
                success.invoke(info)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * The count comes from VisitCountRequest, built with this view model, rather than from a
     * direct repository call.
     */
    fun getVisitCount(success: (VisitCountBean) -> Unit, error: (ApiException) -> Unit) {
        request<VisitCountBean> {
            onBlock = {
                VisitCountRequest(this@MineViewModel)()
            }
            onSuccess = { bean ->
                success.invoke(bean)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取钻石余额
     */
    fun getDiamondBalance(
        success: (DiamondBalanceBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        requestGlobalScopeScope<DiamondBalanceBean> {
            onBlock = {
                rep.getDiamondBalance()
            }
            onSuccess = { bean ->
                success.invoke(bean)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取收藏数量
     */
    fun getRoomCollectCount(
        success: (RoomCollectCountBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomCollectCountBean> {
            onBlock = {
                rep.getRoomCollectCount()
            }
            onSuccess = { bean ->
                success.invoke(bean)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取关注粉丝数
     */
    fun countFollowAndFans(
        success: (FollowAndFansBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FollowAndFansBean> {
            onBlock = {
                rep.countFollowAndFans()
            }
            onSuccess = { bean ->
                success.invoke(bean)
            }
            onError = {
                error.invoke(it)
            }
        }
    }


    /**
     * 更新用户信息
     */
    fun updateUserInfo(success: (UserInfo) -> Unit, error: (ApiException) -> Unit) {
        // The uid is read once, before the request starts, so the check in onSuccess compares
        // against the user signed in at call time. If the cached user changes while the request is
        // in flight, the new user's record is not overwritten.
        val uid = UserUtils.getUserInfo().uid
        request<UserInfo> {
            onBlock = {
                rep.getUserInfo(uid)
            }
            // success receives the result even when the uid check fails, so callers still see data
            // that the cache skipped.
            onSuccess = {
                // only cache the result if it still belongs to the requested user
                if (it.uid == uid) {
                    UserUtils.updateUserInfo(it)
                }
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取社交号信息
     */
    fun getSocialNumInfo(
        success: (UserSocialNumInfoBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        requestGlobalScopeScope<UserSocialNumInfoBean> {
            onBlock = { rep.getSocialNumInfo() }
            onSuccess = { bean ->
                success.invoke(bean)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 判断男神女神入驻状况
     */
    fun isMaster(
        uid: String,
        success: (IsMasterBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        requestGlobalScopeScope<IsMasterBean> {
            onBlock = { rep.isMaster(uid) }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取已通过审核的技能
     */
    fun getApprovedSkill(
        uid: String? = "",
        success: (SkillInfoBeanDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<SkillInfoBeanDTO> {
            // uid is nullable, has a default, and is forwarded unchanged.
            // MineRepository.getApprovedSkill decides what a null or default uid selects.
            onBlock = { rep.getApprovedSkill(uid) }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 获取男神女神信息
     */
    fun getBudyyInfo(
        uid: String,
        success: (MasterInfoBeanTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<MasterInfoBeanTO> {
            onBlock = { budyyInfoRequest(uid) }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }


    /**
     * 获取签到状态
     */
    fun fetchSignStatus(success: (SignInStatusEntity) -> Unit, error: (ApiException) -> Unit) {
        request<SignInStatusEntity> {
            onBlock = { rep.fetchSignStatus() }
            onSuccess = { success.invoke(it) }
            onError = { error.invoke(it) }
        }
    }

    /**
     * 创建会话
     */
    fun createConverastion(
        taUid: String,
        success: (ConversationId) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<ConversationId> {
            // taUid names the other party. The helper also receives this view model, and the
            // resulting ConversationId goes straight to success.
            onBlock = { CreateConversationRequest(this@MineViewModel, taUid)() }
            onSuccess = { success.invoke(it) }
            onError = { error.invoke(it) }
        }
    }

    /**
     * 获取随机推荐弹窗
     */
    fun getRandomAlertDispatchRoom(
        success: (RandomHomeAlertBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RandomHomeAlertBean> {
            onBlock = { rep.randomAlertDispatchRoom() }
            onStart = {
            }
            onSuccess = { success.invoke(it) }
            // The exception is not passed straight to error. getRandomAlertDispatchRoomError
            // receives both the exception and the caller's callback, so that handler controls
            // whether and how error runs.
            onError = { getRandomAlertDispatchRoomError(it, error) }
        }
    }

    /**
     * 获取邀请有礼记录
     */
    fun getActivityInviteRewardRecord(
        success: (ActivityInviteRewardRecordDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<ActivityInviteRewardRecordDTO> {
            onBlock = { rep.getActivityInviteRewardRecord() }
            onSuccess = { success.invoke(it) }
            onError = { error.invoke(it) }
        }
    }

    /**
     * error takes no arguments, so the ApiException is dropped at onError and callers cannot tell
     * why the guild lookup failed.
     */
    fun getMyGuild(uid: String, success: (MyGuildInfoDTO) -> Unit, error: () -> Unit) {
        request<MyGuildInfoDTO> {
            onBlock = { rep.getMyGuildInfo(uid) }
            onSuccess = { success.invoke(it) }
            onError = { error.invoke() }
        }
    }


}
