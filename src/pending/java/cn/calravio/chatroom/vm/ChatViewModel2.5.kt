package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

/**
 * Room, gift and synthesis live data, along with the requests that fill them.
 */
class ChatViewModel2 : BaseViewModel() {

    /* 直播间详情与热度 */
    val roomInfo = MutableLiveData<RoomInfo>()
    val roomHeat = RoomHeatState()
    val hourRank = MutableLiveData<String>()

    val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()

    /* 房间设置、话题、管理员 */
    val roomSet = MutableLiveData<RetData>()
    val roomTopicSet = MutableLiveData<RetData>()
    val roomManage = MutableLiveData<RetData>()
    val roomManageError = MutableLiveData<ApiException>()
    val roomKickRecord = MutableLiveData<CommHisData>()
    val roomMember = MutableLiveData<RoomMemberData>()
    val roomGiftRecord = MutableLiveData<GiftRecordData>()
    val roomPkList = MutableLiveData<PkRoomData>()
    val roomPkSearch = MutableLiveData<PkRoomData>()
    val roomInvite = MutableLiveData<Map<String, Any>>()
    val roomPkAccept = MutableLiveData<Map<String, Any>>()
    val roomPkRefuse = MutableLiveData<Map<String, Any>>()
    val roomPkGiveUp = MutableLiveData<Map<String, Any>>()
    val roomPkDetail = MutableLiveData<PkRoomDetailData>()
    val roomMemberSearch = MutableLiveData<RoomMemberData>()

    /* 麦位与 RTC */
    val roomMikeInvite = MutableLiveData<RetData>()
    val roomMikeAccept = MutableLiveData<RetData>()
    val roomRtcToken = MutableLiveData<RoomToken>()
    val roomRtcApiError = MutableLiveData<ApiException>()
    val roomMikeOp = MutableLiveData<RetData>()
    val roomMikeOpError = MutableLiveData<ApiException>()

    val getUserInfo = MutableLiveData<UserInfo>()
    val giftBrush = MutableLiveData<GiftBrusEntity>()
    val unFollow = MutableLiveData<Map<String, Any>>()
    val getRoomRelateStatus = MutableLiveData<JSONObject>()

    /* 合成 V2 与礼物 / VIP 杂项 */
    val synthesisV2Switch = MutableLiveData<JSONObject>()
    val synthesisV2SwitchComplete = MutableLiveData<Any>()
    val synthesisV2 = MutableLiveData<SynthesisV2>()
    val synthesisV2Complete = MutableLiveData<Any>()
    val giftSwitch = MutableLiveData<JSONObject>()
    val roomVipInfo = MutableLiveData<JSONObject>()
    val roomVipInfoComplete = MutableLiveData<Any>()
    val roomVipInfoError = MutableLiveData<ApiException>()
    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()

    /**
     * Results go only to the caller's callbacks; no live data in this class is updated.
     */
    fun getRoomList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Any> {
            onBlock = { api.getRoomList(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getRoomRelateStatus(isBlack: Boolean?) {
        request<JSONObject> {
            onBlock = { api.getRoomRelateStatus() }
            onStart = { }
            // The blacklist flag is written into the server result only when the caller passed
            // one; a null isBlack leaves the JSONObject as the server sent it.
            onSuccess = {
                // Carry the caller's blacklist flag along with the result
                if (isBlack != null) it["isBlack"] = isBlack
                getRoomRelateStatus.value = it
            }
            // On failure observers receive null rather than an ApiException, so they must treat
            // null as "status unknown".
            onError = { getRoomRelateStatus.value = null }
        }
    }

    fun getUserInfo(
        map: String,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((UserInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<UserInfo> {
            onBlock = { api.getUserInfo(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            // The live data is updated before the optional success callback, so observers and the
            // callback both get the same UserInfo.
            onSuccess = {
                getUserInfo.value = it
                success?.invoke(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    fun giftBackpack(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock = { api.giftBackpack(map) }
            onStart = { }
            // A bare Any() carries no data; it only tells observers the request finished, on
            // success or failure alike.
            onComplete = { giftBackpackComplete.value = Any() }
            onSuccess = { giftBackpack.value = it }
            onError = { giftBackpackError.value = it }
        }
    }

    /**
     * Every callback is optional; null callbacks are skipped and the live data is still updated.
     */
    fun giftBrush(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((GiftBrusEntity) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<GiftBrusEntity> {
            onBlock = { api.giftBrush(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                giftBrush.value = it
                success?.invoke(it)
            }
            // The live data is cleared to null before the error callback runs, so observers see
            // the failure even when no callback was given.
            onError = {
                giftBrush.value = null
                error?.invoke(it)
            }
        }
    }

    fun giftEmoteList(map: Map<String, Any>) {
        request<ListData<GiftEmoteBean>> {
            onBlock = { api.giftEmoteList(map) }
            onStart = { }
            onComplete = { }
            // Only the list from the ListData page is kept; any other fields of the page are
            // dropped, and a failure posts null.
            onSuccess = { giftEmoteList.value = it.list }
            onError = { giftEmoteList.value = null }
        }
    }

    fun giftList(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock = { api.giftList(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { giftList.value = it }
            onError = { giftListError.value = it }
        }
    }

    fun giftSwitch() {
        request<JSONObject> {
            onBlock = { api.giftSwitch() }
            onStart = { }
            // Completion is posted whether the switch loaded or not; on failure giftSwitch itself
            // holds null.
            onComplete = { giftSwitchComplete.value = Any() }
            onSuccess = { giftSwitch.value = it }
            onError = { giftSwitch.value = null }
        }
    }

    fun hourRank(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock = { api.hourRank(map) }
            onStart = { start() }
            onComplete = { complete() }
            // The live data keeps a fastjson JSON string of the result, while the success callback
            // receives the parsed HourChartEntity itself.
            onSuccess = {
                hourRank.value = JSONObject.toJSONString(it)
                success(it)
            }
            onError = { error(it) }
        }
    }
}
