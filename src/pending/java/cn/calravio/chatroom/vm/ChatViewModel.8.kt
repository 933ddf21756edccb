package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.common.core.data.DeductRecord
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.alibaba.fastjson.JSONObject

/**
 * Each request builds its handlers and passes them to the base view model's
 * request function.
 */
class ChatViewModel : BaseViewModel() {
    /**
     * Null after leaving a room; otherwise the rank id or the placeholder text set in hourRank().
     */
    val hourRank = MutableLiveData<String?>()
    private var entryMicApplied = false
    private var entryMicVersion = 0L
    /**
     * Readable outside the class but changed only inside it; it goes up by one per
     * invalidateMicSnapshot call.
     */
    var micRequestVersion = 0L
        private set
    /**
     * Advanced both by invalidateMicSnapshot and by leaveRoom completion.
     */
    var micRoomGeneration = 0L
        private set
    private var micSnapshotVersion = 0L
    private var permissionVersion = 0L

    fun giftList(map: MutableMap<String, Any?>) {
        request<GiftEntity?> {
            onBlock = suspend {
                giftViewModel.giftList(map)
            }

            onStart = { this }
            onComplete = { }

            onSuccess = {
                this
            }
            onError = {
                it
            }

        }
    }

    val giftPrivilegeList = MutableLiveData<GiftEntity?>()
    fun giftPrivilegeList(map: MutableMap<String, Any?>) {
        request<GiftEntity?> {
            onBlock = suspend {
                giftViewModel.giftPrivilegeList(map)
            }
            onStart = { }
            onComplete = { }
            onSuccess = {
                giftPrivilegeList.postValue(this)
            }
            onError = {

            }
        }
    }

    val giftSwitch: MutableLiveData<JSONObject> = MutableLiveData<JSONObject>()

    fun giftSwitch() {
        request<JSONObject> {
            onBlock = {
                roomViewModel.giftSwitch()
            }
            onStart = {}
            onComplete = { }
            onSuccess = {
                if (it != null) {
                    giftSwitch.postValue(it)
                }
            }
            onError = {
            }

        }
    }

    fun guiZuRecordDeduct(uid: String, success: (DeductRecord) -> Unit, error: (ApiException) -> Unit) {
        val map = HashMap<String, Any?>()
        map["uid"] = uid
        map["danmu"] = "yes"
        request<DeductRecord> {
            onBlock = {
                roomViewModel.guiZuRecordDeduct(map)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun hourRank(map: MutableMap<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (HourChartEntity) -> Unit, error: (ApiException) -> Unit) {
        request<HourChartEntity> {
            onBlock = {
                roomViewModel.getHourRank(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = {
                hourRank.postValue(it.sortId ?: "不在榜")
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun imageCheck(url: String, success: (ImageCheckDTO) -> Unit, error: (ApiException) -> Unit) {
        val map = HashMap<String, Any?>()
        // The single URL is sent as a one-element list.
        map["images"] = arrayListOf(url)
        map["source"] = "room_public_screen"
        request<ImageCheckDTO> {
            onBlock = {
                roomViewModel.imageCheck(map)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Always three blank entries with "0" in both numeric fields. The nullable return type never
     * yields null here.
     */
    fun initBangList(): MutableList<Cabin>? {
        return arrayListOf(
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", ""),
            Cabin("", false, "0", "0", "", "")
        )
    }

    fun initMakeList(): MutableList<MikeMultipleEntity> {
        val mikeList: MutableList<MikeMultipleEntity> = ArrayList()
        // 0..8 is inclusive, giving nine seats with mikePos "0" to "8".
        for (i in 0..8) {
            val mikPostDetail: MikePosDetail = MikePosDetail(
                "", "", "0", null, false, false, false, i.toString(), "", "", "", ""
            )
            // Seat 0 is built with (1, 4) and every other seat with (2, 1).
            if (i == 0) {
                mikeList.add(MikeMultipleEntity(1, 4, mikPostDetail))
            } else {
                mikeList.add(MikeMultipleEntity(2, 1, mikPostDetail))
            }
        }
        return mikeList;
    }

    /**
     * Raises every version counter and clears the applied flag. entryMicVersion is copied after
     * micSnapshotVersion is incremented, so the two are equal once this returns. Any value read
     * before the call no longer matches.
     */
    fun invalidateMicSnapshot() {
        micSnapshotVersion++
        entryMicVersion = micSnapshotVersion
        micRoomGeneration++
        permissionVersion++
        entryMicApplied = false
        micRequestVersion++
    }

    /**
     * Returns true only when every listed field matches. A null oldItem still yields true if each
     * field of newItem is null. Fields not listed here never affect the result.
     */
    fun isChange(oldItem: MikeMultipleEntity?, newItem: MikeMultipleEntity): Boolean {
        return oldItem?.content?.uid.equals(newItem.content?.uid) &&
                oldItem?.content?.mikePos.equals(newItem.content?.mikePos) &&
                oldItem?.content?.avatar.equals(newItem.content?.avatar) &&
                oldItem?.content?.avatarId.equals(newItem.content?.avatarId) &&
                oldItem?.content?.identity.equals(newItem.content?.identity) &&
                oldItem?.content?.voiceId.equals(newItem.content?.voiceId) &&
                oldItem?.content?.name.equals(newItem.content?.name) &&
                oldItem?.content?.income.equals(newItem.content?.income) &&
                oldItem?.content?.isLock == newItem.content?.isLock &&
                oldItem?.content?.isMute == newItem.content?.isMute
    }

    fun keepRoomAlivePing(map: MutableMap<String, Any?>) {
        request<RetData> {
            onBlock = {
                roomViewModel.ping(map)
            }
            onStart = {}
            onComplete = { }
            onSuccess = {
            }
            onError = {

            }

        }
    }

    fun leaveRoom(map: MutableMap<String, Any?>, start: () -> Unit, complete: () -> Unit, success: ((RetData) -> Unit)?, error: ((ApiException) -> Unit)?) {
        request<RetData> {
            onBlock = {
                roomViewModel.leaveRoom(map)
            }
            onStart = {
                start.invoke()
            }
            // Clears the rank and advances micRoomGeneration each time a leave request completes,
            // so generation values read earlier stop matching.
            onComplete = {
                complete.invoke()
                hourRank.postValue(null)
                micRoomGeneration++
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }

        }
    }

    fun linkEnd(roomId: String, success: ((Any?) -> Unit)?, error: ((ApiException) -> Unit)?) {
        request<Any?> {
            onBlock = {
                roomViewModel.linkEnd(roomId)
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }

        }
    }

    fun linkStart(roomId: String, success: ((Any?) -> Unit)?, error: ((ApiException) -> Unit)?) {
        request<Any?> {
            onBlock = {
                roomViewModel.linkStart(roomId)
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }

        }
    }

}
