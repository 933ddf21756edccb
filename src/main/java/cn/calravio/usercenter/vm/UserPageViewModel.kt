/*
 * Exposes user-page queries and actions (profile, skills, gifts, votes, follows, guild, orders,
 * voice upload) as callback-style calls on one view model. Each method wraps a single
 * UserPageRepository call in the inherited request builder and passes its result or ApiException
 * to the caller's lambdas, without storing any data itself. The only shared state is the
 * isRequesting flag, which lets getGiftRecordData reject overlapping page loads. The other methods
 * keep no state and impose no call order of their own.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.bean.FindBuddyOrderToMeBean
import cn.calravio.common.core.data.DispathMsgRecordDTO
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.FollowAndFansBean
import cn.calravio.usercenter.data.GiftRecordEntity
import cn.calravio.usercenter.data.MyGuildInfoDTO
import cn.calravio.usercenter.data.UerGiftWallDTO
import cn.calravio.usercenter.data.UserGiftBookWorldRank
import cn.calravio.usercenter.data.VoteStatusBean
import cn.calravio.usercenter.repository.UserPageRepository

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.entity.ConversationId

import java.util.HashMap

/**
 * Takes its repository through the constructor and also hands it to BaseViewModel, so the public
 * userPageRepository property and the base class hold the same instance.
 */
class UserPageViewModel(val userPageRepository: UserPageRepository) : BaseViewModel(userPageRepository) {

    /**
     * 创建会话
     */
    fun createConverastion(
        taUid: String,

        success: (ConversationId) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Pattern used by every method below: setOnBlock supplies the repository call, and the
        // success and error handlers only relay to the caller's lambdas.
        request<ConversationId> {
            setOnBlock { userPageRepository.createConversation(taUid, "") }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 查询是否为陪玩师
     */
    fun isMaster(uid: String?, success: (IsMasterBean) -> Unit, error: (ApiException) -> Unit) {
        request<IsMasterBean> {
            // A null uid is handed to the repository as is, unlike getUserPageGiftBookWorldRank,
            // which turns null into an empty string.
            setOnBlock { userPageRepository.isMaster(uid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 查询用户已认证的技能
     */
    fun getApprovedSkill(
        uid: String? = "",
        success: (SkillInfoBeanDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Leaving uid out sends the empty-string default, while an explicit null still passes null
        // through to the repository.
        request<SkillInfoBeanDTO> {
            setOnBlock { userPageRepository.getApprovedSkill(uid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 查询用户信息
     */
    fun getUserInfo(uid: String, success: (UserInfo) -> Unit, error: (ApiException) -> Unit) {
        request<UserInfo> {
            setOnBlock { userPageRepository.getUserInfo(uid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 查询用户页礼物墙
     */
    fun getGiftWall(
        uid: String,
        success: (UerGiftWallDTO) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<UerGiftWallDTO> {
            setOnBlock { userPageRepository.getUserGiftWall(uid) }
            setOnSuccess { success(it) }
            // error is optional; when the caller leaves it null, a failed gift-wall request
            // produces no callback at all.
            setOnError { error?.invoke(it) }
        }
    }

    /**
     * 投票
     */
    fun vote(
        targetUid: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            setOnBlock { userPageRepository.vote(targetUid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 是否已投票
     */
    fun isVote(
        targetUid: String,
        success: (VoteStatusBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<VoteStatusBean> {
            setOnBlock { userPageRepository.isVote(targetUid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 获取公会信息
     */
    fun getMyGuild(
        uid: String,
        success: (MyGuildInfoDTO) -> Unit,
        error: () -> Unit
    ) {
        request<MyGuildInfoDTO> {
            setOnBlock { userPageRepository.getMyGuildInfo(uid) }
            setOnSuccess { success(it) }
            // The ApiException is discarded here, so callers learn only that the guild lookup
            // failed, not why.
            setOnError { error() }
        }
    }

    /**
     * 关注与粉丝数量
     */
    fun countFollowAndFans(
        uid: String?,
        success: (FollowAndFansBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FollowAndFansBean> {
            setOnBlock { userPageRepository.countFollowAndFans(uid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 关注用户
     */
    fun follow(taUid: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        // The result is typed Any, so callers receive no typed payload and usually treat the call
        // as a plain success signal.
        request<Any> {
            setOnBlock { userPageRepository.follow(taUid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 取消关注用户
     */
    fun unFollow(taUid: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        request<Any> {
            setOnBlock { userPageRepository.unFollow(taUid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 用户之间是否有关注关系
     */
    fun getRelationship(
        taUid: String,

        success: (FollowStausBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FollowStausBean> {
            setOnBlock { userPageRepository.getRelationship(taUid) }
            // Unlike the other methods, success is wrapped in a RelationshipSuccess built with
            // taUid instead of a forwarding lambda, so what reaches the caller's success depends
            // on that class.
            setOnSuccess(RelationshipSuccess(taUid, success))
            setOnError { error(it) }
        }
    }

    /**
     * 获取用户在线状态
     */
    fun getOnLineStatus(
        uid: String,

        success: (OnLineStatusBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<OnLineStatusBean> {
            setOnBlock { userPageRepository.getOnLineStatus(uid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 拉取陪玩师认证信息
     */
    fun getBudyyInfo(
        uid: String,
        success: (MasterInfoBeanTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<MasterInfoBeanTO> {
            setOnBlock { userPageRepository.getBuddyInfo(uid) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 上报访问用户
     */
    fun visitUser(
        uid: String?,
        success: Any.() -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            setOnBlock { userPageRepository.visitUser(uid) }
            // success is an extension lambda on Any, so calling it with the result makes that
            // result the receiver inside the caller's block.
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 查询陪玩师抢单列表
     */
    fun getQiangDanList(
        pageTag: String?,
        success: FindBuddyOrderToMeBean.() -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FindBuddyOrderToMeBean> {
            // A null pageTag is sent as an empty string, so the map always holds a non-null value;
            // null gives {pageTag=""} and "abc" gives {pageTag="abc"}.
            setOnBlock { userPageRepository.getQiangDan(hashMapOf("pageTag" to (pageTag ?: ""))) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    @Volatile
    var isRequesting: Boolean = false

    /**
     * 获取指定月礼物记录
     */
    fun getGiftRecordData(
        month: String,
        pageToken: String = "1",
        success: (GiftRecordEntity) -> Unit,
        completed: () -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        // While an earlier load is still running, the call logs and returns at once, and none of
        // success, completed or error runs for it.
        if (isRequesting) {
            LogUtils.e("请不要重复请求")
            return
        }
        request<GiftRecordEntity> {
            // pageToken defaults to "1" and is passed through unchanged together with month.
            setOnBlock { userPageRepository.getGiftRecordData(month, pageToken) }
            setOnSuccess { success(it) }
            // The flag is raised in the start hook rather than before request, so it blocks new
            // callers only after request has invoked setOnStart.
            setOnStart { isRequesting = true }
            setOnComplete {
                // The flag is cleared before completed() runs, so a completed callback that
                // immediately asks for the next page is not rejected by the guard above.
                isRequesting = false
                completed()
            }
            // As in getGiftWall, a missing error lambda leaves failures unreported to the caller.
            setOnError { error?.invoke(it) }
        }
    }

    /**
     * 查询推送给我的订单列表
     */
    fun getOrderPushToMeList(
        pageTag: String?,
        success: FindBuddyOrderToMeBean.() -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FindBuddyOrderToMeBean> {
            // Builds the same single-entry pageTag map as getQiangDanList, with null mapped to an
            // empty string, but passes it to getOrderPushToMe.
            setOnBlock { userPageRepository.getOrderPushToMe(hashMapOf("pageTag" to (pageTag ?: ""))) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 查询派单消息记录
     */
    fun getDispatchMsgRecordList(
        time: String?,
        success: (DispathMsgRecordDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<DispathMsgRecordDTO> {
            // time is nullable and is passed to the repository unchanged, with no empty-string
            // substitution.
            setOnBlock { userPageRepository.getDispatchMsgRecordList(time) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 查询用户主页礼物世界排行榜
     */
    fun getUserPageGiftBookWorldRank(
        uid: String?,
        success: (UserGiftBookWorldRank) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<UserGiftBookWorldRank> {
            // A null uid becomes an empty string in the uid map, so the repository never receives
            // a null value here.
            setOnBlock { userPageRepository.getUserPageGiftBookWorldRank(hashMapOf("uid" to (uid ?: ""))) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

    /**
     * 上传语音
     */
    fun voiceUpload(
        url: String?,
        duration: Int,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The map is typed Any? because url may be null and duration is an Int; url null with
        // duration 5 gives {voice=null, duration=5}, since HashMap keeps the null entry rather
        // than dropping it.
        val map = HashMap<String, Any?>().apply {
            put("voice", url)
            put("duration", duration)
        }
        request<Any> {
            setOnBlock { userPageRepository.voiceUpload(map) }
            setOnSuccess { success(it) }
            setOnError { error(it) }
        }
    }

}
