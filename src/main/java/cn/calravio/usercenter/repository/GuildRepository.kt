/*
 * Forwards each guild operation to GuildService through one suspend call per method, so callers
 * must run it in a coroutine and get back whatever the service returns. Read calls pass their
 * arguments by name, and nullable updateTime or pageToken values are handed through as given.
 * Write calls pack their arguments into a HashMap body keyed by the field names the service
 * expects. A few methods reshape input on the way: editApplyCondition nests three settings in a
 * Gson JsonObject, updateDisplayedInformation sends roomId under the key
 * displayedInformationExtra, and getMemberList2 passes memberUpdateTime as updateTime beside
 * adminUpdateTime.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.GuildService

import com.google.gson.JsonObject

/**
 * Takes the service through its constructor and exposes it as a public val. Every method is a
 * single expression whose return type is inferred from the matching service call. Each call builds
 * a fresh map body with hashMapOf, so a null argument such as a missing position or brief is still
 * put in the map as a key holding null.
 */
class GuildRepository(val service: GuildService) : BaseRepository() {
    /**
     * 获取公会信息
     */
    suspend fun getGuildInfo(id:String) = service.getGuildInfo(guildId = id)

    /**
     * 获取成员列表
     */
    suspend fun getMemberList(guildId:String,updateTime:String?) =
        service.getMemberList(guildId = guildId,updateTime = updateTime)

    /**
     * 获取申请中成员列表
     */
    suspend fun getPendingMemberList(updateTime:String?) =
        service.getPendingMemberList(updateTime = updateTime)

    /**
     * 同意加入公会
     */
    suspend fun agreeToJoinTheGuild(uid:String) =
        service.agreeToJoinTheGuild(hashMapOf("uid" to uid))

    /**
     * 拒绝加入公会
     */
    suspend fun refuseToJoinTheGuild(uid:String) =
        service.refuseToJoinTheGuild(hashMapOf("uid" to uid))

    /**
     * 获取公会房间
     */
    suspend fun getGuildRoom(guildId: String, status: String,pageToken:String?) =
        service.getGuildRoom(guildId = guildId, status = status, pageToken = pageToken)

    /**
     * 获取申请中退会列表
     */
    suspend fun getApplyLeavedGuildMemberList(updateTime:String?) =
        service.getApplyLeavedGuildMemberList(updateTime = updateTime)

    /**
     * 编辑成员职位
     */
    suspend fun editMemberPosition(uid:String,position:String?) =
        service.editMemberPosition(hashMapOf("uid" to uid,"position" to position))

    /**
     * 移除公会成员
     */
    suspend fun removeGuildMember(uid:String) = service.removeGuildMember(hashMapOf("uid" to uid))

    /**
     * 解散公会
     */
    suspend fun dissolveGuild(id:String) = service.dissolveGuild(hashMapOf("id" to id))

    /**
     * 更新公会信息
     */
    suspend fun updateGuildInfo(id: String?,avatar: String?,name: String?,brief: String? = null) =
        service.updateGuildInfo(hashMapOf("id" to id,"avatar" to avatar,"name" to name,"brief" to brief))

    /**
     * 编辑公会申请条件
     */
    suspend fun editApplyCondition(id: String?,isNoNeedAgree:Boolean?,wealth: Int?,charm: Int?) =
        service.editApplyCondition(hashMapOf("id" to id,"applyCondition" to JsonObject().apply {
            // addProperty with a null Boolean or Int stores JsonNull instead of leaving the key
            // out, so the nested object always carries all three fields. For example, true, 100
            // and null give {"isNoNeedAgree":true,"wealth":100,"charm":null}.
            addProperty("isNoNeedAgree",isNoNeedAgree)
            // wealth and charm go in as JSON numbers, so a value of 0 is sent as 0 and stays
            // distinct from null.
            addProperty("wealth",wealth)
            // The finished JsonObject becomes the applyCondition value beside id, so the outer map
            // holds both a nullable String and a Gson tree.
            addProperty("charm",charm)
        }))

    /**
     * 新建房间
     */
    suspend fun createRoom(uid: String,
                           guildId: String?,
                           name: String?,
                           cover: String?,
                           label: String?,
                           type: String?) =
        service.newRoom(
            hashMapOf(
                "uid" to uid,
                "guildId" to guildId,
                "name" to name,
                "cover" to cover,
                "label" to label,
                "type" to type
            )
        )

    /**
     * 编辑成员公会展示信息
     */
    suspend fun updateDisplayedInformation(uid:String,displayedInformation:String?,roomId:String? = "") =
        service.updateDisplayedInformation(hashMapOf(
            "uid" to uid,"displayedInformation" to displayedInformation,"displayedInformationExtra" to roomId))

    /**
     * 获取房间类型
     */
    suspend fun getRoomType() = service.getRoomType()

    /**
     * 获取房间标签列表
     */
    suspend fun getRoomLabels() = service.getRoomLables()

    /**
     * Calls a different service method from getRoomLabels, which goes through getRoomLables.
     * Neither takes arguments, and callers choose which label source to use.
     */
    suspend fun getRoomLabelsV2() = service.getRoomLabelsV2()

    /**
     * 获取热门房间列表
     */
    suspend fun getHotGuildRoom(guildId: String,pageToken: String?) = service.getHotGuildRoom(guildId = guildId, pageToken = pageToken)

    /**
     * 搜索公会
     */
    suspend fun searchGuild(key:String) = service.searchGuild(key = key)

    /**
     * 搜索成员
     */
    suspend fun searchMember(key:String) = service.searchMember(key = key)


    /**
     * 开启任务
     */
    suspend fun activateTask() = service.activateTask()

    /**
     * 获取新手导读任务说明
     */
    suspend fun attention() = service.attention()

    /**
     * 放弃任务
     */
    suspend fun abandonTask() = service.abandonTask()

    /**
     * 获取当前用户已加入的公会信息
     */
    suspend fun isJoinedGuild() = service.isJoinedGuild()

    /**
     * 是否已申请退会
     */
    suspend fun isApplyLeaveGuild() = service.isApplyLeaveGuild()

    /**
     * 获取退出公会任务
     */
    suspend fun getLeaveGuildTask() = service.getLeaveGuildTask()

    /**
     * 退会申请
     */
    suspend fun applyLeaveGuild() = service.applyLeaveGuild()

    /**
     * 退会须知
     */
    suspend fun leaveGuildTaskDescription() = service.leaveGuildTaskDescription()

    /**
     * 申请加入公会
     */
    suspend fun joinGuild(guildId: String) = service.joinGuild(hashMapOf("guildId" to guildId))

    /**
     * 获取推荐公会列表
     */
    suspend fun getGuildList(lastUpdateTime:String?) = service.getGuildList(updateTime = lastUpdateTime)

    /**
     * 同意/拒绝退会申请
     */
    suspend fun rejectLeaveGuild(map: HashMap<String, Any?>) = service.rejectLeaveGuild(map)

    /**
     * 获取公会成员v2列表
     */
    suspend fun getMemberList2(guildId: String,adminUpdateTime:String?,memberUpdateTime:String?) =
            service.getMemberList2(guildId = guildId,adminUpdateTime = adminUpdateTime,updateTime = memberUpdateTime)
}
