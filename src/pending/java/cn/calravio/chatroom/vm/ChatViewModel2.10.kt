package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.OrderCount
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.LiveRoomHolder
import com.alibaba.fastjson.JSONObject

class ChatViewModel2 : BaseViewModel() {

    /**
     * Set once the unversioned entry snapshot has been published, and never cleared in this class.
     */
    private var entryMicApplied = false
    private var entryMicVersion = 0L
    /**
     * Compared with rtcMicRequestId, so a snapshot is applied only if its request id matches or is
     * absent.
     */
    internal var micRequestVersion = 0L
    private var micSnapshotVersion = 0L

    private val roomSet = MutableLiveData<RetData>()
    private val roomTopicSet = MutableLiveData<RetData>()
    val enterRoom = MutableLiveData<InRoomInfo>()
    val unFollow = MutableLiveData<Map<String, Any>>()
    private val synthesisV2Switch = MutableLiveData<JSONObject>()
    private val synthesisV2 = MutableLiveData<SynthesisV2>()
    private val roomVipInfo = MutableLiveData<JSONObject>()

    fun roomVipInfo(map: HashMap<String, Any>) {
        request<JSONObject>(
            onBlock = { getRoomVipInfo(map) },
            onStart = {},
            onComplete = {
                if (isShowLoading) {
                    // Failures are ignored, and the dialog is dismissed only when loading was
                    // shown.
                    uiChange.dismissDialog.call()
                }
            },
            onSuccess = { roomVipInfo.value = it },
            onError = {}
        )
    }

    fun roomSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData>(
            onBlock = { setRoom(map) },
            onStart = { start.invoke() },
            onComplete = { complete.invoke() },
            onSuccess = { roomSet.value = it;success.invoke(it) },
            onError = { error.invoke(it) }
        )
    }

    fun roomTopicSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData>(
            onBlock = { setTopic(map) },
            onStart = { start.invoke() },
            onComplete = { complete.invoke() },
            onSuccess = { roomTopicSet.value = it;success.invoke(it) },
            onError = { error.invoke(it) }
        )
    }

    fun seedEntryRoomInfo(info: InRoomInfo) {
        // Publishes a copy rather than the caller's instance.
        enterRoom.value = info.copy()
    }

    fun setMakeList(mikePosDetails: List<MikePosDetail>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val mList = arrayListOf<MikeMultipleEntity>()
        // Entries 0 to 5 get (2, 1) with no roomInfo, entry 6 gets (2, 2) and entries from 7 on
        // get (1, 2). Entries 6 and later also carry roomInfo. A list of 9 gives six, one and two
        // of each.
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            val entity = if (index == 6) {
                MikeMultipleEntity(2, 2, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else if (index > 5) {
                MikeMultipleEntity(1, 2, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else {
                MikeMultipleEntity(2, 1, mikePosDetail)
            }
            mList.add(entity)
        }
        return mList
    }

    fun setMakeListV2(mikePosDetails: List<MikePosDetail?>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val mList = arrayListOf<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { _, mikePosDetail ->
            val entity = if (LiveRoomHolder.isV2PresideMic(mikePosDetail?.mikePos)) {
                MikeMultipleEntity(1, 3, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else if (LiveRoomHolder.isV2CheckstandMic(mikePosDetail?.mikePos)){
                MikeMultipleEntity(4, 10, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            } else if (LiveRoomHolder.isV2BossMic(mikePosDetail?.mikePos)) {
                MikeMultipleEntity(1, 3, mikePosDetail).apply {
                    this.roomInfo = roomInfo
                }
            }else{
                // Any position matching none of the checks gets (2, 2) with no roomInfo.
                MikeMultipleEntity(2, 2, mikePosDetail)
            }
            mList.add(entity)
        }
        return mList
    }

    fun setOrderCount(
        roomId: String?,
        uid: String?,
        bossUid: String?,
        count: Int?,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val params = hashMapOf<String, Any?>(
            "roomId" to roomId,
            "bossUid" to bossUid,
            "select" to OrderCount(uid, count)
        )
        request<Any?>(
            onBlock = { setOrderCount(params) },
            onSuccess = { success.invoke(it) },
            onError = { error.invoke(it) }
        )
    }

    fun setOrderMoney(
        roomId: String,
        uid: String?,
        amount: Int?,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val params = hashMapOf<String, Any?>(
            "roomId" to roomId,
            "bossUid" to uid,
            "amount" to amount
        )
        request<Any?>(
            onBlock = { setOrderMoney(params) },
            onSuccess = { success.invoke(it) },
            onError = { error.invoke(it) }
        )
    }

    fun synthesisV2(map: Map<String, Any>) {
        request<SynthesisV2>(
            onBlock = { synthesisV2(map) },
            onStart = {},
            onComplete = {
                if (isShowLoading) {
                    uiChange.dismissDialog.call()
                }
            },
            onSuccess = { synthesisV2.value = it },
            onError = {}
        )
    }


    fun synthesisV2Switch() {
        request<JSONObject>(
            onBlock = { synthesisV2Switch() },
            onStart = {},
            onComplete = {
                if (isShowLoading) {
                    uiChange.dismissDialog.call()
                }
            },
            onSuccess = { synthesisV2Switch.value = it },
            onError = {}
        )
    }

    /**
     * 任务打卡
     */
    fun taskReport(taskType: Int) {
        val params = HashMap<String, Any>().apply {
            put("taskType", taskType)
        }
        // The result and any error are ignored.
        request<Any?>(
            onBlock = { taskReport(params) },
            onSuccess = {},
            onError = {}
        )
    }

    /**
     * 宣传
     */
    fun tipsBagCarousel() {
        request<TipsBagBanner>(
            onBlock = { tipsBagCarousel() },
            onSuccess = {
                TipsBagBus.Bus.getChannel<TipsBagBanner>(Event.TIPS_BAG_CAROUSEL_KEY).emitAsync(it)
            },
            onError = {

            })
    }

    fun unFollow(taUid: String) {
        request<Map<String, Any>>(
            onBlock = {
                unFollow(taUid)
            },
            onSuccess = {
                unFollow.value = it
            },
            onError = {}
        )
    }

    /**
     * 初始化进房麦位快照。不带版本的快照只在 IM 尚未接管前应用一次；带版本的快照须匹配当前请求和快照版本。
     */
    fun updateEntryMicSnapshot(info: InRoomInfo?) {
        // A room info without a mic list changes nothing.
        val origin = info?.mikePosDetail ?: return
        when (val snapshotVersion = info.rtcMicVersion) {
            null -> {
                // An unversioned snapshot is applied at most once, and only while the snapshot
                // version still equals the value recorded for entry. After any versioned update
                // has advanced it, a late unversioned snapshot is dropped.
                if (entryMicApplied || micSnapshotVersion != entryMicVersion) return
                entryMicApplied = true
                // The version is not advanced here, so a later versioned snapshot that expects the
                // current version still applies.
                publishMicSnapshot(origin, fromIm = false, advanceVersion = false)
            }

            else -> {
                val requestId = info.rtcMicRequestId
                // A missing request id is accepted. A request id that differs from
                // micRequestVersion belongs to another request and is ignored.
                if (requestId != null && requestId != micRequestVersion) return
                updateMicSnapshot(origin, fromIm = false, expectedVersion = snapshotVersion)
            }
        }
    }

    /**
     * 刷新本地麦位，不请求接口
     * @param list IM server message
     * @param fromIm 接口也要传false，IM server message true
     */
    fun updateMicSnapshot(list: List<MikePosDetail?>?, fromIm: Boolean, expectedVersion: Long) {
        // A null list, or one built against a different snapshot version, is dropped. Each applied
        // snapshot advances the version, so a snapshot built against an older version is rejected.
        if (list == null || expectedVersion != micSnapshotVersion) return
        publishMicSnapshot(list, fromIm, advanceVersion = true)
    }

}
