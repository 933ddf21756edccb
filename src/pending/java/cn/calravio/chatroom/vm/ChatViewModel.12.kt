package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils

class ChatViewModel : BaseViewModel() {
    /**
     * Owner and room of the rtc token request in flight, or null when none is pending.
     */
    private var rtcTokenRequestKey: Pair<Long, String>? = null
    /**
     * Raised on every accepted rtc token request and never lowered.
     */
    private var rtcTokenRequestVersion = 0L

    private val roomPkList = MutableLiveData<PkRoomData>()
    private val roomPkSearch = MutableLiveData<PkRoomData>()
    private val roomPkAccept = MutableLiveData<Map<String, Any>>()
    private val roomPkRefuse = MutableLiveData<Map<String, Any>>()
    private val roomPkGiveUp = MutableLiveData<Map<String, Any>>()
    private val roomPkDetail = MutableLiveData<PkRoomDetailData>()
    private val roomMikeInvite = MutableLiveData<RetData>()
    private val roomMikeAccept = MutableLiveData<RetData>()
    private val roomRtcToken = MutableLiveData<RoomToken>()
    private val roomMikeOp = MutableLiveData<RetData>()
    private val getUserInfo = MutableLiveData<UserInfo>()

    /**
     * PK对战列表
     */
    fun roomPkList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<PkRoomData> {
            onBlock = {
                getHomeService().roomPkList(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            // LiveData receives the raw value, which may be null, while the callback gets an empty
            // PkRoomData in that case.
            onSuccess = { data ->
                roomPkList.value = data
                success.invoke(data ?: PkRoomData())
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * PK对战搜索
     */
    fun roomPkSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (PkRoomData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<PkRoomData> {
            onBlock = {
                getHomeService().roomPkSearch(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomPkSearch.value = data
                success.invoke(data ?: PkRoomData())
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * PK 接受
     */
    fun roomPkAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<Map<String, Any>> {
            onBlock = {
                getHomeService().roomPkAccept(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            // A null response skips the success callback entirely, unlike the list and search
            // calls.
            onSuccess = { data ->
                roomPkAccept.value = data
                data?.let { success.invoke(it) }
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * PK 拒绝
     */
    fun roomPkRefuse(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<Map<String, Any>> {
            onBlock = {
                getHomeService().roomPkRefuse(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomPkRefuse.value = data
                data?.let { success.invoke(it) }
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * PK 放弃
     */
    fun roomPkGiveUp(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<Map<String, Any>> {
            onBlock = {
                getHomeService().roomPkGiveUp(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomPkGiveUp.value = data
                data?.let { success.invoke(it) }
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * PK 详情
     */
    fun roomPkDetail(map: Map<String, Any>) {
        request<PkRoomDetailData> {
            onBlock = {
                getHomeService().roomPkDetail(map)
            }
            onStart = {
            }
            onComplete = {
            }
            // On error the LiveData keeps its previous value and no caller is told.
            onSuccess = { data ->
                // 仅在网络成功时设置数据
                roomPkDetail.value = data
            }
            onError = {
                // 忽略错误
            }
        }
    }

    /**
     * 房间麦邀请给主播
     */
    fun roomMikeInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<RetData> {
            onBlock = {
                getHomeService().roomMikeInvite(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomMikeInvite.value = data
                success.invoke(data ?: RetData())
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * 房间麦邀请主播接受
     */
    fun roomMikeAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request<RetData> {
            onBlock = {
                getHomeService().roomMikeAccept(map)
            }
            onStart = {
                start.invoke()
            }
            onComplete = {
                complete.invoke()
            }
            onSuccess = { data ->
                roomMikeAccept.value = data
                success.invoke(data ?: RetData())
            }
            onError = { e ->
                error.invoke(e)
            }
        }
    }

    /**
     * 关闭房间麦
     */
    fun roomMikeOp(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?,
    ) {
        // Every callback here may be null, so the call can run with none of them.
        request<RetData> {
            onBlock = {
                getHomeService().roomMikeOp(map)
            }
            onStart = {
                start?.invoke()
            }
            onComplete = {
                complete?.invoke()
            }
            onSuccess = { data ->
                roomMikeOp.value = data
                success?.invoke(data ?: RetData())
            }
            onError = { e ->
                error?.invoke(e)
            }
        }
    }

    /**
     * 获取房间rtc的token：按房主避免跨房间生效，
     * 同时记录请求凭证，保证只有最后一次请求会更新 token。
     */
    fun roomRtcToken(map: Map<String, Any>, ownerId: Long) {
        // An owner id of 0 returns before any key, version or request is touched, so nothing is
        // fetched for it.
        if (ownerId == 0L) return
        // The key pairs the owner with the room id as a string. A missing "roomId" becomes the
        // text "null", so all such calls share one key.
        val requestKey = ownerId to map["roomId"].toString()
        // While a request for the same owner and room is in flight, repeat calls are dropped. The
        // key is cleared again on completion or error.
        if (rtcTokenRequestKey == requestKey) return
        rtcTokenRequestKey = requestKey
        // Each accepted call takes a new version. Callbacks of older requests compare against it
        // and do nothing once a newer call has started.
        val requestVersion = ++rtcTokenRequestVersion
        // The request sends its own copy of the caller's map, so later edits to that map do not
        // reach it.
        val params = map.toMutableMap()
        // The account is captured when the call is made. The success branch only publishes a token
        // if that account is still valid when the response arrives.
        val account = AccountSessionManager.capture(UserUtils.userInfo.uid)
        request<RoomToken> {
            onBlock = {
                getHomeService().roomRtcToken(params)
            }
            onStart = {
            }
            onComplete = {
                if (rtcTokenRequestVersion == requestVersion) {
                    rtcTokenRequestKey = null
                }
            }
            onSuccess = { data ->
                if (rtcTokenRequestVersion == requestVersion && AccountSessionManager.isValid(account)) {
                    roomRtcToken.value = data
                }
            }
            onError = {
                if (rtcTokenRequestVersion == requestVersion) {
                    rtcTokenRequestKey = null
                }
            }
        }
    }
}
