package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

/**
 * One method per room endpoint. Each sends the caller's map as the request parameters and stores a
 * successful result in its own LiveData before calling the caller's success callback.
 */
class ChatViewModel2 : BaseViewModel() {

    private val roomManage = MutableLiveData<RetData>()

    private val roomForbidSayList = MutableLiveData<CommHisData>()

    /**
     * Kept apart from roomForbidSayList even though both hold CommHisData, so a kick record never
     * overwrites the forbid list.
     */
    private val roomKickRecord = MutableLiveData<CommHisData>()

    private val roomMember = MutableLiveData<RoomMemberData>()

    private val roomGiftRecord = MutableLiveData<GiftRecordData>()

    private val roomInvite = MutableLiveData<Map<String, Any?>>()

    /**
     * Kept apart from roomMember even though both hold RoomMemberData, so a search result never
     * overwrites the full member list.
     */
    private val roomMemberSearch = MutableLiveData<RoomMemberData>()

    private val roomMikeAccept = MutableLiveData<RetData>()

    private val roomDetail = MutableLiveData<RoomDetailData>()

    /**
     * All callbacks here are optional and default to null, so callers can rely on the roomDetail
     * LiveData alone. roomManage follows the same pattern.
     */
    fun roomDetail(
        map: Map<String, Any?>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((RoomDetailData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request {
            onBlock = { okHttpRequest<RoomDetailData>(BizHttpApiUrl.roomDetail, map) }

            onStart = { start?.invoke() }

            onComplete = {
                complete?.invoke()
            }

            // postValue hands the value to observers later on the main thread, so the success
            // callback below runs before any observer sees it. If several posts arrive before that
            // dispatch, observers get only the last one.
            onSuccess = { data ->
                roomDetail.postValue(data)
                success?.invoke(data)
            }

            onError = { e ->
                error?.invoke(e)
            }
        }
    }


    /**
     * Unlike roomDetail and roomManage, every callback here is required and must be passed, even
     * as an empty lambda.
     */
    fun roomForbidSayList(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock = { okHttpRequest<CommHisData>(BizHttpApiUrl.roomForbidSayList, map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomForbidSayList.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomGiftRecord(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (GiftRecordData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock = { okHttpRequest<GiftRecordData>(BizHttpApiUrl.roomGiftRecord, map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomGiftRecord.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomInvite(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any?>) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock = { okHttpRequest<Map<String, Any?>>(BizHttpApiUrl.roomInvite, map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomInvite.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomKickRecord(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock = { okHttpRequest<CommHisData>(BizHttpApiUrl.roomKickRecord, map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomKickRecord.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * Likes a room by id and ignores the result, so there are no callbacks to pass in.
     */
    fun roomLike(roomId: String) {
        // Trimmed so that an id with stray spaces, such as " 12 ", is sent as "12".
        val _roomId = roomId.trim()

        // An empty or all-whitespace id returns here without starting any request.
        if (_roomId.isEmpty()) return

        request {
            onBlock = { okHttpRequest<Any?>(BizHttpApiUrl.roomLike, mapOf("id" to _roomId)) }

            // Both outcomes are left empty, so a failed like gives the caller no signal.
            onSuccess = {

            }

            onError = {

            }
        }
    }

    fun roomManage(
        map: Map<String, Any?>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null,
    ) {
        request {
            onBlock = { okHttpRequest<RetData>(BizHttpApiUrl.roomManage, map) }

            onStart = { start?.invoke() }

            onComplete = {
                complete?.invoke()
            }

            onSuccess = { data ->
                roomManage.postValue(data)
                success?.invoke(data)
            }

            onError = { e ->
                error?.invoke(e)
            }
        }
    }

    fun roomMember(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock = { okHttpRequest<RoomMemberData>(BizHttpApiUrl.roomMember, map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomMember.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomMemberSearch(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock = { okHttpRequest<RoomMemberData>(BizHttpApiUrl.roomMemberSearch, map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomMemberSearch.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }

    fun roomMikeAccept(
        map: Map<String, Any?>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit,
    ) {
        request {
            onBlock = { okHttpRequest<RetData>(BizHttpApiUrl.roomMikeAccept, map) }

            onStart = {
                start.invoke()
            }

            onComplete = {
                complete.invoke()
            }

            onSuccess = { data ->
                roomMikeAccept.postValue(data)
                success.invoke(data)
            }

            onError = {
                error.invoke(it)
            }
        }
    }
}
