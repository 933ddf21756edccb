/*
 * Exposes guild operations to the UI by wrapping each GuildRepository call in the request builder
 * inherited from BaseViewModel. In almost every method, onBlock makes one repository call with the
 * arguments unchanged, onSuccess hands the result to a caller-supplied lambda, and onError hands
 * the ApiException to another. Results therefore go straight back to the caller, and the view
 * model keeps no per-call state. getRoomLabelsV2 is the exception: it takes no callbacks and
 * publishes its outcome through the two LiveData fields.
 */
package cn.calravio.usercenter.vm

import androidx.lifecycle.MutableLiveData

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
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
import cn.calravio.usercenter.repository.GuildRepository

import java.util.HashMap

/**
 * The same rep is passed to BaseViewModel and kept as a public property, which every onBlock below
 * uses for its call.
 */
class GuildViewModel(val rep: GuildRepository) : BaseViewModel(rep) {
    /**
     * Its type admits a null list, so observers must handle null as well as an empty list.
     */
    val getRoomLabelsV2 = MutableLiveData<List<RoomLabelV2>?>()
    /**
     * Set by getRoomLabelsV2 when the call fails; because failure and data arrive in separate
     * fields, an observer of only one of them never sees the other outcome.
     */
    val getRoomLabelsV2Error = MutableLiveData<ApiException>()

    /**
     * success is a receiver lambda, so the caller reads the GuildInfoDTO fields through this;
     * error takes no argument, unlike every other method here.
     */
    fun getGuildList(
        lastUpdateTime: String?,
        success: GuildInfoDTO.() -> Unit, error: () -> Unit
    ) {
        request<GuildInfoDTO> {
            onBlock = { rep.getGuildList(lastUpdateTime) }
            // Calling success(it) makes the response the receiver of the caller's lambda.
            onSuccess = { success(it) }
            // The ApiException is discarded, so the caller learns only that the call failed, not
            // why.
            onError = { error() }
        }
    }
    /**
     * The key is forwarded unchanged; this method does not trim it or check for an empty key.
     */
    fun searchGuild(
        key: String,
        success: GuildInfoSearchDTO.() -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuildInfoSearchDTO> {
            onBlock = { rep.searchGuild(key) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getGuildInfo(
        guildId: String,
        success: (GuildInfoBeanDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuildInfoBeanDTO> {
            onBlock = { rep.getGuildInfo(guildId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * updateTime may be null and is passed to the repository as given.
     */
    fun getGuildMemberList(
        guildId: String,
        updateTime: String?,
        success: (GuildMemberDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuildMemberDTO> {
            onBlock = { rep.getMemberList(guildId, updateTime) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * status and the nullable pageToken go straight to the repository; both room methods return
     * RoomDTO, so one success handler can serve either.
     */
    fun getGuildRoom(
        guildId: String,
        status: String,
        pageToken: String?,
        success: (RoomDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomDTO> {
            onBlock = { rep.getGuildRoom(guildId, status, pageToken) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Same shape as getGuildRoom but without a status argument.
     */
    fun getHotGuildRoom(
        guildId: String,
        pageToken: String?,
        success: (RoomDTO) -> Unit, error: (ApiException) -> Unit
    ) {
        request<RoomDTO> {
            onBlock = { rep.getHotGuildRoom(guildId, pageToken) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * All four condition arguments are nullable and forwarded without checks; success receives the
     * untyped response as Any.
     */
    fun editApplyCondition(
        id: String?,
        isNoNeedAgree: Boolean?,
        wealth: Int?,
        charm: Int?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.editApplyCondition(id, isNoNeedAgree, wealth, charm) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * brief defaults to null but comes before the two lambdas, so a caller that omits it must pass
     * success by name and may give error as a trailing lambda.
     */
    fun updateGuildInfo(
        id: String?,
        avatar: String?,
        name: String?,
        brief: String? = null,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.updateGuildInfo(id, avatar, name, brief) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Unlike updateGuildInfo, id is non-null here, so callers must resolve it before calling.
     */
    fun dissolveGuild(
        id: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.dissolveGuild(id) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * When the response is empty, success receives Unit rather than a response body, so the
     * callback must not cast its argument to a response type.
     */
    fun applyLeaveGuild(
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.applyLeaveGuild() }
            onSuccess = { success(it) }
            onError = { error(it) }
            // An empty response also counts as a successful application
            onEmpty = { success(Unit) }
        }
    }

    /**
     * position is nullable and forwarded as is; uid is required.
     */
    fun editMemberPosition(
        uid: String,
        position: String?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.editMemberPosition(uid, position) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Mirrors agreeToJoinTheGuild; the two differ only in which repository call they make.
     */
    fun refuseToJoinTheGuild(
        uid: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.refuseToJoinTheGuild(uid) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun agreeToJoinTheGuild(
        uid: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.agreeToJoinTheGuild(uid) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun joinGuild(
        guildId: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.joinGuild(guildId) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Only uid is required; the nullable rest go to rep.createRoom in the same order, so any
     * reordering here must be matched in the repository call.
     */
    fun createRoom(
        uid: String,
        guildId: String?,
        name: String?,
        cover: String?,
        label: String?,
        type: String?,
        success: (Any) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = {
                rep.createRoom(
                    uid,
                    guildId,
                    name,
                    cover,
                    label,
                    type
                )
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun removeGuildMember(
        uid: String,
        success: (Any) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.removeGuildMember(uid) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Both update times default to an empty string rather than null, so an omitted value and an
     * explicit null reach the repository differently.
     */
    fun getGuildMemberList2(
        guildId: String,
        adminUpdateTime: String? = "",
        memberUpdateTime: String? = "",
        success: (GuildMemberDTO2) -> Unit, error: (ApiException) -> Unit
    ) {
        request<GuildMemberDTO2> {
            onBlock = {
                rep.getMemberList2(
                    guildId,
                    adminUpdateTime,
                    memberUpdateTime
                )
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Same result type as getGuildMemberList, so one success handler can serve both lists.
     */
    fun getPendingMemberList(
        updateTime: String?,
        success: (GuildMemberDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuildMemberDTO> {
            onBlock = { rep.getPendingMemberList(updateTime) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Returns GuildMemberDTO, the same type as the member lists, so search results can reuse their
     * handling.
     */
    fun searchMember(
        key: String,
        success: (GuildMemberDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuildMemberDTO> {
            onBlock = { rep.searchMember(key) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Returns a GuideTask, the same type as getLeaveGuildTask.
     */
    fun activateTask(
        success: (GuideTask) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuideTask> {
            onBlock = { rep.activateTask() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getRoomLabels(
        success: (RoomLabelDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomLabelDTO> {
            onBlock = { rep.getRoomLabels() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Takes no callbacks: a failure is stored in getRoomLabelsV2Error, and the success path goes
     * to RoomLabelsV2SuccessHandler, which is given this view model. Because LiveData replays its
     * latest value to a new active observer, a screen that starts observing after the call
     * finishes still receives the outcome.
     */
    fun getRoomLabelsV2() {
        request<ListData<RoomLabelV2>> {
            onBlock = {
                rep.getRoomLabelsV2()
            }
            // The label this@GuildViewModel is needed because a plain this inside the request
            // block refers to that block's receiver, not to the view model.
            onSuccess = RoomLabelsV2SuccessHandler(this@GuildViewModel)
            // Assigning value is allowed by LiveData only on the main thread, so this line relies
            // on request invoking onError there.
            onError = {
                getRoomLabelsV2Error.value = it
            }
        }
    }

    fun getRoomType(
        success: (RoomTypeDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomTypeDTO> {
            onBlock = { rep.getRoomType() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }
    /**
     * Returns GuideText, the same type as leaveGuildTaskDescription.
     */
    fun attention(
        success: (GuideText) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuideText> {
            onBlock = { rep.attention() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun isJoinedGuild(
        success: (JoinedGuildInfoBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<JoinedGuildInfoBean> {
            onBlock = { rep.isJoinedGuild() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun leaveGuildTaskDescription(
        success: (GuideText) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuideText> {
            onBlock = { rep.leaveGuildTaskDescription() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Takes no arguments; which task is returned is decided by the repository call alone.
     */
    fun getLeaveGuildTask(
        success: (GuideTask) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GuideTask> {
            onBlock = { rep.getLeaveGuildTask() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * success receives the untyped response as Any.
     */
    fun abandonTask(
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { rep.abandonTask() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * Takes no arguments and returns an ExitGuildStatusBean from the repository.
     */
    fun isApplyLeaveGuild(
        success: (ExitGuildStatusBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<ExitGuildStatusBean> {
            onBlock = { rep.isApplyLeaveGuild() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * updateTime may be null and is forwarded unchanged.
     */
    fun getApplyLeavedGuildMemberList(
        updateTime: String?,
        success: (ExitGuildMemberDTO) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<ExitGuildMemberDTO> {
            onBlock = { rep.getApplyLeavedGuildMemberList(updateTime) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun rejectLeaveGuild(
        memberId: String?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Unlike the other methods, the argument is wrapped in a map before the repository call. A
        // null memberId is still stored under the key, because HashMap accepts null values.
        val map = HashMap<String, Any?>()
        map["memberId"] = memberId
        // The map is built once, before request, and onBlock captures it, so the block always
        // sends this same map.
        request<Any> {
            onBlock = { rep.rejectLeaveGuild(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * roomId defaults to an empty string and, like brief in updateGuildInfo, comes before the
     * lambdas, so omitting it means naming success.
     */
    fun updateDisplayedInformation(
        uid:String,
        displayedInformation:String?,
        roomId: String? = "",
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = {
                rep.updateDisplayedInformation(
                    uid,
                    displayedInformation,
                    roomId)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }
}
