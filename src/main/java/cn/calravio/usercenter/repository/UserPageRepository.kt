/*
 * Backs the user profile page with suspend calls that return ApiResponse. They cover online
 * status, profile, follow counts and relationship, skills, guild and master data, gift records and
 * the gift wall, order feeds, voice upload, voting, and follow or unfollow. Most methods forward
 * to the injected UserPageService, some after packing their arguments into a map. vote, isVote and
 * getUserPageGiftBookWorldRank instead fetch the Retrofit that Koin holds as "retrofit_v2", log
 * its base URL and create a new UserPageService proxy on each call, so they rely on that Koin
 * definition being loaded. No state is shared between calls.
 */
package cn.calravio.usercenter.repository

import android.util.Log
import cn.calravio.common.bean.FindBuddyOrderToMeBean
import cn.calravio.common.core.data.DispathMsgRecordDTO
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.OnLineStatusBean
import cn.calravio.common.core.data.SkillInfoBeanDTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.usercenter.api.UserPageService
import cn.calravio.usercenter.data.FollowAndFansBean
import cn.calravio.usercenter.data.GiftRecordEntity
import cn.calravio.usercenter.data.GuildInfoDTO
import cn.calravio.usercenter.data.MyGuildInfoDTO
import cn.calravio.usercenter.data.UerGiftWallDTO
import cn.calravio.usercenter.data.UserGiftBookWorldRank
import cn.calravio.usercenter.data.VoteStatusBean
import com.solvimex.im.nim.entity.ConversationId
import org.koin.core.KoinComponent
import org.koin.core.qualifier.named
import retrofit2.Retrofit

class UserPageRepository(
    val service: UserPageService
) : BaseRepository() {

    private fun toJsonArray(targetUid: String): String {
        return listOf(targetUid).toString()
    }

    /**
     * 获取在线状态
     */
    suspend fun getOnLineStatus(uid: String): ApiResponse<OnLineStatusBean> {
        return service.getOnLineStatus(uid)
    }

    /**
     *获取 徒弟的信息数据
     */
    suspend fun getBuddyInfo(uid: String): ApiResponse<MasterInfoBeanTO> {
        // The uid goes into a map body rather than being passed as a plain argument, unlike
        // getUserInfo below.
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = uid
        return service.getBuddy(map)
    }

    /**
     *获取用户的信息
     */
    suspend fun getUserInfo(uid: String): ApiResponse<UserInfo> {
        // Passes needDetail as "yes", the same value the edit repository uses.
        return service.getUserInfo(uid, needDetail = "yes")
    }

    /**
     *获取 关注 以及粉丝的信息
     */
    suspend fun countFollowAndFans(uid: String?): ApiResponse<FollowAndFansBean> {

        return service.countFollowAndFans(uid)
    }

    /**
     * 获取 用户已通过 的 投手技能
     */
    suspend fun getApprovedSkill(uid: String?): ApiResponse<SkillInfoBeanDTO> {
        return service.getApprovedSkill(uid)

    }

    /**
     * 创建会话
     */
    suspend fun createConversation(anotherId: String?, extra: String?): ApiResponse<ConversationId> {
        // This is the same body as UserCircleRecordRepository.createConversation: both keys are
        // always present and are null when not given.
        val map = hashMapOf<String, Any?>(
            "anotherId" to anotherId,
            "extra" to extra
        )
        return service.createConversation(map)

    }

    /**
     * 关注
     */
    suspend fun follow(taUid: String): ApiResponse<Any> {
        return service.follow(taUid)
    }

    /**
     * 取消关注
     */
    suspend fun unFollow(taUid: String): ApiResponse<Any> {
        return service.unFollow(taUid)
    }


    /**
     * 获取 派单信息列表
     */
    suspend fun getDispatchMsgRecordList(insertAt:String?):ApiResponse<DispathMsgRecordDTO>{
        // The returned ApiResponse is a new one built from the service response's data, code and
        // message.
        return service.getDispatchMsgRecordList(insertAt).let { ApiResponse(it.data, it.code, it.message) }

    }


    /**
     * 获取 公会列表
     */
    suspend fun getGuildList( lastUpdateTime: String?) :ApiResponse<GuildInfoDTO>{
        return service.getGuildList(lastUpdateTime)
    }

    /**
     * 获得对应用户的礼物信息
     */

    suspend fun getGiftRecordData(month: String, pageToken: String): ApiResponse<GiftRecordEntity> {
        // month and pageToken are passed straight through, and both must be non-null here.
        return service.getGiftRecordData(month, pageToken)
    }

    /**
     * 获取用户的公会信息
     */
    suspend fun getMyGuildInfo(uid: String): ApiResponse<MyGuildInfoDTO> {
        return service.getMyGuild(uid)
    }

    /**
     * 是否是公会师傅
     */
    suspend fun isMaster(
        uid: String? = ""
    ): ApiResponse<IsMasterBean> {
        return service.isMaster(uid)
    }
    suspend fun vote(votedUid: String): ApiResponse<Any> {
        val map = hashMapOf<String, Any>(
            "votedUid" to votedUid
        )
        // 通过 retrofit_v2 实例创建服务
        val component: KoinComponent = RetrofitServiceProvider
        // The literal is never blank, so the named instance is always chosen. The log line records
        // which base URL the request will go to.
        val retrofit: Retrofit = if ("retrofit_v2".isNotBlank()) {
            component.getKoin().get<Retrofit>(named("retrofit_v2"))
        } else {
            component.getKoin().get<Retrofit>()
        }
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=" + retrofit.baseUrl())
        return retrofit.create(UserPageService::class.java).vote(map)
    }

    suspend fun isVote(targetUid: String): ApiResponse<VoteStatusBean> {
        // The single target uid is sent as a one-element list under "votedUidL", so "42" becomes
        // listOf("42"), and the body carries a list where vote sends a plain string.
        val map = hashMapOf<String, Any>(
            "votedUidL" to listOf(targetUid)
        )
        // 通过 retrofit_v2 实例创建服务
        val component: KoinComponent = RetrofitServiceProvider
        val retrofit: Retrofit = if ("retrofit_v2".isNotBlank()) {
            component.getKoin().get<Retrofit>(named("retrofit_v2"))
        } else {
            component.getKoin().get<Retrofit>()
        }
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=" + retrofit.baseUrl())
        return retrofit.create(UserPageService::class.java).isVote(map)
    }


    /**
     * getOrderPushToMe and getQiangDan both return FindBuddyOrderToMeBean and send a caller-built
     * map unchanged.
     */
    suspend fun getOrderPushToMe(map:HashMap<String,Any>): ApiResponse<FindBuddyOrderToMeBean> {
        return service.getOrderPushToMe( map)
    }

    suspend fun getQiangDan(map: HashMap<String, Any>): ApiResponse<FindBuddyOrderToMeBean> {
        return service.getQiangDan(map)
    }

    suspend fun getRelationship(taUid: String): ApiResponse<FollowStausBean> {
        return service.getRelationship(taUid)

    }

    /**
     * uid may be null and is forwarded unchanged.
     */
    suspend fun visitUser(uid: String?): ApiResponse<Any> {
        return service.visitUser(uid)

    }

    suspend fun getUserGiftWall(uid: String): ApiResponse<UerGiftWallDTO> {
        return service.getUserGiftWall(uid)

    }

    suspend fun voiceUpload(map:HashMap<String,Any?>):ApiResponse<Any>{
        return service.voiceUpload(map)

    }

    /**
     * Unlike vote and isVote, this takes a caller-built map and only routes it through the
     * retrofit_v2 service.
     */
    suspend fun getUserPageGiftBookWorldRank(map:HashMap<String,Any>):ApiResponse<UserGiftBookWorldRank>{
        // 通过 retrofit_v2 实例创建服务
        val component: KoinComponent = RetrofitServiceProvider
        val retrofit: Retrofit = if ("retrofit_v2".isNotBlank()) {
            component.getKoin().get<Retrofit>(named("retrofit_v2"))
        } else {
            component.getKoin().get<Retrofit>()
        }
        Log.d("RetrofitInit", "Using retrofit[retrofit_v2] -> baseUrl=" + retrofit.baseUrl())
        return retrofit.create(UserPageService::class.java).getUserPageGiftBookWorldRank(map)

    }
}
