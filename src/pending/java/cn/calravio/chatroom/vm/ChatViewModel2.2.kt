package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SelectingAnchor
import cn.calravio.common.extension.value
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import com.solvimex.im.nim.entity.ConversationId

class ChatViewModel2 : BaseViewModel() {
    private var rtcTokenRequestVersion = 0L
    private var micRequestVersion = 0L
    private var micSnapshotVersion = 0L
    private val roomManage = MutableLiveData<RetData>()
    private val collectRoom = MutableLiveData<RetData>()
    private val collectRoomCancel = MutableLiveData<RetData>()
    private val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail?>, Boolean>>()
    private val roomDetail = MutableLiveData<RoomDetailData>()
    private var permissionVersion = 0L
    private var permissionUid = ""
    private val roomMikeOp = MutableLiveData<RetData>()
    private val roomRtcToken = MutableLiveData<RoomToken>()
    private val assetInfo = MutableLiveData<AssetInfo>()


    /**
     * Each call returns a larger request number, paired with the snapshot version current at that
     * moment.
     */
    fun beginMicRequest(): Pair<Long, Long> {
        val requestVersion = ++micRequestVersion
        return requestVersion to micSnapshotVersion
    }

    // Bumps permissionVersion when the tracked user's seat, uid or mute state changes,
    // then publishes a copy of the list.
    private fun publishMicSnapshot(
        list: List<MikePosDetail?>,
        fromIm: Boolean,
        advanceVersion: Boolean
    ) {
        // Before the first publish there is no previous entry, so finding the tracked user in the
        // new list counts as a change.
        val previous = mikePosDetailOtherList.value?.first
            ?.find { it?.uid == permissionUid }
        val current = list.find { it?.uid == permissionUid }
        // If the tracked user is absent from both lists, both sides are null and permissionVersion
        // stays the same.
        if (previous?.mikePos != current?.mikePos ||
            previous?.uid != current?.uid ||
            previous?.isMute != current?.isMute
        ) {
            permissionVersion += 1
        }
        // When advanceVersion is false, micSnapshotVersion is unchanged, so pairs from
        // beginMicRequest still match it.
        if (advanceVersion) {
            micSnapshotVersion += 1
        }
        // Entries are copied with copy() and put into a new list, so replacing an element of the
        // caller's list does not alter the published value. Setting value must happen on the main
        // thread.
        mikePosDetailOtherList.value = list.map { it?.copy() }.toMutableList() to fromIm
    }

    //完成选定主播
    fun completeSelectingAnchor(
        roomId: String,
        bossUid: String?,
        amount: Int?,
        selectingAnchor: SelectingAnchor?,
        success: (Any) -> Unit,
        error: (ApiException) -> Unit = {},
    ) {
        val params = hashMapOf<String, Any?>()
        params["roomId"] = roomId
        // bossUid may be null and is put in the params as null.
        params["bossUid"] = bossUid
        val selectLuids = arrayListOf<String>()
        var currCount = 0
        // A null selectingAnchor still sends an empty select list and a count of 0. For example,
        // two picks with counts 2 and 3 send two uids and a count of 5.
        selectingAnchor?.select?.forEach {
            selectLuids.add("${it.uid}")
            currCount += it.count.value()
        }
        params["select"] = selectLuids
        params["count"] = currCount
        request {
            onBlock { App.db.api.completeSelectingAnchor(params = params) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    //完成确定
    fun completeConfirm(roomId: String, success: (Any) -> Unit, error: (ApiException) -> Unit = {}) {
        val params = hashMapOf<String, Any?>()
        params["roomId"] = roomId
        request {
            onBlock { App.db.api.completeConfirm(params = params) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    //完成试听
    fun completeAudition(roomId: String, success: (Any) -> Unit, error: (ApiException) -> Unit = {}) {
        val params = hashMapOf<String, Any?>()
        params["roomId"] = roomId
        request {
            onBlock { App.db.api.completeAudition(params = params) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    //房间相关
    fun applyRoom(map: Map<String, Any>) {
        request {
            onBlock { App.db.api.applyRoom(params = map) }
            onStart { }
            onComplete { }
            onSuccess { roomManage.value = it }
            // Failures are published on the same LiveData as successes, with code -1 and the
            // exception message.
            onError { roomManage.value = RetData(code = -1, msg = it.message) }
        }
    }

    fun assetInfo(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((AssetInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        request {
            onBlock { App.db.api.assetInfo(map) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess {
                //资产信息返回
                assetInfo.value = it
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    //收藏房间
    fun collectRoom(
        map: Map<String, Any>,
        success: ((RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        request {
            onBlock { App.db.api.collectRoom(map) }
            onStart { }
            onComplete { }
            onSuccess {
                collectRoom.value = it
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    //取消收藏房间
    fun collectRoomCancel(map: Map<String, Any>) {
        request {
            onBlock { App.db.api.collectRoomCancel(map) }
            onStart { }
            onComplete { }
            onSuccess { collectRoomCancel.value = it }
            // Errors are dropped here, and observers get no update.
            onError { }
        }
    }

    fun buyTipsBagKey(
        num: Int,
        success: (BagWalletEntity) -> Unit,
        error: (ApiException) -> Unit = {},
    ) {
        val params = hashMapOf<String, Any>("num" to num)
        request {
            onBlock { App.db.api.buyTipsBagKey(params = params) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    //下麦
    fun downMike(
        map: Map<String, Any>
    ) {
        request {
            onBlock { App.db.api.downMike(map) }
            onStart { }
            onComplete { }
            onSuccess { }
            // The result and any error are both ignored.
            onError { }
        }
    }

    fun createConversation(
        taUid: String,
        success: (ConversationId) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock { App.db.api.createConversation(taUid = taUid) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

}
