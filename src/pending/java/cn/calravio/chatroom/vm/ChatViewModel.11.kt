package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

// Room request methods: each sends a query for room data and passes the outcome to the
// caller's callbacks.
class ChatViewModel : BaseViewModel() {

    /**
     * This is the only public result holder. It is written only by roomManage when the caller
     * omits success.
     */
    val roomManage = MutableLiveData<RetData>()
    private val roomForbidSayList = MutableLiveData<CommHisData>()
    private val roomKickRecord = MutableLiveData<CommHisData>()
    private val roomBlackList = MutableLiveData<CommHisData>()
    private val roomMember = MutableLiveData<RoomMemberData>()
    private val roomGiftRecord = MutableLiveData<GiftRecordData>()
    private val roomInvite = MutableLiveData<Map<String, Any>>()
    private val roomMemberSearch = MutableLiveData<RoomMemberData>()
    private val roomDetail = MutableLiveData<RoomDetailData>()

    /**
     * Each room request turns map into a request body, then forwards start, complete, success and
     * error to the caller in that role.
     */
    fun roomMember(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomMemberData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomMember(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            // The caller's success runs before the result is posted. postValue is used so the
            // update works from a background thread.
            onSuccess = {
                success(it)
                roomMember.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomForbidSayList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<CommHisData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomForbidSayList(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomForbidSayList.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomKickRecord(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<CommHisData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomKickRecord(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomKickRecord.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomBlackList(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (CommHisData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<CommHisData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomBlackList(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomBlackList.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomMemberSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomMemberData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomMemberSearch(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomMemberSearch.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * Every callback is optional here, unlike the other room requests. A missing success or
     * complete falls back to roomDetail, while a missing start or error is simply skipped.
     */
    fun roomDetail(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RoomDetailData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<RoomDetailData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomDetail(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start?.invoke()
            }
            // With no complete callback, null is posted to roomDetail so observers see a value
            // even when no result arrives. postValue hands observers only the latest pending
            // value, so if the result and this null are both pending, only null is seen.
            onComplete = {
                if (complete != null) complete.invoke() else roomDetail.postValue(null)
            }
            // The result goes either to the caller or to roomDetail, never both. roomDetail is
            // posted only when no success callback is given.
            onSuccess = {
                if (success != null) success.invoke(it) else roomDetail.postValue(it)
            }
            onError = {
                error?.invoke(it)
            }
        }
    }

    fun roomGiftRecord(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (GiftRecordData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<GiftRecordData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomGiftRecord(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomGiftRecord.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * The response has no typed entity and arrives as a raw key-value map.
     */
    fun roomInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (Map<String, Any>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Map<String, Any>> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomInvite(RetrofitClient.getRequestBody(map))
            }
            onStart = {
                start()
            }
            onComplete = {
                complete()
            }
            onSuccess = {
                success(it)
                roomInvite.postValue(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun roomLike(roomId: String) {
        val trimId = roomId.trim()
        // A blank or whitespace-only id sends no request. The trimmed id is sent, so surrounding
        // spaces never reach the service.
        if (trimId.isEmpty()) return

        request<Any> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomLike(trimId)
            }
            // The outcome is discarded: callers get no success or failure signal, and failures are
            // swallowed.
            onSuccess = {
            }
            onError = {
            }
        }
    }

    /**
     * Optional callbacks, as in roomDetail. Here, though, complete has no fallback and errors fall
     * back to formatError.
     */
    fun roomManage(
        map: Map<String, Any>,
        start: (() -> Unit)?,
        complete: (() -> Unit)?,
        success: ((RetData) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        request<RetData> {
            onBlock = {
                RetrofitClient.getService(ChatDataSource::class.java)
                    .roomManage(RetrofitClient.getRequestBody(map))
            }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            // roomManage is posted only when no success callback is given. Callers that pass one
            // must update their own state.
            onSuccess = {
                if (success != null) success.invoke(it) else roomManage.postValue(it)
            }
            onError = {
                error?.invoke(it) ?: formatError(it)
            }
        }
    }

}
