package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject

class ChatGameViewModel : BaseViewModel() {
    val hourRank = MutableLiveData<String>()

    val giftBrush = MutableLiveData<GiftBrusEntity>()

    val giftSwitch = MutableLiveData<JSONObject>()

    val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()


    fun hourRank(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock {
                RoomReq.request<HourChartEntity>(url = "${RoomReq.baseUrl}room/rank/v2", map)
            }
            onStart {
                start.invoke()
            }
            onComplete {
                complete.invoke()
            }
            onSuccess {
                success.invoke(it)
            }
            onError {
                error.invoke(it)
            }
        }
    }

    /**
     * 房间保活
     * @param map Map<String, Any>
     */
    fun keepRoomAlivePing(map: Map<String, Any>) {
        // Every outcome is ignored, so a failed ping is never reported to the caller.
        request<RetData> {
            onBlock {
                RoomReq.request<RetData>(url = "${RoomReq.baseUrl}room/alive", map)
            }
            onStart {

            }
            onComplete {

            }
            onSuccess {

            }
            onError {

            }
        }
    }

    fun imageCheck(
        url: String, success: (ImageCheckDTO?) -> Unit, error: (ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>()
        // The single URL is sent as a one-item list under "images".
        map["images"] = arrayListOf(url)
        request<ImageCheckDTO> {
            onBlock {
                RoomReq.request<ImageCheckDTO>(url = "${RoomReq.baseUrl}toolbox/image_check", map)
            }
            onSuccess {
                success.invoke(it)
            }
            onError {
                error.invoke(it)
            }
        }
    }

    // Returns true when both seat entries show the same state
    fun isChange(
        oldItem: MikeMultipleEntity?, newItem: MikeMultipleEntity
    ): Boolean {
        // True means none of the compared fields differ. If oldItem or its content is null, every
        // left side is null, so the result is true only when the matching new fields are null too.
        if (oldItem?.content?.uid.equals(newItem.content?.uid)
            && oldItem?.content?.mikePos.equals(newItem.content?.mikePos)
            && oldItem?.content?.avatar.equals(newItem.content?.avatar)
            && oldItem?.content?.avatarId.equals(newItem.content?.avatarId)
            && oldItem?.content?.identity.equals(newItem.content?.identity)
            && oldItem?.content?.voiceId.equals(newItem.content?.voiceId)
            && oldItem?.content?.name.equals(newItem.content?.name)
            && oldItem?.content?.income.equals(newItem.content?.income)
            && oldItem?.content?.isLock == newItem.content?.isLock
            && oldItem?.content?.isMute == newItem.content?.isMute
        ) {
            return true
        }
        return false
    }

    fun initMakeList(): MutableList<MikeMultipleEntity> {
        val list = mutableListOf<MikeMultipleEntity>()
        // The list always holds exactly nine seats.
        for (i in 0 until 9) {
            // Every seat starts empty, with its position string equal to its index ("0" to "8").
            // isChange compares mikePos, so these positions must match the ones the server sends
            // for real seats.
            val mikePosDetail = MikePosDetail(
                "",
                "",
                "0",
                null,
                false,
                false,
                false,
                i.toString(),
                "",
                "",
                "",
                ""
            )
            list.add(MikeMultipleEntity(2, 1, mikePosDetail))
        }
        return list
    }

    /**
     * The return type is nullable, but this always returns the same three placeholder cabins.
     */
    fun initBangList(): MutableList<Cabin>? {
        val list = mutableListOf<Cabin>()
        list.add(Cabin("", "0", "0", "", ""))
        list.add(Cabin("", "0", "0", "", ""))
        list.add(Cabin("", "0", "0", "", ""))
        return list
    }

    /**
     * 离开房间
     * @param map Map<String, Any>
     * @param start Function0<Unit>
     * @param complete Function0<Unit>
     * @param success Function1<RetData, Unit>?
     * @param error Function1<ApiException, Unit>?
     */
    fun leaveRoom(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: ((RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<RetData> {
            onBlock {
                RoomReq.request<RetData>(url = "${RoomReq.baseUrl}room/leave", map)
            }
            onStart {
                start.invoke()
            }
            onComplete {
                complete.invoke()
            }
            onSuccess {
                // The success and error callbacks may be null and are skipped if they are. The
                // start and complete callbacks are always passed on.
                success?.invoke(it)

            }
            onError {
                error?.invoke(it)
            }
        }
    }

    /**
     * 获取礼物面板配置
     */
    fun giftSwitch() {
        request<JSONObject> {
            onBlock {
                RoomReq.request<JSONObject>(url = "${RoomReq.baseUrl}gift/common/config")
            }
            onStart {

            }
            onComplete {

            }
            // Errors leave giftSwitch unchanged, so observers keep any earlier config.
            onSuccess {
                giftSwitch.postValue(it)
            }
            onError {

            }
        }
    }

    /**
     * 刷新礼物
     * @param map Map<String, Any>
     * @param start Function0<Unit>?
     * @param complete Function0<Unit>?
     * @param success Function1<GiftBrusEntity?, Unit>?
     * @param error Function1<ApiException?, Unit>?
     */
    fun giftBrush(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((GiftBrusEntity?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<GiftBrusEntity> {
            onBlock {
                RoomReq.request<GiftBrusEntity>(url = "${RoomReq.baseUrl}gift/refresh", map)
            }
            onStart {
                start?.invoke()
            }
            onComplete {
                complete?.invoke()
            }

            onSuccess {
                // postValue hands the value to the main thread later, so the success callback
                // below can run before observers see it. Several posts before that run deliver
                // only the last value.
                giftBrush.postValue(it)
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    fun giftList(map: Map<String, Any>) {
        request<GiftEntity> {
            onBlock {
                RoomReq.request<GiftEntity>(url = "${RoomReq.baseUrl}gift/list", map)
            }
            onStart {

            }
            onComplete {

            }
            onSuccess {

            }
            onError {

            }
        }
    }

    fun giftEmoteList(map: Map<String, Any>) {
        request<ListData<GiftEmoteBean>> {
            onBlock {
                RoomReq.request<ListData<GiftEmoteBean>>(
                    url = "${RoomReq.baseUrl}user/emoji/emojiList", map
                )
            }
            onStart {

            }
            onComplete {

            }
            onSuccess {
                // An empty list is still posted. Errors post nothing, so the previous list stays.
                giftEmoteList.postValue(it.list)
            }
            onError {

            }
        }
    }

    fun openTipsBag(
        roomId: String,
        bagGiftId: String,
        num: Int,
        source: String,
        success: (TipsBagEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // All four values are put into the map, even though its value type allows null.
        val map = HashMap<String, Any?>()
        map["roomId"] = roomId
        map["bagGiftId"] = bagGiftId
        map["num"] = num
        map["source"] = source

        request<TipsBagEntity> {
            onBlock {
                RoomReq.request<TipsBagEntity>(url = "${RoomReq.baseUrl}gift/bag/openTipsBag", map)
            }
            onSuccess {
                success.invoke(it)
            }
            onError {
                error.invoke(it)
            }
        }
    }
}
