package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException

/**
 * Each request hands its result both to the caller's callbacks and to the LiveData with the same
 * name, so one-off handlers and long-lived observers can coexist.
 */
class ChatGameViewModel : BaseViewModel() {
    //PK房间列表
    val roomPkList: MutableLiveData<PkRoomData> = MutableLiveData<PkRoomData>()

    //PK房间列表
    fun roomPkList(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (PkRoomData) -> Unit, error: (ApiException) -> Unit
    ) {
        // onBlock holds whatever checkResp returns; it is the value passed to onSuccess and posted
        // here.
        request<PkRoomData> {
            onBlock = { ChatGameService.roomPkList(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            // The callback runs first. postValue only hands the value to the main thread, so
            // observers see it later, and only the last of several quick posts is delivered.
            onSuccess = {
                success(it)
                roomPkList.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //接受PK被邀请
    val roomPkAccept: MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()

    //拒绝PK被邀请
    val roomPkRefuse: MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()

    //PK房间详情
    val roomPkDetail: MutableLiveData<PkRoomDetailData> = MutableLiveData<PkRoomDetailData>()

    //PK放弃
    val roomPkGiveUp: MutableLiveData<Map<String, Any>> = MutableLiveData<Map<String, Any>>()

    //接受PK被邀请
    fun roomPkAccept(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Map<String, Any>> {
            onBlock = { ChatGameService.roomPkAccept(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomPkAccept.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //拒绝PK被邀请
    fun roomPkRefuse(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Map<String, Any>> {
            onBlock = { ChatGameService.roomPkRefuse(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomPkRefuse.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //PK房间详情
    fun roomPkDetail(map: Map<String, Any>) {
        // This call has no callbacks. Only roomPkDetail observers see the result, and failures
        // leave the last posted value in place.
        request<PkRoomDetailData> {
            onBlock = { ChatGameService.roomPkDetail(map).checkResp() }
            onStart = { }
            onComplete = { }
            onSuccess = { roomPkDetail.postValue(it) }
            onError = { }
        }
    }

    //PK放弃
    fun roomPkGiveUp(
        map: Map<String, Any>, start: () -> Unit, complete: () -> Unit,
        success: (Map<String, Any>) -> Unit, error: (ApiException) -> Unit
    ) {
        request<Map<String, Any>> {
            onBlock = { ChatGameService.roomPkGiveUp(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomPkGiveUp.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //房间成员查询（上下麦、邀请上麦）
    val roomMemberSearch: MutableLiveData<RoomMemberData> = MutableLiveData<RoomMemberData>()

    //用户邀请上麦
    val roomMikeInvite: MutableLiveData<RetData> = MutableLiveData<RetData>()

    //用户接受邀请上麦
    val roomMikeAccept: MutableLiveData<RetData> = MutableLiveData<RetData>()

    //用户操作麦位
    val roomMikeOp: MutableLiveData<RetData> = MutableLiveData<RetData>()

    //房间成员查询（上下麦、邀请上麦）
    fun roomMemberSearch(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RoomMemberData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RoomMemberData> {
            onBlock = { ChatGameService.roomMemberSearch(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomMemberSearch.postValue(it)
            }
            onError = { error(it) }
        }
    }


    //用户邀请上麦
    fun roomMikeInvite(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            onBlock = { ChatGameService.roomMikeInvite(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomMikeInvite.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //用户接受邀请上麦
    fun roomMikeAccept(
        map: Map<String, Any>,
        start: () -> Unit,
        complete: () -> Unit,
        success: (RetData) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<RetData> {
            onBlock = { ChatGameService.roomMikeAccept(map).checkResp() }
            onStart = { start() }
            onComplete = { complete() }
            onSuccess = {
                success(it)
                roomMikeAccept.postValue(it)
            }
            onError = { error(it) }
        }
    }

    //用户操作麦位
    fun roomMikeOp(
        map: Map<String, Any>,
        start: (() -> Unit)? = null,
        complete: (() -> Unit)? = null,
        success: ((RetData) -> Unit)? = null,
        error: ((ApiException) -> Unit)? = null
    ) {
        request<RetData> {
            onBlock = { ChatGameService.roomMikeOp(map).checkResp() }
            onStart = { start?.invoke() }
            onComplete = { complete?.invoke() }
            // When a success callback is given, it returns Unit, so the Elvis branch is skipped
            // and roomMikeOp is not posted. Observers of roomMikeOp only see results from calls
            // made without a success callback.
            onSuccess = { success?.invoke(it) ?: roomMikeOp.postValue(it) }
            // Without an error callback, failures are dropped and nothing is posted, so observers
            // get no signal.
            onError = { error?.invoke(it) }
        }
    }

}
