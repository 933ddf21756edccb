package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.AuctionDataSettingUpdateEntity
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SelectingAnchor
import cn.calravio.common.extension.value
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

class ChatViewModelAuction : BaseViewModel() {

    private val roomManage = MutableLiveData<RetData>()

    private val roomRtcToken = MutableLiveData<RoomToken>()

    private val roomDetail = MutableLiveData<RoomDetailData>()
    private var micRequestVersion = 0L
    private var micSnapshotVersion = 0L

    private var permissionVersion = 0L
    private var rtcTokenRequestVersion = 0L
    private var permissionUid: String = ""
    private val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail?>, Boolean>>()
    private val roomMikeOp = MutableLiveData<RetData>()
    private val collectRoom = MutableLiveData<RetData>() // 收藏
    private val collectRoomCancel = MutableLiveData<RetData>()
    private val assetInfo = MutableLiveData<AssetInfo>()

    private companion object {
        // A token response counts only if no newer token request has started since and the account
        // session captured at request time is still the current one.
        fun roomRtcTokenIsCurrent(
            requestVersion: Long,
            viewModel: ChatViewModelAuction,
            sessionSnapshot: AccountSessionManager.Snapshot
        ): Boolean =
            requestVersion == viewModel.rtcTokenRequestVersion &&
                AccountSessionManager.isCurrent(sessionSnapshot, UserUtils.currentUidForDiagnostics())
    }

    private fun publishMicSnapshot(
        list: List<MikePosDetail?>,
        fromIm: Boolean,
        advanceVersion: Boolean
    ) {
        // Compares against the last published list, so the first publish, with nothing published
        // yet, treats the own slot as changed only if the new list contains it.
        val previousSelf = mikePosDetailOtherList.value?.first?.firstOrNull {
            it?.uid == permissionUid
        }
        val nextSelf = list.firstOrNull { it?.uid == permissionUid }
        // The own mic slot changed (position, presence or mute), so permissions must be re-evaluated
        if (previousSelf?.mikePos != nextSelf?.mikePos ||
            previousSelf?.uid != nextSelf?.uid ||
            previousSelf?.isMute != nextSelf?.isMute
        ) {
            // Callers holding an older permissionVersion can tell their permission check is stale.
            permissionVersion += 1
        }
        // Only snapshots that advance the version make pairs from beginMicRequest outdated.
        // Publishing without it leaves them valid.
        if (advanceVersion) {
            micSnapshotVersion += 1
        }
        // Each entry is copied, so later changes to the caller's list or items do not reach
        // observers. The flag records whether the list came from IM.
        mikePosDetailOtherList.value = list.map { it?.copy() }.toMutableList() to fromIm
    }

    fun applyRoom(map: Map<String, Any?>) {
        request<RetData> {
            onBlock = { apiService.applyRoom(map) }
            onStart = { showLoading() }
            onComplete = { dismissLoading() }
            onSuccess = { dismissLoading() }
            onError = { dismissLoading() }
        }
    }

    fun assetInfo(
        map: Map<String, Any?>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((AssetInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<AssetInfo> {
            onBlock = { apiService.assetInfo(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                assetInfo.value = it
                success?.invoke(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    /**
     * Every call supersedes earlier requests. The returned pair (request version, snapshot
     * version) lets the caller check later that its request is still the newest and no newer
     * snapshot has been published.
     */
    fun beginMicRequest(): Pair<Long, Long> {
        micRequestVersion += 1
        return micRequestVersion to micSnapshotVersion
    }

    fun buyTipsBagKey(
        num: Int,
        success: (BagWalletEntity)->Unit,
        error: (ApiException)->Unit
    ){
        val params = HashMap<String,Any>()
        params["num"] = num
        request<BagWalletEntity> {
            onBlock = { apiService.buyTipsBagKey(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 收藏
     */
    fun collectRoom(
        map: Map<String, Any?>,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<RetData> {
            onBlock = { apiService.collectRoom(map) }
            onStart = { }
            onComplete = { }
            onSuccess = {
                collectRoom.value = it
                success?.invoke(it)
            }
            onError = { error?.invoke(it) }
        }
    }

    fun collectRoomCancel(map: Map<String, Any?>) {
        request<RetData> {
            onBlock = { apiService.collectRoomCancel(map) }
            onStart = { }
            onComplete = { }
            onSuccess = { collectRoomCancel.value = it }
            onError = { }
        }
    }

    fun completeAuction(roomId: String, isSold: Boolean, success: (Any) -> Unit) {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        params["isSold"] = isSold
        request<AuctionDataSettingUpdateEntity> {
            onBlock = { apiService.completeAuction(params) }
            onSuccess = { success(it) }
            onError = { }
        }
    }

    fun completeAudition(
        roomId: String,
        success: (Any)->Unit,
        error: (ApiException)->Unit
    ) {
        val params = HashMap<String,Any?>()
        params["roomId"] = roomId
        request<Any> {
            onBlock = { apiService.completeAudition(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun completeConfirm(
        roomId: String,
        success: (Any)->Unit,
        error: (ApiException)->Unit
    ) {
        val params = HashMap<String,Any?>()
        params["roomId"] = roomId
        request<Any> {
            onBlock = { apiService.completeConfirm(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun completeSelectingAnchor(
        roomId: String,
        bossUid: String?,
        amount: Int?,
        selectingAnchor: SelectingAnchor?,
        success: (Any)->Unit,
        error: (ApiException)->Unit
    ) {
        val params = HashMap<String,Any?>()
        params["roomId"] = roomId
        params["bossUid"] = bossUid
        // With no anchor or no select entries, an empty list and a count of 0 are still sent.
        val selectList = mutableListOf<String>()
        var selectCount = 0
        selectingAnchor?.select?.forEach {
            selectList.add(it.uid.toString())
            // The count is the sum over all selected anchors. For example, entries with counts 2
            // and 3 give select with two uids and count 5.
            selectCount+=it.count.value()
        }
        params["select"] = selectList
        params["count"] = selectCount
        request<Any> {
            onBlock = { apiService.completeSelectingAnchor(params) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }
}
