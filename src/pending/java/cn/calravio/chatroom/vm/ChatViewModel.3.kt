package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BagWalletEntity
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.GiftCombineV2
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.LiteGameOrderCreateResult
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import com.solvimex.im.nim.entity.ConversationId

class ChatViewModel : BaseViewModel() {
    private val chatRes: ChatResitory = ChatResitory()
    private val enterRoom: MutableLiveData<InRoomInfo>
    private val collectRoom: MutableLiveData<RetData>
    private val collectRoomCancel: MutableLiveData<RetData>
    private val assetInfo: MutableLiveData<AssetInfo>
    /**
     * Monotonic counters. A response is applied only while the values captured at its start still
     * match these fields.
     */
    private var micRequestVersion = 0L
    private var micSnapshotVersion = 0L
    private var rtcTokenRequestVersion = 0L
    private var micRoomGeneration = 0L

    init {
        enterRoom = MutableLiveData<InRoomInfo>()
        collectRoom = MutableLiveData<RetData>()
        collectRoomCancel = MutableLiveData<RetData>()
        assetInfo = MutableLiveData<AssetInfo>()
    }

    // Starts a new mic request; returns its version together with the current mic snapshot version.
    fun beginMicRequest(): Pair<Long, Long> {
        // The prefix increment makes the returned request version equal the stored counter. With
        // the counter at 3, this returns 4 and stores 4, so any request begun earlier no longer
        // matches. The snapshot version is only read here.
        return ++this.micRequestVersion to this.micSnapshotVersion
    }

    /**
     * This copies every field unchanged except effectId, which becomes newGiftId, and combine,
     * which is rebuilt from combo. Each entry takes its list position as index and starts
     * unselected. A null combo gives a null combine. The gift's id is kept.
     */
    private fun GiftBean.withGiftId(newGiftId: String, combo: List<GiftCombineV2>?): GiftBean {
        return GiftBean(
            animationType = this.animationType,
            animationUrl = this.animationUrl,
            category = this.category,
            charmLevel = this.charmLevel,
            combineId = this.combineId,
            combineIds = this.combineIds,
            coverUrl = this.coverUrl,
            desc = this.desc,
            descIcon = this.descIcon,
            descLink = this.descLink,
            diamonds = this.diamonds,
            duration = this.duration,
            combine = combo?.mapIndexed { index, giftCombine ->
                GiftCombine(giftCombine.num, itemType = null, giftCombine.desc, index, selected = false )
            }?.toMutableList(),
            hitInterval = this.hitInterval,
            id = this.id,
            effectId = newGiftId,
            isCombine = this.isCombine,
            isHit = this.isHit,
            name = this.name,
            num = this.num,
            previewUrl = this.previewUrl,
            sort = this.sort,
            status = this.status,
            tag = this.tag,
            wealthLevel = this.wealthLevel,
            type = this.type,
            giftGifUrl = this.giftGifUrl,
            canSendFree = this.canSendFree,
            select = this.select,
            selectNum = this.selectNum,
            qinyouCategory = this.qinyouCategory
        )
    }

    fun enterRoom(
        map: MutableMap<String, Any>,
    ) {
        val micRequest = this.beginMicRequest()
        val micVersion = micRequest.second
        val roomGeneration = this.micRoomGeneration
        // toMutableMap copies the entries (a shallow copy), so changes the caller makes to map
        // after this call do not alter the request that is sent.
        val enterRoomParams = map.toMutableMap()
        // The account is captured before the request starts, so a response that arrives after an
        // account switch can be detected and dropped.
        val accountSnapshot = AccountSessionManager.capture(UserUtils.currentUidForDiagnostics())
        request<InRoomInfo> {
            onBlock = { chatRes.enterOrLeaveRoom(enterRoomParams) }
            // The value is set to null both when the call starts and when it completes, so
            // observers must treat null as "no room info" rather than as a failure.
            onStart = { enterRoom.value = null }
            onComplete = { enterRoom.value = null }
            onSuccess = {
                // Only apply the result if the room, the mic request and the account are still the same.
                val isStillCurrent = roomGeneration == micRoomGeneration &&
                    micRequest.first == micRequestVersion &&
                    AccountSessionManager.isCurrent(accountSnapshot, UserUtils.currentUidForDiagnostics())
                if (isStillCurrent) {
                    enterRoom.value = it
                    // This passes the snapshot version captured when the request began, not the
                    // request version.
                    updateMicSnapshot(it.mics, false, micVersion)
                }
            }
            onError = {
                enterRoom.value = null
            }
        }
    }

    /**
     * The success callback runs before the LiveData is updated.
     */
    fun collectRoom(
        map: MutableMap<String, Any?>,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<RetData> {
            onBlock = { chatRes.collectRoomBg(map) }
            onStart = { }
            onComplete = { }
            onSuccess = {
                success?.invoke(it)
                collectRoom.value = it
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun collectRoomCancel(map: MutableMap<String, Any?>) {
        request<RetData> {
            onBlock = { chatRes.collectRoomCancelBg(map) }
            onStart = { }
            onComplete = { }
            onSuccess = {
                collectRoomCancel.value = it
            }
            // Failures are ignored, and the LiveData keeps its previous value.
            onError = { }
        }
    }

    fun createConversation(
        taUid: String,
        success: (ConversationId) -> Unit = {},
        error: (ApiException) -> Unit = {},
    ) {
        request<ConversationId> {
            onBlock = { chatRes.createConversation(taUid) }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun createKouLingRedPacket(
        params: MutableMap<String, Any>,
        start : (() -> Unit)? = null,
        complete : (() -> Unit)? = null,
        success: ((data: Any?) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<Any> {
            onBlock = { chatRes.createKouLingRedPacket(params) }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun createLiteGameOrder(
        params: HashMap<String, Any>,
        onResult: (Boolean, String?) -> Unit,
    ) {
        // There are three outcomes. Success gives (true, null) and an empty result gives (false,
        // null). An error gives (false, message), where the message itself may be null.
        request<LiteGameOrderCreateResult> {
            onBlock = { chatRes.createLiteGameOrder(params) }
            onSuccess = {
                onResult(true, null)
            }
            onEmpty = {
                onResult(false, null)
            }
            onError = {
                onResult(false, it.message)
            }
        }
    }

    /**
     * This calls the repository directly, without the request wrapper. The caller must run it in a
     * coroutine and handle failures itself.
     */
    suspend fun createLiteGameUser(): ApiResponse<Any> {
        return chatRes.createLiteGameUser()
    }

    fun delRenewTag(
        roomId: String?,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((data: Any?) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<Any> {
            onBlock = { chatRes.delRenewTag(roomId) }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun downMike(map: MutableMap<String, Any?>) {
        request<RetData> {
            onBlock = { chatRes.downMike(map) }
            onStart = { }
            onComplete = { downMike.value = null }
            onSuccess = { }
            onError = { }
        }
    }

    fun applyRoom(
        map: MutableMap<String, Any>,
    ) {
        request<RetData> {
            onBlock = { chatRes.applyRoom(map) }
            onStart = { applyRoom.value = null }
            onComplete = { applyRoom.value = null }
            onSuccess = { applyRoom.value = it }
            onError = {
                applyRoom.value = null
            }
        }
    }

    fun assetInfo(
        map: MutableMap<String, Any>,
        start: (() -> Unit)? = null ,
        complete: (() -> Unit)? = null,
        success: ((assetInfo: AssetInfo) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<AssetInfo> {
            onBlock = { chatRes.assetInfo(map) }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            // Unlike collectRoom, the LiveData is updated before the success callback runs, so
            // observers see the new value first.
            onSuccess = {
                assetInfo.value = it
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun buyTipsBagKey(
        num: Int,
        success: (BagWalletEntity) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        val map = HashMap<String, Any>()
        // The quantity is sent to the repository under the key "num".
        map["num"] = num
        request<BagWalletEntity> {
            onBlock = { chatRes.buyTipsBagKey(map) }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun confirmReward(
        roomId: String,
        success: ((data: Any?) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request<Any> {
            onBlock = { chatRes.confirmReward(roomId) }
            onSuccess = {
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }
}
