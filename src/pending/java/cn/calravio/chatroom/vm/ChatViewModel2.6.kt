package cn.calravio.chatroom.vm

import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.core.data.ImageCheckDTO
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

class ChatViewModel2(
    private val repository: ChatRepository
) : BaseViewModel() {

    private var entryMicApplied = false
    private var entryMicVersion = 0L
    private var micRequestVersion = 0L
    private var micRoomGeneration = 0L
    private var micSnapshotVersion = 0L
    private var permissionVersion = 0L
    private var permissionUid: String = ""

    /**
     * 图片审核接口
     */
    fun imageCheck(
        url: String,
        success: (ImageCheckDTO?) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val params = HashMap<String, Any>().apply {
            put("images", arrayListOf(url))
            put("source", "room_public_screen")
        }
        request<ImageCheckDTO> {
            onBlock = { repository.imageCheck(params) }
            // A null body calls neither success nor error.
            onSuccess = { data ->
                if (data != null) {
                    success(data)
                }
            }
            onError = { error(it) }
        }
    }

    //底部3个舱位数据
    fun initBangList(): MutableList<Cabin>? {
        return mutableListOf<Cabin>().apply {
            add(Cabin("", false, "0", "0", "", ""))
            add(Cabin("", false, "0", "0", "", ""))
            add(Cabin("", false, "0", "0", "", ""))
        }
    }

    //9个麦位数据
    fun initMakeList(): MutableList<MikeMultipleEntity> {
        return mutableListOf<MikeMultipleEntity>().apply {
            // Position 0 gets different type and span arguments from positions 1 to 8. mikePos is
            // the loop index.
            for (i in 0..8) {
                val content = MikePosDetail(
                    "", "", "0",
                    null, false, false, false,
                    i.toString(), "", "", "", ""
                )
                if (i == 0) {
                    add(MikeMultipleEntity(1, 4, content))
                } else {
                    add(MikeMultipleEntity(2, 1, content))
                }
            }
        }
    }

    //11个麦位数据 v2
    fun initMakeListV2(): MutableList<MikeMultipleEntity> {
        return mutableListOf<MikeMultipleEntity>().apply {
            for (i in 0..10) {
                val content = MikePosDetail(
                    "", "", "0",
                    null, false, false, false,
                    i.toString(), "", "", "", ""
                )
                // Indices 8 to 10 take the non-default arguments, so reordering the loop shifts
                // which mikePos gets them.
                val entity = when (i) {
                    8 -> MikeMultipleEntity(1, 3, content)
                    9 -> MikeMultipleEntity(4, 10, content)
                    10 -> MikeMultipleEntity(1, 3, content)
                    else -> MikeMultipleEntity(2, 1, content)
                }
                add(entity)
            }
        }
    }

    //使当前麦位快照及进行中的麦位请求失效
    fun invalidateMicSnapshot() {
        // Bumping the request counter and room generation makes any posDetail response still in
        // flight fail its check in onSuccess, so it is dropped. Bumping the permission version
        // makes values that micPermissionVersion returned earlier stale.
        micSnapshotVersion++
        micRoomGeneration++
        permissionVersion++
        entryMicVersion = micSnapshotVersion
        // The entry-mic marker is re-armed against the new snapshot version, so entry handling can
        // run again.
        entryMicApplied = false
        micRequestVersion++
    }

    //比较新旧麦位内容，全部一致时返回 true
    fun isChange(oldItem: MikeMultipleEntity?, newItem: MikeMultipleEntity): Boolean {
        // Returns true only when every listed field is equal. A null oldItem compares as all-null
        // fields, and null isLock or isMute never equals false, so a null oldItem counts as
        // changed whenever those flags are set.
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

    //判断房主
    fun isMaster(
        uid: String?,
        success: (data: IsMasterBean) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<IsMasterBean>({
            onBlock = {
                repository.isMaster(uid)
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }

    //保活
    fun keepRoomAlivePing(
        map: MutableMap<String, Any>,
    ) {
        request<RetData>({
            onBlock = { repository.keepRoomAlivePing(map) }
            // All handlers are empty, so ping results and failures are silently discarded.
            onStart = {}
            onComplete = {}
            onSuccess = {}
            onError = {}
        })
    }

    //离开房间
    fun leaveRoom(
        map: MutableMap<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: ((data: RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        request<RetData>({
            onBlock = { repository.leaveRoom(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = { success?.invoke(it) }
            onError = { error?.invoke(it) }
        })
    }

    //uid 变化时递增麦位权限版本
    fun micPermissionVersion(uid: String): Long {
        // The version moves only when the uid changes. Calling with "a" twice returns the same
        // number, and switching to "b" returns one more.
        if (permissionUid != uid) {
            permissionUid = uid
            permissionVersion++
        }
        return permissionVersion
    }

    // 打开锦囊
    fun openTipsBag(
        roomId: String,
        bagGiftId: String,
        num: Int,
        source: String,
        success: (TipsBagEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {
        val map = HashMap<String, Any>().apply {
            this["roomId"] = roomId
            this["bagGiftId"] = bagGiftId
            this["num"] = num
            this["source"] = source
        }
        request<TipsBagEntity> {
            onBlock = { repository.openTipsBag(map) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    //房主回退
    fun orderStepRollBack(
        roomId: String,
        success: (Any?) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        val map = HashMap<String, Any>().apply {
            this["roomId"] = roomId
        }
        request<Any>({
            onBlock = {
                repository.orderStepRollBack(
                    map = map
                )
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        })
    }


    //根据麦位查询
    fun posDetail(
        map: MutableMap<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((data: InRoomInfo) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        val micRequest = beginMicRequest()
        val micVersion = micRequest.second
        // A copy is sent, so later edits to the caller's map do not change this request.
        val requestParams = map.toMutableMap()
        // The account snapshot is taken before the request starts, so a response that arrives
        // after an account switch is ignored.
        val snapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo> {
            onBlock = { repository.posDetail(params = requestParams) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            // Success is delivered only if no newer mic request started and no
            // invalidateMicSnapshot ran since this call.
            onSuccess = {
                if (micRequest.first == micRequestVersion &&
                    micVersion == micRoomGeneration &&
                    AccountSessionManager.isCurrent(snapshot)
                ) {
                    success?.invoke(it)
                }
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

}
