package cn.calravio.chatroom.vm

import androidx.lifecycle.viewModelScope
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.PkRootEntity
import cn.calravio.chatroom.entity.TipsBagEntity
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import kotlinx.coroutines.launch

// This file shows part 9 of 13 of the ChatViewModel class. This part holds the
// request helpers for mic timers, mic permission versions, tips bags, recommendations,
// payment, position details, PK flows and rankings.
// Members declared in other parts and used here:
//   fun beginMicRequest(): Pair<Long, Long>
class ChatViewModel(private val roomRepository: RoomRepository, private val authRepository: AuthRepository):
    BaseViewModel() {

    /**
     * 麦位麦上发言定时器
     * @param roomId 房间ID
     * @param success 成功回调
     * @param error 错误回调
     */
    fun linkTTLAdd(
        roomId: String,
        success: ((Any?) -> Unit)?, // 泛型为 Any?
        error: ((ApiException?) -> Unit)?
    ) {
        request<Any?> { // 确保泛型为 Any?
            onBlock {
                roomRepository.linkTTLAdd(roomId)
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
     * 麦位权限版本：uid 变化时版本号递增。
     */
    private var permissionUid: String = ""
    private var permissionVersion: Long = 0L

    /**
     * A uid different from the last one passed bumps the version; the same uid again leaves it
     * unchanged. For example, if uid A returns n, A again returns n, then B returns n+1 and A
     * after that returns n+2.
     */
    fun micPermissionVersion(uid: String): Long {
        if (permissionUid != uid) {
            permissionUid = uid
            permissionVersion++
        }
        return permissionVersion
    }

    /**
     * 打开背包礼物
     */
    fun openTipsBag(
        roomId: String,
        bagGiftId: String,
        num: Int,
        source: String,
        success: (TipsBagEntity?) -> Unit,
        error: (ApiException?) -> Unit
    ) {
        val map: HashMap<String, Any> = HashMap()
        map["roomId"] = roomId
        map["bagGiftId"] = bagGiftId
        map["num"] = num
        map["source"] = source
        request<TipsBagEntity> {
            onBlock { authRepository.openTipsBag(map) }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    /**
     * 标记推荐
     */
    fun openTuiJian(roomId: String, success: () -> Unit) {
        val map: HashMap<String, Any> = HashMap()
        map["roomRecommendation"] = "yes"
        map["roomId"] = roomId
        request<Any?> {
            onBlock { roomRepository.openTuiJian(map) }
            onSuccess { success() }
            // Errors are ignored, so success runs only when the request succeeds.
            onError { }
        }
    }

    fun payQulebanOrder(
        orderToken: String,
        onTrace: (String) -> Unit,
        onResult: (Int, String) -> Unit
    ) {
        // Capture the account before launching so every trace and result of this payment is tied
        // to the user who started it.
        val snapshot = AccountSessionManager.capture(UserUtils.getUserInfo().uid)
        viewModelScope.launch {
            onTrace("公开HTTP请求：业务API GET /queleban/api/pay/qrcode/order/$orderToken")
            // Both stages sit in one runCatching, so a failure in either ends here and is reported
            // once.
            runCatching {
                onTrace("业务API返回，解密并解析二维码订单响应")
                val response = AccountSessionManager.execute(snapshot, "qrcode_order") {
                    authRepository.payQulebanOrder(orderToken)
                }.getOrThrow()
                AccountSessionManager.execute(snapshot, "qrcode_message") {
                    QulebanPayCoordinator.handleResponse(
                        token = orderToken,
                        response = response,
                        onTrace = onTrace,
                        onResult = onResult
                    )
                }.getOrThrow()
            }.onFailure {
                // Failures are reported with code 5, using the exception message when it is not
                // blank and otherwise the default text.
                AccountSessionManager.execute(snapshot, "qrcode_error") {
                    onResult(
                        5,
                        it.message?.takeIf(String::isNotBlank) ?: "网络请求错误，请重试连接！"
                    )
                }
            }
        }
    }

    /**
     * 查询房间位置详情，麦位版本仍有效时应用麦位快照
     */
    fun posDetail(
        map: Map<String, Any?>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((InRoomInfo?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        // Take the mic version before the request so a response that arrives after a newer mic
        // request can be told apart and its mics skipped.
        val micRequest = beginMicRequest()
        val version = micRequest.second
        // Copy the caller's map so later changes to it do not alter the parameters this request
        // sends.
        val requestParams = map.toMutableMap()
        // The account is captured before the request and compared on response with the account
        // current then.
        val snapshot = AccountSessionManager.capture(
            UserUtils.currentUidForDiagnostics()
        )
        request<InRoomInfo> {
            onBlock {
                roomRepository.posDetail(requestParams)
            }
            onStart {
                start?.invoke()
            }
            onComplete {
                complete?.invoke()
            }
            onSuccess {
                // Position and estates are set from every non-null response, even when the mic
                // snapshot below is skipped.
                it?.let { room ->
                    // 只更新入驻、地位信息（不含麦位）
                    setRoomEstateResult(room.position, room.estates)
                    val current = AccountSessionManager.capture(
                        UserUtils.currentUidForDiagnostics()
                    )
                    AccountSessionManager.executeIf(snapshot, current) {
                        // Mics are applied only while the version taken at the start is still
                        // current.
                        if (isMicVersionCurrent(version)) {
                            // 麦位来源：使用本次请求返回的 room.mics（若存在），否则回退到当前麦位（fallbackMics）
                            applyRoomSnapshot(RoomSnapshot(
                                estate = room.estates,
                                mics = fallbackMics.apply {
                                    // When the response has no mics, fallbackMics is used
                                    // unchanged.
                                    room.mics?.let {
                                        // A failure while clearing or converting is swallowed, so
                                        // the snapshot is still applied.
                                        runCatching {
                                            this.clearAll()
                                            this.addAll(it.toSerializableMicList())
                                        }
                                    }
                                }
                            ))
                        }
                    }
                }
                // The caller's success runs for every successful response, including a null one
                // and one whose mics were skipped.
                success?.invoke(it)
            }
            onError {
                error?.invoke(it)
            }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushAddPkDuration(
        map: HashMap<String?, Any?>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((Any?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<Any?> {
            onBlock { roomRepository.pushAddPkDuration(map) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess { success?.invoke(it) }
            onError { error?.invoke(it) }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushEndChengFa(
        map: MutableMap<String?, Any?>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((Any?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<Any?> {
            onBlock {
                roomRepository.pushEndChengFa(map)
            }
            onStart {
                start?.invoke()
            }
            onComplete {
                complete?.invoke()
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
     * PK 数据操作
     */
    fun pushEndPk(
        roomId: String,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((Any?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<Any?> {
            onBlock { roomRepository.pushEndPk(roomId) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess { success?.invoke(it) }
            onError { error?.invoke(it) }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushPreparePK(
        map: MutableMap<String?, Any?>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((PkRootEntity) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<PkRootEntity> {
            // pkRepository is nullable. When it is null, the block yields null instead of calling
            // the repository.
            onBlock { pkRepository?.pushPreparePK(map) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess { success?.invoke(it) }
            onError { error?.invoke(it) }
        }
    }

    /**
     * PK 数据操作
     */
    fun pushStartPk(
        map: HashMap<String?, Any?>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((PkRootEntity?) -> Unit)?,
        error: ((ApiException?) -> Unit)?
    ) {
        request<PkRootEntity> {
            onBlock { pkRepository?.pushStartPk(map) }
            onStart { start?.invoke() }
            onComplete { complete?.invoke() }
            onSuccess { success?.invoke(it) }
            onError { error?.invoke(it) }
        }
    }

    /**
     * 在线人数
     */
    fun rankOnline(
        map: MutableMap<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException?) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock { roomRepository.rankOnline(map) }
            onStart { start() }
            onComplete { complete() }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

    /**
     * 财富榜
     */
    fun rankWealth(
        map: MutableMap<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (HourChartEntity) -> Unit,
        error: (ApiException?) -> Unit
    ) {
        request<HourChartEntity> {
            onBlock { roomRepository.rankWealth(map) }
            onStart { start() }
            onComplete { complete() }
            onSuccess { success(it) }
            onError { error(it) }
        }
    }

}
