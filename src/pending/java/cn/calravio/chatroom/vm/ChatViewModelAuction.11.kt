package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.OrderCount
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.alibaba.fastjson.JSONObject

class ChatViewModelAuction : BaseViewModel() {
    private val unFollow: MutableLiveData<Map<String, Any>> = MutableLiveData()
    private val synthesisV2Switch: MutableLiveData<JSONObject> = MutableLiveData()
    private val synthesisV2: MutableLiveData<SynthesisV2> = MutableLiveData()

    fun setAutionMakeList(mikePosDetails: List<MikePosDetail>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val dataList = arrayListOf<MikeMultipleEntity>()
        // Seats are keyed by numeric mikePos. Non-numeric or missing values map to a null key that
        // the loop never asks for, and with duplicate positions the last one wins.
        val mikePosMap = mikePosDetails.filterNotNull().associateBy { it.mikePos?.toIntOrNull() }
        // This order is the display order: seat 0, then seat 8, then seats 1 to 3. A seat absent
        // from the input still gets an entry.
        for (i in arrayListOf<Int?>(0, 8, 1, 2, 3)) {
            // An empty seat becomes a placeholder carrying only its position, so the list always
            // has five entries.
            val mikePosDetail = mikePosMap[i]?.copy() ?: MikePosDetail(mikePos = i.toString())
            when (i) {
                0 -> {
                    //老板
                    val bossData = MikeMultipleEntity(1, 5, mikePosDetail)
                    bossData.roomInfo = roomInfo
                    dataList.add(bossData)
                }

                1 -> {
                    dataList.add(MikeMultipleEntity(2, 2, mikePosDetail))
                }

                2 -> {
                    dataList.add(MikeMultipleEntity(2, 1, mikePosDetail))
                }

                3 -> {
                    dataList.add(MikeMultipleEntity(2, 2, mikePosDetail))
                }

                8 -> {
                    //第一当佣
                    val dyData = MikeMultipleEntity(3, 5, mikePosDetail)
                    dyData.roomInfo = roomInfo
                    dataList.add(dyData)
                }

                else -> {
                    val mikeMultipleEntity = MikeMultipleEntity(2, 1, mikePosDetail)
                    if (i == 7) {
                        mikeMultipleEntity.roomInfo = roomInfo
                    }
                    dataList.add(mikeMultipleEntity)
                }
            }
        }
        return dataList
    }

    /**
     * The type depends on list index, not on mikePos, so callers must pass seats already in
     * display order.
     */
    fun setMakeList(mikePosDetails: List<MikePosDetail>, roomInfo: RoomInfo?): List<MikeMultipleEntity> {
        val dataList = arrayListOf<MikeMultipleEntity>()
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            val mikeMultipleEntity = when (index) {
                // Index 6 gets type (2, 2) and also carries roomInfo.
                6 -> {
                    val entity = MikeMultipleEntity(2, 2, mikePosDetail)
                    entity.roomInfo = roomInfo
                    entity
                }

                in 0..5 -> {
                    MikeMultipleEntity(2, 1, mikePosDetail)
                }

                else -> {
                    val entity = MikeMultipleEntity(1, 2, mikePosDetail)
                    entity.roomInfo = roomInfo
                    entity
                }
            }
            dataList.add(mikeMultipleEntity)
        }
        return dataList
    }

    fun setOrderCount(
        roomId: String?,
        uid: String?,
        bossUid: String?,
        count: Int?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val query = hashMapOf<String, Any?>()
        // uid and count travel together as one nested "select" object, beside roomId and bossUid.
        val select = OrderCount(uid, count)
        query["roomId"] = roomId
        query["bossUid"] = bossUid
        query["select"] = select
        request<Any>(block = {
            setOnBlock {
                RetrofitClient.apiService.setOrderCount(query)
            }
            setOnSuccess {
                success(it)
            }
            setOnError {
                error(it)
            }
        })
    }

    fun setOrderMoney(
        roomId: String,
        uid: String?,
        amount: Int?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val query = hashMapOf<String, Any?>()
        query["roomId"] = roomId
        // The uid parameter is sent under the "bossUid" key.
        query["bossUid"] = uid
        query["amount"] = amount
        request<Any>(block = {
            setOnBlock {
                RetrofitClient.apiService.singleAnchorFleetBookMoney(query)
            }
            setOnSuccess {
                success(it)
            }
            setOnError {
                error(it)
            }
        })
    }

    fun startAuction(roomId: String) {
        val query = hashMapOf<String, Any?>()
        query["roomId"] = roomId
        request<AuctionDataSettingUpdateEntity>(block = {
            setOnBlock {
                RetrofitClient.apiService.startAuction(query)
            }
            setOnSuccess {

            }
            setOnError {
                ToastUtils.showToast(it.message)
            }
        })
    }

    fun taskReport(taskType: Int) {
        val queryMap = hashMapOf<String, Any?>()
        queryMap["taskType"] = taskType
        request<Any>(block = {
            setOnBlock {
                RetrofitClient.apiService.taskReport(queryMap)
            }
            setOnSuccess {

            }
            setOnError {
            }
        })
    }

    fun tipsBagCarousel() {
        request<TipsBagBanner>(block = {
            setOnBlock {
                RetrofitClient.apiService.tipsBagCarousel()
            }
            setOnSuccess {
                tipsBagText.postValue(it)
            }
            setOnError {
                ToastUtils.showToast(it.message)
            }
        })
    }

    fun unFollow(taUid: String) {
        request<Map<String, Any>>(block = {
            setOnBlock {
                val json = mapOf("focusID" to taUid)
                RetrofitClient.apiService.unFollow(json)
            }

            setOnSuccess {
                unFollow.value = it
            }
            setOnError {
                ToastUtils.showToast(it.message)
            }
        })
    }

    /**
     * entryMicVersion, entryMicApplied and micSnapshotVersion gate which mic snapshot may be
     * published. micRequestVersion is internal so a caller can record the latest request id.
     */
    private var entryMicVersion: Long = 0L
    private var entryMicApplied: Boolean = false
    internal var micRequestVersion: Long = 0L
    private var micSnapshotVersion: Long = 0L

    /**
     * Entry snapshots with a version go through the same version check as live updates.
     * Unversioned ones take the one-time path below, which never advances the version.
     */
    fun updateEntryMicSnapshot(info: InRoomInfo?) {
        val mikePosDetail = info?.mikePosDetail ?: return
        val snapshotVersion = info.rtcMicVersion
        if (snapshotVersion == null) {
            // Without a version the entry snapshot is applied once, and only if no newer snapshot arrived
            if (entryMicApplied || micSnapshotVersion != entryMicVersion) return
            entryMicApplied = true
            publishMicSnapshot(mikePosDetail, fromIm = false, advanceVersion = false)
            return
        }
        // A snapshot tagged with a request id is dropped unless it answers the latest request in
        // micRequestVersion. A null id skips this check.
        if (info.rtcMicRequestId != null && info.rtcMicRequestId != micRequestVersion) {
            return
        }
        updateMicSnapshot(mikePosDetail, false, snapshotVersion)
    }

    fun updateMicSnapshot(list: List<MikePosDetail>?, fromIm: Boolean, expectedVersion: Long) {
        list ?: return
        // A list whose expected version differs from the current one is dropped without
        // publishing, so an out-of-order list cannot overwrite the seats.
        if (expectedVersion != micSnapshotVersion) return
        publishMicSnapshot(list, fromIm, true)
    }

    fun synthesisV2(map: Map<String, Any>) {
        request<SynthesisV2>(block = {
            setOnBlock {
                RetrofitClient.apiService.synthesisV2(map)
            }

            setOnStart {
                // The loading indicator is shown on start and dismissed on completion, so success
                // and error paths both clear it.
                changeLoading(LOADING_SHOW)
            }

            setOnComplete {
                changeLoading(LOADING_DISMISS)
            }

            setOnSuccess {
                synthesisV2.postValue(it)
            }

            setOnError {
                ToastUtils.showToast(it.message)
            }
        })
    }

    fun synthesisV2Switch() {
        request<JSONObject>(block = {
            setOnBlock {
                RetrofitClient.apiService.synthesisV2Switch()
            }

            setOnStart {
                changeLoading(LOADING_SHOW)
            }

            setOnComplete {
                changeLoading(LOADING_DISMISS)
            }

            setOnSuccess {
                synthesisV2Switch.postValue(it)
            }

            setOnError {
                ToastUtils.showToast(it.message)
            }
        })
    }

    fun getRoomGuiZhuList(roomId: String) {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        // "needGuiZu" is sent as the string "yes", not a boolean.
        map["needGuiZu"] = "yes"
        request<RoomGuiZuMemberData>(block = {
            setOnBlock {
                RetrofitClient.apiService.getRoomGuiZhuList(map)
            }

            setOnSuccess {
                roomGuiZuMember.value = it
            }

            setOnError {}
        })

    }
}
