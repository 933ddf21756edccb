/*
 * Wraps ConversationRepository calls for chat screens and hands their results back to the UI. Most
 * methods optionally build a parameter map, pass the repository call to the inherited request
 * builder as onBlock, and forward its onSuccess and onError values to the caller's callbacks. The
 * Suspend variants call the repository directly and return its data field, so the suspending
 * caller receives any thrown exception. The only state is the repository, so methods can be called
 * in any order.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.MasterInfoBeanTO
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.bralazo.chat.data.OfficialAnnouncementBean
import com.bralazo.chat.data.SystemMessageBean
import com.bralazo.chat.repository.ConversationRepository
import com.solvimex.im.nim.entity.ConversationId

/**
 * The same repository instance is kept as a property for the calls below and also passed to
 * BaseViewModel.
 */
class ConversationViewModel(val conversationRepository: ConversationRepository) :
    BaseViewModel(conversationRepository) {


    //设置免打扰
    fun setDisturb(disturb: Boolean, sucess:(Any)->Unit, error:(ApiException)->Unit){
        // The flag is sent under the key disWantChat; the map is built before request so the
        // onBlock lambda only captures it.
        val params = HashMap<String, Any>()
        params["disWantChat"] = disturb
        request<Any>() {
            onBlock = {
                conversationRepository.setDisturb(params)
            }
            onSuccess = {
                sucess.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    //获取达人详细信息
    fun getBudyyInfo(uid: String, success:(MasterInfoBeanTO)->Unit, error:(ApiException)->Unit){
        // The uid goes straight to getBuddy; this wrapper adds no parameters.
        request<MasterInfoBeanTO>() {
            onBlock = {
                conversationRepository.getBuddy(uid)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    //获取用户是否被禁言
    fun getBannedFromSpeakingInfo(
        uid: String?, sucess: (BannedFromSpeakingInfoBean) -> Unit, error: (ApiException) -> Unit
    ) {
        // A null uid is passed through unchanged; any handling of it happens in the repository.
        request<BannedFromSpeakingInfoBean>() {
            onBlock = {
                conversationRepository.getBannedFromSpeakingInfo(uid)
            }
            onSuccess = {
                sucess.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    // 创建会话
    fun createConversation(
        anotherId: String?,
        extra: String?,
        success: (ConversationId) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Both anotherId and extra may be null and are forwarded as given; the success value is
        // the ConversationId the repository yields.
        request<ConversationId>() {
            onBlock = {
                conversationRepository.createConversation(anotherId, extra)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    //团队公告
    fun getOfficeAnnouncement(
        success: (OfficialAnnouncementBean) -> Unit, error: (ApiException) -> Unit
    ) {
        request<OfficialAnnouncementBean>() {
            onBlock = {
                conversationRepository.countAnnouncement()
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }
    /**
     * Only data is returned and the response code is not checked here, so a failed response with
     * empty data reaches the caller as null rather than as an exception.
     */
    suspend fun getOfficeAnnouncementSuspend():OfficialAnnouncementBean?{
        return conversationRepository.countAnnouncement().data
    }
    //通知信息
    fun getSystemMessageUnRead(
        success: (SystemMessageBean) -> Unit, error: (ApiException) -> Unit
    ) {
        request<SystemMessageBean>() {
            onBlock = {
                conversationRepository.countUnReadNotice()
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }
    /**
     * The repository call is the same one getSystemMessageUnRead uses, but this path skips the
     * request builder and its callbacks.
     */
    suspend fun getSystemMessageUnReadSuspend():SystemMessageBean?{
        return conversationRepository.countUnReadNotice().data
    }
    //通知信息
    fun getSystemMessage(updateTime: String?) {
        // Both callbacks are empty, so the response and any error are not forwarded, and the
        // method returns nothing to its caller.
        request<Any>() {
            onBlock = {
                conversationRepository.getSystemMessage(updateTime)
            }
            onSuccess = {
            }
            onError = {

            }
        }
    }

    //获取用户信息
    fun getUserInfo(uid: String?, success: (UserInfo) -> Unit, error: (ApiException) -> Unit) {
        request<UserInfo>() {
            onBlock = {
                conversationRepository.getUserInfo(uid)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }
    suspend fun getUserInfoSuspend(uid: String?):UserInfo?{
        return conversationRepository.getUserInfo(uid).data
    }

    //获取用户在线状态，最后在线时间
    fun getUsersOnLineStaus(
        userIds: List<String>, success: (UserOnLineBean) -> Unit, error: (ApiException) -> Unit
    ) {
        // The ids go under tos and needGuiZu is sent as the literal "yes".
        val params = HashMap<String, Any>()
        params["tos"] = userIds
        params["needGuiZu"] = "yes"

        request<UserOnLineBean>() {
            onBlock = {
                conversationRepository.getUsersOnLineStatus(params)
            }

            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }
    suspend fun getUsersOnLineStatusSuspend(userIds:List<String>):UserOnLineBean?{
        // These must stay in step with the keys in getUsersOnLineStaus so both paths send the same
        // request.
        val params = HashMap<String, Any>()
        params["tos"] = userIds
        params["needGuiZu"] = "yes"
        return conversationRepository.getUsersOnLineStatus(params).data
    }

    /**
     * 获取最后上次在线时间
     */
    suspend fun getLastTimePingSuspend(userIds: List<String>): Map<String, Long> {
        // LinkedHashMap keeps entries in insertion order, which follows chunk order and then the
        // order of each returned map.
        val result = LinkedHashMap<String, Long>()
        // Blank ids are dropped and duplicates removed, keeping first occurrence, so ["a", "",
        // "a", "b"] becomes ["a", "b"].
        val distinctIds = userIds.asSequence()
            .filter { it.isNotBlank() }
            .distinct()
            .toList()
        // Ids are sent at most 50 per call, so 120 distinct ids make three calls of 50, 50 and 20.
        val chunkSize = 50
        // Chunks are requested one after another, each suspending until its response arrives; an
        // empty id list makes no calls.
        distinctIds.chunked(chunkSize).forEach { chunk ->
            val resp = conversationRepository.getLastTimePing(chunk)
            // Any code other than 1 throws at once, so later chunks are never requested and the
            // entries already collected are discarded with the thrown exception; a null message
            // becomes an empty string.
            if (resp.code != 1) {
                throw ApiException(resp.code, resp.message ?: "")
            }
            // A chunk with null data adds nothing, and putAll overwrites any key already present.
            resp.data?.let { map ->
                result.putAll(map)
            }
        }
        return result
    }

    //用户关系
    fun getRelationship(
        taUid: String, success: (FollowStausBean) -> Unit, error: (ApiException) -> Unit
    ) {
        request<FollowStausBean>() {
            onBlock = {
                conversationRepository.getRelationship(taUid)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 达人
     */
    suspend fun isMaster(uid: String): ApiResponse<IsMasterBean> {
        // Returns the whole ApiResponse, so the caller must check code and data itself.
        return conversationRepository.isMaster(uid)
    }
    fun isMaster(
        uid: String,
        success: (IsMasterBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<IsMasterBean>() {
            onBlock = {
                conversationRepository.isMaster(uid) }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    fun imageCheck(url:String,success:(ImageCheckDTO)->Unit, error: (ApiException) -> Unit){
        val params = HashMap<String, Any>()
        // The single url is wrapped in a one-element list under images, and source is fixed to
        // "message".
        params["images"] = arrayListOf(url)
        params["source"] = "message"
        request<ImageCheckDTO>() {
            onBlock = {
                conversationRepository.imageCheck(params)
            }
            onSuccess = {
                success.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }
    }

}
