package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBanner
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import com.alibaba.fastjson.JSONObject

class ChatViewModel : BaseViewModel() {
    val roomSet = MutableLiveData<RetData>()//房间设置的liveData
    val roomTopicSet = MutableLiveData<RetData>()//房间话题设置的liveData
    val enterRoom = MutableLiveData<InRoomInfo>()//这个是房间数据的ld
    private var entryMicVersion = 0L
    private var micSnapshotVersion = 0L
    private var entryMicApplied = false

    fun roomSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<RetData> {
            onBlock {
                AsNetInvokSuspend.getRetData(map)
            }
            onStart {
                start()
            }
            onComplete {
                complete()
            }
            // The caller's success callback runs before roomSet observers are notified.
            onSuccess { retData ->
                success(retData)
                roomSet.value = retData
            }
            onError {
                error(it)
            }
        }
    }


    fun roomTopicSet(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<RetData> {
            onBlock {
                AsNetInvokSuspend.getRetData(map, show = false)
            }
            onStart {
                start()
            }
            onComplete {
                complete()
            }
            // The caller's success callback runs before roomTopicSet observers are notified.
            onSuccess { retData ->
                success(retData)
                roomTopicSet.value = retData
            }
            onError {
                error(it)
            }
        }
    }

    /**
     * All callbacks are optional. getUserInfo LiveData is updated on success whether or not a
     * callback is given.
     */
    fun getUserInfo(
        map: String,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((UserInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<UserInfo> {
            onBlock {
                AsNetInvokSuspend.getUserInfo(map)
            }
            onStart {
                start?.invoke()
            }
            onComplete {
                complete?.invoke()
            }
            onSuccess { retData ->
                success?.invoke(retData)
                getUserInfo.value = retData
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    val getUserInfo: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()

    fun unFollow(
        taUid: String,
    ) {
        // Only a successful unfollow reaches unFollow observers. A failure produces no callback or
        // LiveData update.
        request<Map<String, Any>> {
            onBlock {
                val map = mapOf(
                    "accountId" to taUid,
                    "guanZhuType" to "1",
                    "source" to "personal"
                )
                AsNetInvokSuspend.unfollow(map)
            }
            onSuccess {
                unFollow.value = it
            }
            onError {

            }
        }
    }

    val unFollow: MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()
    fun updateInfo(
        roomName: String,
        roomId: String,
        gameId: String,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request({
            onBlock {
                AsNetInvokSuspend.updateRoomInfo(roomName, roomId, gameId)
            }
            onSuccess {
                success(it)
            }
            onError {
                error(it)
            }
        })
    }

    /**
     * 用入口接口返回的房间数据的副本更新enterRoom
     */
    fun seedEntryRoomInfo(info: InRoomInfo) {
        // Observers get a copy, not the caller's instance.
        enterRoom.value = info.copy()
    }

    /**
     * 接收房间麦位数据的快照
     * @param fromIm 是否来自IM消息
     * @param expectedVersion 期望的快照版本号，与当前快照版本一致时才发布
     */
    fun updateMicSnapshot(
        list: List<MikePosDetail>?,
        fromIm: Boolean,
        expectedVersion: Long,
    ) {
        // A null list is ignored, and the current snapshot is left untouched.
        if (list == null) return
        // A snapshot is published only when expectedVersion equals micSnapshotVersion; any other
        // version is dropped without publishing.
        val isStale = expectedVersion != micSnapshotVersion
        if (isStale) return
        // advanceVersion = true, unlike the entry path, where the entry list is published with
        // advanceVersion = false.
        publishMicSnapshot(list, fromIm, advanceVersion = true)
    }

    /**
     * Entry data without rtcMicVersion is applied once, and only while micSnapshotVersion still
     * equals entryMicVersion. Entry data with a version goes through the same version check as
     * other snapshots.
     */
    fun updateEntryMicSnapshot(info: InRoomInfo?) {
        val inInfo = info ?: return
        val list = inInfo.mikePosDetail ?: return
        val rtcMicVersion = inInfo.rtcMicVersion
        if (rtcMicVersion == null) {
            // Once entryMicApplied is set, later entry data without a version cannot publish
            // through this branch.
            val notAppliedAndIsLatest = !entryMicApplied && micSnapshotVersion == entryMicVersion
            if (notAppliedAndIsLatest) {
                entryMicApplied = true
                publishMicSnapshot(list, fromIm = false, advanceVersion = false)
            }
        } else {
            val preVersion = inInfo.rtcMicRequestId
            // A null rtcMicRequestId is accepted. Otherwise the entry must answer the request
            // matching micRequestVersion.
            val shouldRec = (preVersion == null || preVersion == micRequestVersion)
            if (shouldRec) {
                // Passing rtcMicVersion as expectedVersion means this list is dropped unless it
                // matches micSnapshotVersion.
                updateMicSnapshot(list, false, rtcMicVersion)
            }
        }
    }

    fun getRoomGuiZhuList(roomId: String) {
        val map = hashMapOf<String, Any>("roomId" to roomId, "needGuiZu" to "yes")
        request<RoomGuiZuMemberData> {
            onBlock {
                AsNetInvokSuspend.roomGuiZuMember(map)
            }
            onSuccess {
                // recordList may be null, so the LiveData type allows a null list.
                rommGuiZuListDataResult.value = it.recordList
            }
            onError {

            }
        }
    }

    val rommGuiZuListDataResult: MutableLiveData<List<MikePosDetail>?> =
        MutableLiveData<List<MikePosDetail>?>()

    fun setMakeList(
        mikePosDetails: List<MikePosDetail>,
        roomInfo: RoomInfo?,
    ): List<MikeMultipleEntity> {
        val result = mutableListOf<MikeMultipleEntity>()
        // An empty input returns an empty list. Only index 0 becomes type 1 and carries roomInfo.
        // Every other index becomes type 2.
        mikePosDetails.forEachIndexed { index, mikePosDetail ->
            if (index == 0) {
                // 设置第一项为类型1
                val item = MikeMultipleEntity(1, 4, mikePosDetail)
                item.roomInfo = roomInfo
                result.add(item)
            } else {
                // 其余项为类型2
                val item = MikeMultipleEntity(2, 1, mikePosDetail)
                result.add(item)
            }
        }
        return result
    }

    fun selectReward(
        roomId: String,
        rewardId: String,
        success: ((Any) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        request<Any> {
            onBlock {
                AsNetInvokSuspend.selectReward(roomId, rewardId)
            }
            onSuccess {
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }


    /**
     * Only successful responses reach roomVipInfo. Start, completion and errors produce no signal.
     */
    fun roomVipInfo(map: HashMap<String, Any>) {
        request<JSONObject> {
            onBlock {
                AsNetInvokSuspend.getRoomVipInfo(map)
            }
            onStart {

            }
            onComplete {

            }
            onSuccess {
                roomVipInfo.value = it
            }
            onError {

            }
        }
    }

    val roomVipInfo = MutableLiveData<JSONObject>()

    fun synthesisV2Switch() {
        request<JSONObject> {
            onBlock {
                AsNetInvokSuspend.getSynthesisV2Switch()
            }
            onStart {

            }
            onComplete {

            }
            onSuccess {
                synthesisV2Switch.value = it
            }
            onError {

            }
        }
    }

    val synthesisV2Switch = MutableLiveData<JSONObject>()

    fun synthesisV2(map: Map<String, Any?>) {
        request<SynthesisV2> {
            onBlock {
                AsNetInvokSuspend.getSynthesisV2(map)
            }
            onStart {

            }
            onComplete {

            }
            onSuccess {
                synthesisV2.value = it
            }
            onError {

            }
        }
    }

    val synthesisV2 = MutableLiveData<SynthesisV2>()

    fun tipsBagCarousel(

    ) {
        request<TipsBagBanner> {
            onBlock {
                AsNetInvokSuspend.tipsBagCarousel()
            }
            onSuccess {
                tipsBagCarousel.value = it
            }
            onError {

            }
        }
    }

    val tipsBagCarousel: MutableLiveData<TipsBagBanner> = MutableLiveData<TipsBagBanner>()

    /**
     * The report result and any error are both discarded.
     */
    fun taskReport(taskType: Int) {
        val map = HashMap<String, Any>()
        map["taskType"] = taskType
        request<Any> {
            onBlock {
                AsNetInvokSuspend.taskReport(map)
            }
            onSuccess {

            }
            onError {

            }
        }
    }

    private var micRequestVersion = 0L
}
