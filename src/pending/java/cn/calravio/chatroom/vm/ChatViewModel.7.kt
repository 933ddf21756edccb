package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GuanMingBean
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.chatroom.entity.WeekRankConfigBean
import cn.calravio.chatroom.entity.WeekRankSwitchBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

/**
 * Requests for the chat room screen. Most results reach the UI only through LiveData; a few calls
 * also take per-call callbacks.
 */
class ChatViewModel : BaseViewModel() {
    /**
     * Only isBlack == true goes to forbiddenRelateStatus; false and null both go to
     * getRoomRelateStatus. The posted value is null when the response has no "data" object.
     */
    fun getRoomRelateStatus(isBlack: Boolean?) {
        request<JSONObject> {
            onBlock = {
                URL_ROOM_RELATE_STATUS
            }
            onStart = { }
            onSuccess = {
                if (isBlack == true) {
                    forbiddenRelateStatus.postValue(it?.getJSONObject("data"))
                } else {
                    getRoomRelateStatus.postValue(it?.getJSONObject("data"))
                }
            }
            // Failures post nothing, so observers keep whatever value they last received.
            onError = { }
        }
    }

    fun getRoomSeatMikeLink(
        roomId: String,
        success: ((Any) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<Any> {
            // roomId is put into the query without encoding, so it must already be URL-safe.
            onBlock = {
                "${URL_GET_MAP_SEAT_MIKE_LINK}?roomId=${roomId}"
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    /**
     * The URL is map and guizu joined with no separator, so the caller must supply any '?' or '&'
     * between them.
     */
    fun getUserInfo(
        map: String,
        guizu: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((UserInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<UserInfo> {
            onBlock = {
                "$map$guizu"
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            // postValue hands the value to the main thread later, so success runs before observers
            // of getUserInfo see the new value.
            onSuccess = {
                this@ChatViewModel.getUserInfo.postValue(it)
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun getWeekRankConfig(map: Map<String, Any?>) {
        request<WeekRankConfigBean> {
            // The body parameter is Map.toString(), not JSON, and is not URL-encoded: mapOf("uid"
            // to 1, "type" to 2) becomes "body={uid=1, type=2}".
            onBlock = {
                "${URL_USER_RANK_OPEN_WEEKLY_CHECK}?body=${map}"
            }
            onStart = {

            }
            onComplete = {

            }
            // Nothing from a successful response is posted here; only a failure reaches the UI, as
            // a toast with the code and message.
            onSuccess = {

            }
            onError = {
                _toastMessage.postValue("周星变更信息获取失败：${it.code}-${it.msg}")
            }
        }
    }

    fun getWeekRankSwitch(map: Map<String, Any?>) {
        request<WeekRankSwitchBean> {
            onBlock = {
                "${URL_USER_RANK_OPEN_WEEKLY_SWITCH}?body=${map}"
            }
            onStart = {

            }
            onComplete = {

            }
            onSuccess = {

            }
            onError = {
                _toastMessage.postValue("周星切换信息获取失败：${it.code}-${it.msg}")
            }
        }
    }

    fun giftBackpack(
        map: Map<String, Any?>
    ) {
        request<GiftEntity> {
            onBlock = {
                "$URL_CHAT_ROOM_GET_GIFT_BACKPACK?body=${map}"
            }
            onStart = {

            }
            // This method never sets _isBusy to true; it only clears it when the request
            // completes.
            onComplete = {
                _isBusy.postValue(false)
            }
            onSuccess = {
                _getGiftBackpack.postValue(it)
            }
            onError = {
                _toastMessage.postValue("礼物数据获取失败：${it.code}-${it.msg}")
            }
        }
    }

    fun giftBackpackV2(
        map: Map<String, Any?>
    ) {
        // This endpoint is read from RoomApi, and its result goes to _giftBackpackV2, separate
        // from the first backpack call.
        request<GiftEntity> {
            onBlock = {
                "${RoomApi.URL_CHAT_ROOM_GET_GIFT_BACKPACK_V2}?body=${map}"
            }
            onStart = {

            }
            onComplete = {
                _isBusy.postValue(false)
            }
            onSuccess = {
                _giftBackpackV2.postValue(it)
            }
            onError = {
                _toastMessage.postValue("礼物数据获取失败：${it.code}-${it.msg}")
            }
        }
    }

    fun giftBrush(
        map: Map<String, Any?>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((GiftBrusEntity) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<GiftBrusEntity> {
            onBlock = {
                "$URL_CHAT_ROOM_GET_GIFT_BRUSH?body=${map}"
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            // The result goes to the shared giftBrush LiveData and to the optional callback, so
            // both paths see every success.
            onSuccess = {
                this@ChatViewModel.giftBrush.postValue(it)
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun giftEmoteGuiZuList(map: Map<String, Any?>) {
        request<ListData<GiftEmoteBean>> {
            onBlock = {
                "$URL_GIFT_EMOTE_GUIZU?body=${map}"
            }
            onStart = {

            }
            onComplete = {

            }
            // Only the list field of the paged result is kept.
            onSuccess = {
                _emoteGuiZuList.postValue(it.list)
            }
            onError = {
                _toastMessage.postValue("动态贵族表情获取失败：${it.code}-${it.msg}")
            }
        }
    }

    fun giftEmoteList(map: Map<String, Any?>) {
        request<ListData<GiftEmoteBean>> {
            onBlock = {
                "$URL_CHAT_ROOM_GET_GIFT_EMOTE?body=${map}"
            }
            onStart = {

            }
            onComplete = {

            }
            // This posts to the public giftEmoteList, while the noble variant posts to the private
            // _emoteGuiZuList.
            onSuccess = {
                this@ChatViewModel.giftEmoteList.postValue(it.list)
            }
            onError = {
                _toastMessage.postValue("静态贵族表情获取失败：${it.code}-${it.msg}")
            }
        }
    }

    fun giftGuanMingList(map: Map<String, Any?>) {
        request<GuanMingBean> {
            onBlock = {
                "$URL_CHAT_ROOM_GET_GIFT_GUANMING?body=${map}"
            }
            onStart = {

            }
            onComplete = {

            }
            onSuccess = {

            }
            onError = {
                _toastMessage.postValue("贵族信息获取失败：${it.code}-${it.msg}")
            }
        }
    }

    val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()
    val roomSet = MutableLiveData<RetData>()
    val roomTopicSet = MutableLiveData<RetData>()
    val roomPkList = MutableLiveData<PkRoomData>()
    val roomPkSearch = MutableLiveData<PkRoomData>()
    val roomPkAccept = MutableLiveData<Map<String, Any?>>()
    val roomPkRefuse = MutableLiveData<Map<String, Any?>>()
    val roomPkGiveUp = MutableLiveData<Map<String, Any?>>()
    val roomPkDetail = MutableLiveData<PkRoomDetailData>()
    val roomMikeInvite = MutableLiveData<RetData>()
    val roomMikeAccept = MutableLiveData<RetData>()
    val roomRtcToken = MutableLiveData<RoomToken>()
    val roomRtcApiError = MutableLiveData<ApiException>()
    val roomMikeOp = MutableLiveData<RetData>()
    val roomMikeOpError = MutableLiveData<ApiException>()
    val getUserInfo = MutableLiveData<UserInfo>()
    val giftBrush = MutableLiveData<GiftBrusEntity>()
    val unFollow = MutableLiveData<Map<String, Any?>>()
    /**
     * Nullable because the response may carry no "data" object.
     */
    val getRoomRelateStatus = MutableLiveData<JSONObject?>()
    val synthesisV2Switch = MutableLiveData<JSONObject>()
    val synthesisV2SwitchComplete = MutableLiveData<Any>()
    val synthesisV2 = MutableLiveData<SynthesisV2>()
    val synthesisV2Complete = MutableLiveData<Any>()
    val roomVipInfo = MutableLiveData<JSONObject>()
    val roomVipInfoComplete = MutableLiveData<Any>()
    val roomVipInfoError = MutableLiveData<ApiException>()
    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()
    val xiangQinStatusChange = MutableLiveData<Int>()
}
