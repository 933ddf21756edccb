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

// View model that issues chat room requests: microphone invites and operations, PK room actions, and RTC token fetches.
class ChatViewModel2 : BaseViewModel() {
    /**
     * Owner and room of the RTC token request in flight, or null when none is pending.
     */
    private var rtcTokenRequestKey: Pair<Long, String>? = null
    /**
     * Raised once per sent token request, so callbacks can tell whether a newer request has
     * replaced theirs.
     */
    private var rtcTokenRequestVersion = 0L
    
    /**
     * 邀请上麦
     */
    fun roomMikeInvite(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (RetData) -> Unit, error: (ApiException) -> Unit) {
        // The LiveData is set before the caller's success callback, so active observers see the
        // value first.
        request<RetData> {
            onBlock = { roomService.roomMikeInvite(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomMikeInvite.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
    
    val roomMikeInvite = MutableLiveData<RetData>()
    
    /**
     * 上下麦操作
     */
    fun roomMikeOp(map: Map<String, Any?>, start: (()->Unit)?=null, complete: (()->Unit)?=null, success: ((RetData)->Unit)?=null, error: ((ApiException)->Unit)?=null) {
        request<RetData> {
            onBlock = { roomService.roomMikeOp(map) }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            onSuccess = {
                roomMikeOp.value = it
                success?.invoke(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }
    
    val roomMikeOp = MutableLiveData<RetData>()
    
    fun roomPkAccept(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (Map<String, Any?>) -> Unit, error: (ApiException) -> Unit) {
        request<Map<String, Any?>> {
            onBlock = { roomService.roomPkAccept(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkAccept.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
    
    val roomPkAccept = MutableLiveData<Map<String, Any?>>()
    
    /**
     * Failures give no signal, so callers learn only of success, through roomPkDetail.
     */
    fun roomPkDetail(map: Map<String, Any?>) {
        request<PkRoomDetailData> {
            onBlock = { roomService.roomPkDetail(map) }
            onStart = {}
            onComplete = {}
            onSuccess = {
                roomPkDetail.value = it
            }
            onError = {
            }
        }
    }
    
    val roomPkDetail = MutableLiveData<PkRoomDetailData>()
    
    fun roomPkGiveUp(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (Map<String, Any?>) -> Unit, error: (ApiException) -> Unit) {
        request<Map<String, Any?>> {
            onBlock = { roomService.roomPkGiveUp(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkGiveUp.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
    
    val roomPkGiveUp = MutableLiveData<Map<String, Any?>>()
    
    fun roomPkList(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (PkRoomData) -> Unit, error: (ApiException) -> Unit) {
        request<PkRoomData> {
            onBlock = { roomService.roomPkList(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkList.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
    
    val roomPkList = MutableLiveData<PkRoomData>()
    
    fun roomPkRefuse(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (Map<String, Any?>) -> Unit, error: (ApiException) -> Unit) {
        request<Map<String, Any?>> {
            onBlock = { roomService.roomPkRefuse(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkRefuse.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
    
    val roomPkRefuse = MutableLiveData<Map<String, Any?>>()
    
    fun roomPkSearch(map: Map<String, Any?>, start: () -> Unit, complete: () -> Unit, success: (PkRoomData) -> Unit, error: (ApiException) -> Unit) {
        request<PkRoomData> {
            onBlock = { roomService.roomPkSearch(map) }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                roomPkSearch.value = it
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }
    
    val roomPkSearch = MutableLiveData<PkRoomData>()
    
    fun roomRtcToken(map: Map<String, Any?>, ownerId: Long) {
        // An owner id of 0 sends nothing and leaves any pending key untouched.
        if (ownerId == 0L) return
        // Skip if a request for the same owner and room is already in flight
        val requestKey = ownerId to "${map["roomId"]}"
        if (rtcTokenRequestKey == requestKey) return
        rtcTokenRequestKey = requestKey
        // Only callbacks whose captured version still matches may clear the key or publish a
        // token.
        val requestVersion = ++rtcTokenRequestVersion
        // The request uses a copy, so later edits to the caller's map do not change what is sent.
        val params = map.toMutableMap()
        // Remember the signed-in account so a result arriving after an account switch is ignored
        val account = AccountSessionManager.capture(UserUtils.getUserInfo().uid)
        request<RoomToken> {
            onBlock = { roomService.roomRtcToken(params) }
            onStart = {}
            // If a newer request has started, its key is kept so its in-flight guard stays in
            // place.
            onComplete = {
                if (rtcTokenRequestVersion == requestVersion) {
                    rtcTokenRequestKey = null
                }
            }
            // A token is published only by the latest request, for an unchanged key, while the
            // same account is signed in.
            onSuccess = {
                if (rtcTokenRequestVersion == requestVersion && rtcTokenRequestKey == requestKey
                    && requestKey.first == ownerId
                    && AccountSessionManager.capture(UserUtils.getUserInfo().uid) == account) {
                    roomRtcToken.value = it
                }
            }
            // Clearing the key on failure lets the same owner and room be requested again. After
            // an account switch the key is left as is.
            onError = {
                if (rtcTokenRequestVersion == requestVersion
                    && AccountSessionManager.capture(UserUtils.getUserInfo().uid) == account) {
                    rtcTokenRequestKey = null
                }
            }
        }
    }
    
    val roomRtcToken = MutableLiveData<RoomToken>()
    
    val getUserInfo = MutableLiveData<UserInfo>()
}
